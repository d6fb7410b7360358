/*
 * Checks AxValidator's card month and year ranges, card expiry against a given date, and its
 * e-mail pattern.
 */
package com.minoza.axdroid.library.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.ParseException;

@RunWith(RobolectricTestRunner.class)
public class AxValidatorTest {

    @Test
    public void cardMonthAndYearRanges() {
        // A valid field returns its number and anything else returns −1. Non-digits and
        // 9999999999, which is beyond int range, give −1 instead of an exception.
        assertEquals(12, AxValidator.CC_MONTH.validateCCDate("12"));
        assertEquals(-1, AxValidator.CC_MONTH.validateCCDate("13"));
        assertEquals(-1, AxValidator.CC_MONTH.validateCCDate("0"));
        assertEquals(-1, AxValidator.CC_MONTH.validateCCDate("1a"));
        assertEquals(-1, AxValidator.CC_MONTH.validateCCDate("9999999999"));
        // The two-digit year 25 passes while 05 and 100 fail.
        assertEquals(25, AxValidator.CC_YEAR.validateCCDate("25"));
        assertEquals(-1, AxValidator.CC_YEAR.validateCCDate("05"));
        assertEquals(-1, AxValidator.CC_YEAR.validateCCDate("100"));
    }

    @Test
    public void cardDateAgainstFlightDate() throws ParseException {
        assertTrue(AxValidator.validateCCDateAgainstDate(12, 25, "2025-11-30", "yyyy-MM-dd"));
        // A card stays valid to the last day of its expiry month.
        assertTrue(AxValidator.validateCCDateAgainstDate(12, 25, "2025-12-31", "yyyy-MM-dd"));
        // The first day after the expiry month already fails.
        assertFalse(AxValidator.validateCCDateAgainstDate(12, 25, "2026-01-01", "yyyy-MM-dd"));
        assertFalse(AxValidator.validateCCDateAgainstDate(12, 25, "2026-01-10", "yyyy-MM-dd"));
        // An out-of-range month gives false instead of an exception.
        assertFalse(AxValidator.validateCCDateAgainstDate(13, 25, "2025-11-30", "yyyy-MM-dd"));
        // A date that does not fit the pattern raises ParseException to the caller.
        assertThrows(ParseException.class, () -> AxValidator.validateCCDateAgainstDate(12, 25, "30/11/2025", "yyyy-MM-dd"));
    }

    @Test
    public void email() {
        // A plus tag and a subdomain are accepted. The domain needs a dot, so "john@localhost" is
        // rejected.
        assertTrue(AxValidator.checkEmail("john.doe+news@mail.example.com"));
        assertFalse(AxValidator.checkEmail("john@"));
        assertFalse(AxValidator.checkEmail("john.example.com"));
        assertFalse(AxValidator.checkEmail("john@localhost"));
    }
}
