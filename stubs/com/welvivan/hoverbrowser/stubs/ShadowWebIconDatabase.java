/*
 * getInstance always returns one shared instance whose methods do nothing, so icon request
 * listeners are never called back.
 */
package com.welvivan.hoverbrowser.stubs;

import android.content.ContentResolver;
import android.webkit.WebIconDatabase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (Robolectric shadow) for the WebView engine's favicon database: Robolectric has no
 * WebView engine, so getInstance() hands out a database that keeps no icons.
 */
@Implements(WebIconDatabase.class)
public class ShadowWebIconDatabase {
    private static final WebIconDatabase DATABASE = new WebIconDatabase() {
        public void open(String path) {
        }

        public void close() {
        }

        public void removeAllIcons() {
        }

        public void requestIconForPageUrl(String url, IconListener listener) {
        }

        public void bulkRequestIconForPageUrl(ContentResolver cr, String where, IconListener listener) {
        }

        public void retainIconForPageUrl(String url) {
        }

        public void releaseIconForPageUrl(String url) {
        }
    };

    @Implementation
    protected static WebIconDatabase getInstance() {
        return DATABASE;
    }
}
