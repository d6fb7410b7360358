package com.minoza.axdroid.library.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.ContextThemeWrapper;

public class AxAlert {

    /**
     * Creates the AlertDialog.
     * 
     * @param context
     *            current running context.
     * @param title
     *            title for the alert dialog
     * @param msg
     *            message body of the alert
     * @param btnName
     *            label of the button
     * @param listener
     *            action handler fired when the button is hit
     * @return the generated AlertDialog instance.
     */
    public static AlertDialog createAlert(final Context context, String title, String msg, String btnName,
            DialogInterface.OnClickListener listener) {
        // Passing -1 as the theme means no theme wrapper is applied, so the dialog uses the theme
        // of the supplied context.
        return createAlert(context, title, msg, btnName, listener, -1);
    }

    /**
     * Same as above method. Just adding support for custom theme.
     * 
     * @param context
     *            current running context.
     * @param title
     *            title for the alert dialog
     * @param msg
     *            message body of the alert
     * @param btnName
     *            label of the button
     * @param listener
     *            action handler fired when the button is hit
     * @param theme
     *            custom theme
     * @return the generated AlertDialog instance.
     */
    public static AlertDialog createAlert(final Context context, String title, String msg, String btnName,
            DialogInterface.OnClickListener listener, int theme) {
        Context ctx = context;

        // Only the value -1 skips the wrapper. Any other value wraps the context so the builder
        // inflates the dialog with that style.
        if (theme != -1)
            ctx = new ContextThemeWrapper(ctx, theme);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
        // A null title is replaced by an empty string before it reaches the builder.
        alertDialogBuilder.setTitle(title == null ? "" : title);

        // The dialog cannot be cancelled with the back key or by touching outside it, so the
        // button is the only way to close it.
        alertDialogBuilder.setCancelable(false);

        // set dialog message
        alertDialogBuilder.setMessage(msg);

        // This single-button variant passes the message as plain text; the two-button variant
        // parses it as HTML.
        if (listener != null) {
            alertDialogBuilder.setPositiveButton(btnName, listener);
        } else {
            // Without a listener the button still closes the dialog. Because the dialog is not
            // cancelable, this keeps it from getting stuck on screen.
            alertDialogBuilder.setPositiveButton(btnName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // cancel() rather than dismiss() also fires any cancel listener the caller
                    // sets on the returned dialog.
                    dialog.cancel();
                }
            });
        }

        // create alert dialog
        return alertDialogBuilder.create();
    }

    /**
     * Creates the AlertDialog with 2 buttons (Yes / No). The listener will be
     * called if the positive button is clicked
     * 
     * @param context
     *            current running context.
     * @param title
     *            title for the alert dialog
     * @param msg
     *            message body of the alert
     * @param positiveText
     *            label of the positive button
     * @param negativeText
     *            label of the negative button
     * @param positive
     *            handler fired when the positive button is clicked
     * @param negative
     *            handler fired when the negative button is clicked
     * @return the generated AlertDialog instance.
     */
    public static AlertDialog createAlertWithTwoButtons(final Context context, String title, String msg, String positiveText,
            String negativeText, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return createAlertWithTwoButtons(context, title, msg, positiveText, negativeText, positive, negative, -1);
    }

    /**
     * Same as above method, adding support for custom theme.
     * 
     * @param context
     *            current running context.
     * @param title
     *            title for the alert dialog
     * @param msg
     *            message body of the alert
     * @param positiveText
     *            label of the positive button
     * @param negativeText
     *            label of the negative button
     * @param positive
     *            handler fired when the positive button is clicked
     * @param negative
     *            handler fired when the negative button is clicked
     * @param theme
     *            custom theme
     * @return the generated AlertDialog instance.
     */
    public static AlertDialog createAlertWithTwoButtons(final Context context, String title, String msg, String positiveText,
            String negativeText, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative, int theme) {
        Context ctx = context;

        if (theme != -1)
            ctx = new ContextThemeWrapper(ctx, theme);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
        // Unlike the single-button variant, cancelable is left at the builder default here, so
        // back and outside touches still close this dialog.
        alertDialogBuilder.setTitle(title == null ? "" : title);

        // The message is parsed as HTML, so markup such as <b> is rendered and a literal '<' must
        // be escaped.
        alertDialogBuilder.setMessage(Html.fromHtml(msg));

        // A null handler is replaced by one that only cancels the dialog. The same applies to the
        // negative button below.
        if (positive != null) {
            alertDialogBuilder.setPositiveButton(positiveText, positive);
        } else {
            alertDialogBuilder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        }

        if (negative != null) {
            alertDialogBuilder.setNegativeButton(negativeText, negative);
        } else {
            alertDialogBuilder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        }

        // create alert dialog
        return alertDialogBuilder.create();
    }

}
