/*
 * Exercises AxFileSystem's file reading and writing inside a JUnit temporary folder. It also
 * checks the storage figures it works out from ShadowStatFs block counts, in whole megabytes.
 */
package com.minoza.axdroid.library.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AxFileSystemTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeReadAndDeleteFiles() throws IOException {
        File file = tmp.newFile("notes.txt");
        AxFileSystem.writeFile(file, new byte[] {'a', 'b', 'c'});
        assertEquals("abc", AxFileSystem.readFileToString(file));
        // A second write replaces the content instead of appending to it.
        AxFileSystem.writeFile(file, "xy");
        assertEquals("xy", AxFileSystem.readFileToString(file));

        File tree = new File(tmp.getRoot(), "tree");
        File nested = new File(tree, "a/b");
        assertTrue(nested.mkdirs());
        AxFileSystem.writeFile(new File(nested, "leaf.txt"), "leaf");
        // deleteRecursive removes a non-empty tree, files in subfolders included, and reports
        // true.
        assertTrue(AxFileSystem.deleteRecursive(tree));
        assertFalse(tree.exists());

        // Reads a framework raw resource that holds an HTML page, so its text must contain the
        // tag.
        String page = AxFileSystem.readRawResourceFile(RuntimeEnvironment.getApplication(), android.R.raw.loaderror);
        assertTrue(page, page.contains("<html>"));
        // A missing file raises IOException instead of returning null or an empty string.
        assertThrows(IOException.class, () -> AxFileSystem.readFileToString(new File(tmp.getRoot(), "missing")));
    }

    @Test
    public void storageFiguresInMegabytes() {
        // ShadowStatFs blocks are 4096 bytes, so 256 blocks make 1 MB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 512000, 0, 128000);
        // The arguments are path, total blocks, free blocks and available blocks. Free blocks are
        // set to 0, so any nonzero free figure must come from the available count.
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 1024, 0, 256);

        // External: 512000 / 256 = 2000 MB total, 128000 / 256 = 500 MB free, and busy is their
        // difference, 1500. With false the root figures apply: 1024 / 256 = 4, 256 / 256 = 1, busy
        // 3.
        assertEquals(2000, AxFileSystem.totalSpace(true));
        assertEquals(500, AxFileSystem.freeSpace(true));
        assertEquals(1500, AxFileSystem.busySpace(true));
        assertEquals(4, AxFileSystem.totalSpace(false));
        assertEquals(1, AxFileSystem.freeSpace(false));
        assertEquals(3, AxFileSystem.busySpace(false));
    }
}
