/*
 * Runs DialogHelper against framework and support fragment dialogs under Robolectric. Small host
 * activities count listener callbacks, and small dialog subclasses build a two-button alert wired
 * to the base class's listeners. The tests show dialogs, look them up by class, and press their
 * buttons. The main looper is idled after every show and click, because fragment transactions and
 * button handling run as posted messages.
 */
package com.minoza.axdroid.library.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    /**
     * Counts the callbacks that AbstractDialog routes to its host, so a test can tell which button
     * reached it.
     */
    public static class Host extends Activity implements AbstractDialog.NoticeDialogListener {
        int positive, negative;
        @Override public void onDialogPositiveClick(android.app.DialogFragment dialog) { positive++; }
        @Override public void onDialogNegativeClick(android.app.DialogFragment dialog) { negative++; }
    }

    /**
     * Passing the base class's mPositive and mNegative as button listeners is what turns a click
     * into the host's onDialogPositiveClick or onDialogNegativeClick, as the counters check.
     */
    public static class Notice extends AbstractDialog {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return createAlertWithTwoButtons(getActivity(), "Title", "Sure?", "Yes", "No", mPositive, mNegative);
        }
    }

    public static class SupportHost extends FragmentActivity implements AbstractSupportDialog.NoticeDialogListener {
        int positive, negative;
        @Override public void onDialogPositiveClick(android.support.v4.app.DialogFragment dialog) { positive++; }
        @Override public void onDialogNegativeClick(android.support.v4.app.DialogFragment dialog) { negative++; }
    }

    public static class SupportNotice extends AbstractSupportDialog {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return createAlertWithTwoButtons(getActivity(), "Title", "Sure?", "Yes", "No", mPositive, mNegative);
        }
    }

    /**
     * An alert button posts its handling to the main looper, so the host's counters change only
     * after idle().
     */
    private static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * showDialog only commits a transaction; idling runs it, so the dialog is added and
     * getDialog() returns its window before the caller uses it.
     */
    private static <T extends AbstractDialog> T show(Activity host, Class<T> cls) {
        T dialog = DialogHelper.showDialog(host.getFragmentManager(), cls);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static <T extends AbstractSupportDialog> T show(FragmentActivity host, Class<T> cls) {
        T dialog = DialogHelper.showDialog(host.getSupportFragmentManager(), cls);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void noticeDialogIsShownOnceAndReportsToItsHost() {
        Host host = Robolectric.setupActivity(Host.class);
        Notice first = show(host, Notice.class);
        assertSame(first, DialogHelper.getDialogByTag(host.getFragmentManager(), Notice.class));
        // Showing the same class again replaces the first dialog: the first is no longer added,
        // and the lookup by class finds the second.
        Notice second = show(host, Notice.class);
        assertFalse(first.isAdded());
        assertSame(second, DialogHelper.getDialogByTag(host.getFragmentManager(), Notice.class));

        click(second.getDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, host.positive);
        // A click dismisses the dialog, so the negative button needs a freshly shown one.
        click(show(host, Notice.class).getDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, host.negative);
    }

    @Test
    public void hostWithoutListenerIsRefused() {
        Activity host = Robolectric.setupActivity(Activity.class);
        DialogHelper.showDialog(host.getFragmentManager(), Notice.class);
        // showDialog itself returns normally. The failing cast of the host to NoticeDialogListener
        // happens when the queued transaction attaches the dialog, so the exception comes out of
        // idle().
        assertThrows(ClassCastException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    @Test
    public void supportNoticeDialogIsShownOnceAndReportsToItsHost() {
        SupportHost host = Robolectric.setupActivity(SupportHost.class);
        SupportNotice first = show(host, SupportNotice.class);
        assertSame(first, DialogHelper.getDialogByTag(host.getSupportFragmentManager(), SupportNotice.class));
        // The support variant keeps the same one-per-class rule through the support fragment
        // manager.
        SupportNotice second = show(host, SupportNotice.class);
        assertFalse(first.isAdded());

        click(second.getDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, host.negative);
        click(show(host, SupportNotice.class).getDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, host.positive);
    }
}
