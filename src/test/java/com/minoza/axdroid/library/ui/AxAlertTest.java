/*
 * Checks that AxAlert and the same-named static helpers on AbstractDialog and
 * AbstractSupportDialog build alerts that behave alike: each array runs the same checks over all
 * three builders. It covers title and cancel handling, button dismissal, HTML messages and the
 * themed overload.
 */
package com.minoza.axdroid.library.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ContextThemeWrapper;

import com.minoza.axdroid.library.dialogs.AbstractDialog;
import com.minoza.axdroid.library.dialogs.AbstractSupportDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AxAlertTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * The button's handling is posted, so idling is needed before the alert closes or a listener
     * runs.
     */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneButtonAlertIsNotCancelableAndItsButtonCloses() {
        // A null title shows as empty, the alert cannot be cancelled, and a null listener still
        // lets the button close it.
        AlertDialog[] alerts = {AxAlert.createAlert(activity, null, "Saved", "OK", null),
                AbstractDialog.createAlert(activity, null, "Saved", "OK", null),
                AbstractSupportDialog.createAlert(activity, null, "Saved", "OK", null)};
        for (AlertDialog alert : alerts) {
            alert.show();
            ShadowAlertDialog shadow = shadowOf(alert);
            assertEquals("", shadow.getTitle().toString());
            assertFalse(shadow.isCancelable());
            click(alert, DialogInterface.BUTTON_POSITIVE);
            assertFalse(alert.isShowing());
        }

        final int[] clicked = {0};
        // A supplied listener is called exactly once per click.
        AlertDialog alert = AxAlert.createAlert(activity, "T", "Saved", "OK", (d, which) -> clicked[0]++);
        alert.show();
        click(alert, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, clicked[0]);
    }

    @Test
    public void twoButtonAlertShowsHtmlAndTakesTheGivenTheme() {
        // The message is parsed as HTML: the tags leave the text and <b> becomes a single
        // StyleSpan. Unlike the one-button alert, this one is cancelable.
        AlertDialog[] alerts = {AxAlert.createAlertWithTwoButtons(activity, "T", "Delete <b>all</b>?", "Yes", "No", null, null),
                AbstractDialog.createAlertWithTwoButtons(activity, "T", "Delete <b>all</b>?", "Yes", "No", null, null),
                AbstractSupportDialog.createAlertWithTwoButtons(activity, "T", "Delete <b>all</b>?", "Yes", "No", null, null)};
        for (AlertDialog alert : alerts) {
            alert.show();
            Spanned message = (Spanned) shadowOf(alert).getMessage();
            assertEquals("Delete all?", message.toString());
            assertEquals(1, message.getSpans(0, message.length(), StyleSpan.class).length);
            assertTrue(shadowOf(alert).isCancelable());
            click(alert, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(alert.isShowing());
        }

        // With a theme, the dialog's context wraps a ContextThemeWrapper built with that style,
        // one level down.
        int style = android.R.style.Theme_Material_Dialog_Alert;
        AlertDialog themed = AxAlert.createAlertWithTwoButtons(activity, "T", "M", "Yes", "No", null, null, style);
        ContextWrapper dialogContext = (ContextWrapper) themed.getContext();
        assertEquals(style, ((ContextThemeWrapper) dialogContext.getBaseContext()).getThemeResId());
    }
}
