/*
 * Checks AxDate's duration formatting and unit conversion, and parsing of date strings in fixed
 * patterns.
 */
package com.minoza.axdroid.library.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Locale;
import java.util.TimeZone;

public class AxDateTest {

    @Test
    public void durationsFormatAndConvert() {
        // 3725000 ms is 1 h 2 min 5 s. Under an hour the hour field is left out, so 125000 ms
        // gives "02:05".
        assertEquals("01:02:05", AxDate.getHMSTimeString(3725000));
        assertEquals("02:05", AxDate.getHMSTimeString(125000));
        // The minutes-and-seconds form does not roll into hours: 62 minutes stay 62.
        assertEquals("62:05", AxDate.getMSTimeString(3725000));
        assertEquals("01:02:05", AxDate.secondsToFullTime(3725));
        assertEquals(1, AxDate.millisecToHours(3725000));
        assertEquals(62, AxDate.millisecToMinutes(3725000));
        // Conversions truncate: 5999 ms is 5 s, and 2 days plus 5 ms is 2 days.
        assertEquals(5, AxDate.millisecToSeconds(5999));
        assertEquals(2, AxDate.millisecToDays(2 * 86400000L + 5));
    }

    @Test
    public void stringsParseToDates() {
        TimeZone zone = TimeZone.getDefault();
        // Parsing uses the default zone, so it is pinned to UTC and restored afterwards.
        // 1709596800000 is 2024-03-05 00:00 UTC, and adding 37230 s gives 10:20:30.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals(1709596800000L, AxDate.stringToDate("2024-03-05", AxDate.DATE_FORMAT_SIMPLE, Locale.US).getTime());
            assertEquals(1709634030000L, AxDate.stringToDate("2024-03-05T10:20:30", AxDate.DATE_FORMAT_FULL).getTime());
            // A string that does not match the pattern yields null instead of an exception.
            assertNull(AxDate.stringToDate("05.03.2024", AxDate.DATE_FORMAT_SIMPLE));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
