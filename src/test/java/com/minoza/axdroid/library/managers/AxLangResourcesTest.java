/*
 * Exercises AxLangResources' static state: the current language, the table of remote values and
 * the loaded flag. A test enum key maps a remote name to a framework string used as the local
 * fallback.
 */
package com.minoza.axdroid.library.managers;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.minoza.axdroid.library.interfaces.IAxLangResourceKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AxLangResourcesTest {

    /**
     * remoteRes names the entry in the remote table; localRes is the string read when no remote
     * value applies.
     */
    enum Key implements IAxLangResourceKey {
        OK;

        @Override public String remoteRes() { return "button_ok"; }
        @Override public int localRes() { return android.R.string.ok; }
    }

    @After
    public void reset() {
        // A change of language drops the values and the loaded flag.
        AxLangResources.setLanguage(null);
    }

    @Test
    public void remoteValuesReplaceLocalStringsOnceLoaded() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String local = res.getString(android.R.string.ok);
        assertEquals(local, AxLangResources.getTranslationString(res, Key.OK));

        AxLangResources.setLanguage("de");
        AxLangResources.addRemoteResourceValue(Key.OK, "Gut %d");
        // Until the loaded flag is set, stored remote values are ignored and the local string is
        // returned.
        assertEquals(local, AxLangResources.getTranslationString(res, Key.OK));
        AxLangResources.setLoaded(true);
        assertEquals("Gut %d", AxLangResources.getTranslationString(res, Key.OK));
        // Extra arguments are formatted into the remote value: "Gut %d" with 5 gives "Gut 5".
        assertEquals("Gut 5", AxLangResources.getTranslationString(res, Key.OK, 5));

        // Setting the same language again keeps the values, while a different one drops them and
        // falls back to the local string.
        AxLangResources.setLanguage("de");
        assertEquals("Gut %d", AxLangResources.getTranslationString(res, Key.OK));
        AxLangResources.setLanguage("fr");
        assertEquals(local, AxLangResources.getTranslationString(res, Key.OK));
        // Null Resources give an empty string instead of an exception.
        assertEquals("", AxLangResources.getTranslationString(null, Key.OK));
    }
}
