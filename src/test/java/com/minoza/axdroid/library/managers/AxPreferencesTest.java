/*
 * Checks that AxPreferences stores each value type under its key, refuses null, and removes or
 * clears entries. Results are read through the same SharedPreferences it returns.
 */
package com.minoza.axdroid.library.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AxPreferencesTest {

    @Test
    public void valuesKeepTheirTypeAndCanBeRemoved() {
        Context c = RuntimeEnvironment.getApplication();
        assertTrue(AxPreferences.setPrefValue(c, "int", 5));
        assertTrue(AxPreferences.setPrefValue(c, "bool", true));
        assertTrue(AxPreferences.setPrefValue(c, "float", 1.5f));
        assertTrue(AxPreferences.setPrefValue(c, "long", 7L));
        // SharedPreferences has no double type, so a double is stored as its string "2.5".
        assertTrue(AxPreferences.setPrefValue(c, "double", 2.5d));
        // A null value returns false and is not stored.
        assertFalse(AxPreferences.setPrefValue(c, "null", null));

        SharedPreferences prefs = AxPreferences.getPref(c);
        assertEquals(5, prefs.getInt("int", 0));
        assertTrue(prefs.getBoolean("bool", false));
        assertEquals(1.5f, prefs.getFloat("float", 0f), 0f);
        assertEquals(7L, prefs.getLong("long", 0L));
        assertEquals("2.5", prefs.getString("double", null));

        assertTrue(AxPreferences.removePrefEntry(c, "int"));
        assertFalse(prefs.contains("int"));
        // Removing a key that was never stored still reports true.
        assertTrue(AxPreferences.removePrefEntry(c, "absent"));
        AxPreferences.clearAllPrefs(c);
        // The instance fetched earlier sees the clear, so it reads the same underlying store.
        assertTrue(prefs.getAll().isEmpty());
    }
}
