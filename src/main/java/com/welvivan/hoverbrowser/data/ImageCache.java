/*
 * A two-level bitmap cache: an LruCache in memory in front of one file per key in a subdirectory
 * of the cache dir. getBitmap checks memory first; on a miss it decodes the file and puts the
 * result into memory. put writes both levels, compressing with the format and quality given to the
 * constructor.
 */
package com.welvivan.hoverbrowser.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps by key: in memory up to the given number of bytes, and as files under the app's cache
 * directory, which outlive the process.
 */
public class ImageCache {
    private final LruCache<String, Bitmap> memoryCache;
    private final File dir;
    private final Bitmap.CompressFormat format;
    private final int quality;

    public ImageCache(Context context, String dirName, int memoryBytes, Bitmap.CompressFormat format, int quality) {
        // The key is also the file name under dir, so it must be a valid single path segment.
        memoryCache = new BitmapLruCache(memoryBytes);
        dir = new File(context.getCacheDir(), dirName);
        dir.mkdirs();
        this.format = format;
        this.quality = quality;
    }

    public boolean contains(String key) {
        // True for a key that exists only on disk; this does not check that the file decodes.
        return memoryCache.get(key) != null || new File(dir, key).exists();
    }

    public Bitmap getBitmap(String key) {
        Bitmap bitmap = memoryCache.get(key);
        File file = new File(dir, key);
        if (bitmap == null && file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap != null) {
                memoryCache.put(key, bitmap);
            }
        }
        return bitmap;
    }

    public void put(String key, Bitmap bitmap) {
        // Memory is updated before the file write, so if the write fails the bitmap stays cached
        // only in memory.
        memoryCache.put(key, bitmap);
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, key));
            bitmap.compress(format, quality, out);
            out.close();
        } catch (IOException e) {
        }
    }
}
