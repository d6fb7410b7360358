/*
 * Checks AxString's splitting and joining, path slicing, stream reading, character filters and
 * random string makers.
 */
package com.minoza.axdroid.library.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Collections;

public class AxStringTest {

    @Test
    public void splitAndJoin() {
        // Without the flag the pieces keep their spaces; with true they are trimmed.
        assertArrayEquals(new String[] {"a", " b"}, AxString.splitBySemicolon("a; b"));
        assertArrayEquals(new String[] {"a", "b"}, AxString.splitBySemicolon("a; b", true));
        assertArrayEquals(new String[] {"x", "y"}, AxString.splitByComma("x , y", true));
        // Empty pieces between separators are kept, but the trailing empty piece is dropped, as
        // String.split does.
        assertArrayEquals(new String[] {"1", "2", "", "3"}, AxString.splitBySymbol("1-2--3-", "-"));
        // With no comma present, the single piece comes back untrimmed even with trimming on.
        assertArrayEquals(new String[] {" a "}, AxString.splitByComma(" a ", true));
        // An empty input gives null, not an empty array; joining an empty list gives "".
        assertNull(AxString.splitBySemicolon(""));
        assertEquals("a, b, c", AxString.joinStrings(Arrays.asList("a", "b", "c"), ", "));
        assertEquals("", AxString.joinStrings(Collections.<String>emptyList(), ", "));
    }

    @Test
    public void pathParts() {
        // Keeps the last folder and the name; a bare name comes back whole.
        assertEquals("b/c.txt", AxString.getFilenameWithFolder("a/b/c.txt"));
        assertEquals("c.txt", AxString.getFilenameWithFolder("c.txt"));
        assertEquals("c.txt", AxString.getFileName("a/b/c.txt"));
        assertEquals("b", AxString.getTopFolder("a/b/c"));
        // getTopFolder returns the folder holding the last entry, and null when there is no
        // separator.
        assertNull(AxString.getTopFolder("c"));
        // An empty path is rejected with InvalidParameterException.
        assertThrows(InvalidParameterException.class, () -> AxString.getFileName(""));
        assertThrows(InvalidParameterException.class, () -> AxString.getFilenameWithFolder(""));
    }

    @Test
    public void streamsFiltersAndRandomStrings() {
        // Lines are joined with "\n", so "\r\n" becomes "\n" and the final line break is dropped.
        assertEquals("l1\nl2", AxString.convertStreamToString(new ByteArrayInputStream("l1\r\nl2\n".getBytes())));
        assertEquals("abc", AxString.filterStringForLowAscii("a\tb\nc"));
        // Characters above '~' are dropped, DEL (0x7f) included, while the low filter strips
        // control characters such as tab and newline.
        assertEquals("ab~", AxString.filterStringForHighAscii("a\u00f1b~\u007f"));
        assertTrue(AxString.generateRowWith3RandomNumbers().matches("[0-9]{3}"));
        assertTrue(AxString.generateRandomNumberWithLength(8).matches("[0-9]{8}"));
        assertTrue(AxString.generateStringWithRandomSymbols(40).matches("[a-z0-9]{40}"));
    }
}
