/*
 * Checks AxHelper's screen-class tests against Robolectric qualifiers and network availability
 * against the shadow ConnectivityManager. It also covers version comparison and small number
 * helpers.
 */
package com.minoza.axdroid.library.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AxHelperTest {

    @Test
    public void deviceTypeFollowsScreenWidth() {
        Context c = RuntimeEnvironment.getApplication();
        // The default configuration has no smallest-width qualifier and counts as a phone.
        assertTrue(AxHelper.isPhone(c));
        assertFalse(AxHelper.isTablet(c));

        // setQualifiers changes the configuration the same Context reports. sw600dp is enough for
        // a tablet but not for the sw720dp class.
        RuntimeEnvironment.setQualifiers("sw600dp");
        assertTrue(AxHelper.isSw600dp(c));
        assertTrue(AxHelper.isTablet(c));
        assertFalse(AxHelper.isSw720dp(c));

        RuntimeEnvironment.setQualifiers("sw720dp");
        assertTrue(AxHelper.isSw720dp(c));
    }

    @Test
    public void networkIsAvailableWhileThereIsAnActiveNetwork() {
        Context c = RuntimeEnvironment.getApplication();
        assertTrue(AxHelper.isNetworkAvailable(c));
        // With no active network info, availability is false.
        shadowOf(c.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(AxHelper.isNetworkAvailable(c));
    }

    @Test
    public void versionsCompareSegmentBySegment() {
        // Segments compare as numbers, so 10 > 9 even though "1.10" sorts before "1.9" as text. A
        // missing segment counts as smaller, so "1.2" < "1.2.1", and an empty string is below
        // "0.1".
        assertTrue(AxHelper.compareVersions("1.10", "1.9") > 0);
        assertTrue(AxHelper.firstVersionSmallerThanSecond("1.2", "1.2.1"));
        assertEquals(0, AxHelper.compareVersions("2.0.1", "2.0.1"));
        assertTrue(AxHelper.compareVersions("", "0.1") < 0);
        // Non-numeric segments are not handled, and the parse failure reaches the caller.
        assertThrows(NumberFormatException.class, () -> AxHelper.compareVersions("1.a", "1.b"));
    }

    @Test
    public void numberHelpers() {
        // Four 0xFF bytes read as 4294967295 instead of −1, so the value is not sign-extended.
        assertEquals(4294967295L, AxHelper.unsignedIntToLong(new byte[] {-1, -1, -1, -1}));
        // 1 of 3 gives "33", truncated. A zero total throws ArithmeticException, which shows
        // integer division.
        assertEquals("33", AxHelper.getPercentValue(1, 3));
        assertThrows(ArithmeticException.class, () -> AxHelper.getPercentValue(1, 0));
        float random = AxHelper.generateRandFloat();
        assertTrue(random >= 0f && random < 1f);
    }
}
