/*
 * LRU cache of bitmaps keyed by string, limited by a byte budget; least recently used entries go
 * once the total passes maxBytes.
 */
package com.welvivan.hoverbrowser.data;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Counts each bitmap by its size in bytes.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {
    BitmapLruCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Example: a 16 x 16 ARGB_8888 bitmap counts as 1024.
        return bitmap.getByteCount();
    }
}
