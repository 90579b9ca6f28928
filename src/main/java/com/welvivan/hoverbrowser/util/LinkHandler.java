/*
 * Derives a page's favicon address from its URL and reports it, with the host, to the LinkListener
 * the caller supplied; nothing is fetched here.
 */
package com.welvivan.hoverbrowser.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.welvivan.hoverbrowser.Windows.LinkListener;
import com.welvivan.hoverbrowser.data.ImageCache;

/**
 * Works out where a page's favicon lives (scheme://host[:port]/favicon.ico) and the ImageCache key it is
 * kept under (the host), and hands both to the window. Pages without a host have no favicon.
 */
public class LinkHandler {
    private final LinkListener listener;

    public LinkHandler(Context context, ImageCache imageCache, LinkListener listener) {
        this.listener = listener;
    }

    public void handle(String pageUrl) {
        Uri uri = Uri.parse(pageUrl);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return;
        }
        listener.onFavicon(uri.getScheme() + "://" + uri.getEncodedAuthority() + "/favicon.ico", host);
    }
}
