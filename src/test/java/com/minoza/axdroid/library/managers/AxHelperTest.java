package com.minoza.axdroid.library.managers;

import static org.junit.Assert.assertFalse;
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
        assertTrue(AxHelper.isPhone(c));
        assertFalse(AxHelper.isTablet(c));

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
        shadowOf(c.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(AxHelper.isNetworkAvailable(c));
    }
}
