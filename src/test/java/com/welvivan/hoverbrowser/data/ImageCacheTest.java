/*
 * Checks that ImageCache returns a stored bitmap first from memory and then, from a new instance,
 * from disk. The second instance has an empty memory level, so it can only find the entry through
 * the files written under the same directory name. PNG is lossless and ignores the quality value
 * of 60, so the width and height survive the round trip.
 */
package com.welvivan.hoverbrowser.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void givesBackABitmapFromMemoryAndAfterARestartFromDisk() {
        Bitmap icon = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        ImageCache cache = new ImageCache(app, "cacheDir", 1024 * 1024, Bitmap.CompressFormat.PNG, 60);
        assertFalse(cache.contains("example.com"));
        cache.put("example.com", icon);
        // assertSame: a memory hit gives back the very instance that was put, not a decoded copy.
        assertSame(icon, cache.getBitmap("example.com"));

        // Same context and directory name as before, so it reads what the first instance wrote.
        ImageCache restarted = new ImageCache(app, "cacheDir", 1024 * 1024, Bitmap.CompressFormat.PNG, 60);
        assertTrue(restarted.contains("example.com"));
        Bitmap fromDisk = restarted.getBitmap("example.com");
        // A newly decoded bitmap keeps the 16 by 12 size of the original.
        assertEquals(16, fromDisk.getWidth());
        assertEquals(12, fromDisk.getHeight());
    }
}
