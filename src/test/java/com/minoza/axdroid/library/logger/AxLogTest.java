/*
 * Checks that AxLog passes messages to android.util.Log with the right tag and level, read back
 * through ShadowLog.
 */
package com.minoza.axdroid.library.logger;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AxLogTest {

    @Test
    public void messagesReachLogUnderTheirTagAndLevel() {
        AxLog.w("Pay", "declined");
        // The one-argument form takes no tag, and the entry lands under "AxLogger" at debug level.
        AxLog.d("started");

        List<ShadowLog.LogItem> tagged = ShadowLog.getLogsForTag("Pay");
        // Exactly one entry per tag, so neither call logs twice or under the other's tag.
        assertEquals(1, tagged.size());
        assertEquals(Log.WARN, tagged.get(0).type);
        assertEquals("declined", tagged.get(0).msg);
        List<ShadowLog.LogItem> untagged = ShadowLog.getLogsForTag("AxLogger");
        assertEquals(1, untagged.size());
        assertEquals(Log.DEBUG, untagged.get(0).type);
        assertEquals("started", untagged.get(0).msg);
    }
}
