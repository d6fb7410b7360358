/*
 * Base DialogFragment from the framework fragment API that reports positive and negative outcomes
 * to its host activity through NoticeDialogListener, plus static builders for simple AlertDialogs.
 * onAttach stores the host as mListener, mPositive and mNegative forward button clicks to it, and
 * onCancel reports any cancellation. mNegative and onCancel share the negativeListenerNotified
 * flag, so a negative outcome reaches the host once per instance. The fragment is retained and not
 * cancelable, and both show overloads swallow IllegalStateException instead of throwing.
 */
package com.minoza.axdroid.library.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.widget.Button;

/**
 * Abstract Dialog.
 */
@SuppressWarnings("unused")
public class AbstractDialog extends DialogFragment {
    /**
     * Set by whichever of mNegative or onCancel notifies first; mNegative also cancels the dialog,
     * which leads to onCancel, so without the flag the host would hear onDialogNegativeClick
     * twice.
     */
    protected boolean negativeListenerNotified = false;

    /**
     * Each click forwards to the host with no once-only guard; nothing happens while mListener is
     * null.
     */
    protected DialogInterface.OnClickListener mPositive = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (mListener != null) {
                mListener.onDialogPositiveClick(AbstractDialog.this);
            }
        }
    };

    protected DialogInterface.OnClickListener mNegative = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // getDialog() is null before the dialog is created and after teardown, so the check
            // avoids a NullPointerException.
            if (getDialog() != null) {
                getDialog().cancel();
            }
            if (mListener != null && !negativeListenerNotified) {
                negativeListenerNotified = true;
                mListener.onDialogNegativeClick(AbstractDialog.this);
            }
        }
    };

    /**
     * Runs before onCreate, so mListener is set before any click can arrive; a host that does not
     * implement NoticeDialogListener fails at once with a ClassCastException naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            mListener = (NoticeDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and touches outside the dialog do not cancel it.
        setCancelable(false);
        // Retaining keeps this instance and its flag across configuration changes, and onAttach
        // runs again to rebind mListener to the new activity.
        setRetainInstance(true);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Committing after the host's state is saved throws IllegalStateException; here the dialog
        // is not shown and -1 is returned instead of a back-stack id.
        try {
            return super.show(transaction, tag);
        } catch (java.lang.IllegalStateException e) {
            return -1;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Same failure case, dropped silently, so the caller cannot tell whether the dialog
            // appeared.
            super.show(manager, tag);
        } catch (java.lang.IllegalStateException e) {
            // Eat the exception
        }
    }

    /**
     * The framework calls this when the dialog is cancelled; it uses the same guard as mNegative,
     * so only the first of the two notifies the host.
     */
    public void onCancel(DialogInterface dialog) {
        if (mListener != null && !negativeListenerNotified) {
            negativeListenerNotified = true;
            mListener.onDialogNegativeClick(AbstractDialog.this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Runs after super.onStart(), which shows the dialog so its buttons exist; button1 and
            // button2 are the framework ids of the positive and negative buttons, and the null
            // checks cover dialogs that lack them.
            Button btnPositive = (Button) getDialog().findViewById(android.R.id.button1);
            if (btnPositive != null) {
                btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            Button btnNegative = (Button) getDialog().findViewById(android.R.id.button2);
            if (btnNegative != null) {
                btnNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // DialogFragment dismisses its dialog when the view is destroyed; for a retained fragment,
        // clearing the dismiss listener first keeps that dismissal from reaching the fragment's
        // onDismiss and removing it during a configuration change.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setOnDismissListener(null);
        }
        super.onDestroyView();
    }

    public interface NoticeDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);

        void onDialogNegativeClick(DialogFragment dialog);
    }

    // The factory creators.

    /**
     * Create a new dialog with a title, message, button text
     * and an optional handler for the positive button click
     */
    public static AlertDialog createAlert(Context c, String title,
                                          String message, String buttonText,
                                          DialogInterface.OnClickListener listener) {
        AlertDialog.Builder b = new AlertDialog.Builder(c);
        // A null title becomes empty, and setCancelable(false) leaves the button as the only way
        // to close the dialog.
        b.setTitle(title == null ? "" : title);
        b.setCancelable(false);
        b.setMessage(message);
        if (listener != null) {
            b.setPositiveButton(buttonText, listener);
        } else {
            // Without a caller listener, the button only cancels the dialog.
            b.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }

        return b.create();
    }

    /**
     * Create a new dialog with a title, message, positive and negative buttons text
     * and optional handlers for the positive and negative button clicks
     */
    public static AlertDialog createAlertWithTwoButtons(Context c, String title,
                                                        String message, String positiveText,
                                                        String negativeText,
                                                        DialogInterface.OnClickListener positive,
                                                        DialogInterface.OnClickListener negative) {
        AlertDialog.Builder b = new AlertDialog.Builder(c);
        b.setTitle(title == null ? "" : title);
        // Unlike createAlert, the message is parsed as HTML and the builder's cancelable default
        // is left unchanged.
        b.setMessage(Html.fromHtml(message));
        if (positive != null) {
            b.setPositiveButton(positiveText, positive);
        } else {
            b.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }
        if (negative != null) {
            b.setNegativeButton(negativeText, negative);
        } else {
            b.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }

        return b.create();
    }

    /**
     * The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     * Each method passes the DialogFragment in case the host needs to query it.
     */
    NoticeDialogListener mListener;
}
