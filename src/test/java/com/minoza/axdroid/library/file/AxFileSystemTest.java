package com.minoza.axdroid.library.file;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class AxFileSystemTest {

    @Test
    public void storageFiguresInMegabytes() {
        // ShadowStatFs blocks are 4096 bytes, so 256 blocks make 1 MB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 512000, 0, 128000);
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 1024, 0, 256);

        assertEquals(2000, AxFileSystem.totalSpace(true));
        assertEquals(500, AxFileSystem.freeSpace(true));
        assertEquals(1500, AxFileSystem.busySpace(true));
        assertEquals(4, AxFileSystem.totalSpace(false));
        assertEquals(1, AxFileSystem.freeSpace(false));
        assertEquals(3, AxFileSystem.busySpace(false));
    }
}
