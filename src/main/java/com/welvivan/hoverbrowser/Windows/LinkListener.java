package com.welvivan.hoverbrowser.Windows;

import com.welvivan.hoverbrowser.FullscreenListener;

/**
 * Callback object bound to one window id. onFavicon passes the favicon address and cache path to
 * the window's loadFavicon for that id.
 */
public class LinkListener {
    final BrowserWindow window;
    final FullscreenListener webView;
    final int id;

    LinkListener(BrowserWindow window, FullscreenListener webView, int id) {
        this.window = window;
        this.webView = webView;
        this.id = id;
    }

    public void onFavicon(String faviconUrl, String faviconPath) {
        window.loadFavicon(faviconUrl, faviconPath, id);
    }
}
