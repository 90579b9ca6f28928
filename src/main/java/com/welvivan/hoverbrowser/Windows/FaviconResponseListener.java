/*
 * Volley success callback for a favicon request. It caches the bitmap under its path, and if the
 * window still exists it clears the window's icon flag and swaps in the new icon with a bounce.
 */
package com.welvivan.hoverbrowser.Windows;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.welvivan.hoverbrowser.FullscreenListener;

class FaviconResponseListener implements Response.Listener<Bitmap> {
    final BrowserWindow window;
    final FullscreenListener webView;
    final int id;
    final String faviconPath;

    FaviconResponseListener(BrowserWindow window, FullscreenListener webView, int id, String faviconPath) {
        this.window = window;
        this.webView = webView;
        this.id = id;
        this.faviconPath = faviconPath;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        // The bitmap is cached before the existence check, so it is kept even when the window
        // closed while the request ran.
        window.imageCache.put(faviconPath, bitmap);
        if (!window.isExistingId(id)) {
            return;
        }
        webView.setNeedsIcon(false);
        // Any running bounce is cancelled before the icon changes; a new bounce then starts.
        window.cancelIconBounce(id);
        window.setIcon(id, bitmap);
        window.bounceIcon(id);
    }
}
