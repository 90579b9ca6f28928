/*
 * WebViewClient for one browser window. When a page starts, it puts the address in the address
 * bar, raises the favicon flag and spins the refresh icon. When the page finishes, it stops the
 * spin, records history outside incognito, starts the favicon lookup through LinkHandler if the
 * flag is still up, and may reopen a collapsed window.
 */
package com.welvivan.hoverbrowser.Windows;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.welvivan.hoverbrowser.FullscreenListener;
import com.welvivan.hoverbrowser.util.LinkHandler;

class BrowserWebViewClient extends WebViewClient {
    final BrowserWindow window;
    final FullscreenListener webView;
    final ImageView refresh;
    final Animation rotateRefresh;
    final int id;
    final WebSettings settings;
    final AutoCompleteTextView edit;
    final String currentColor;
    final boolean incognito;
    final LinkHandler linkHandler;

    BrowserWebViewClient(BrowserWindow window, FullscreenListener webView, ImageView refresh,
                         Animation rotateRefresh, int id, WebSettings settings, AutoCompleteTextView edit,
                         String currentColor, boolean incognito, LinkHandler linkHandler) {
        this.window = window;
        this.webView = webView;
        this.refresh = refresh;
        this.rotateRefresh = rotateRefresh;
        this.id = id;
        this.settings = settings;
        this.edit = edit;
        this.currentColor = currentColor;
        this.incognito = incognito;
        this.linkHandler = linkHandler;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Every start overwrites the text in the address bar with the address that is actually
        // loading.
        edit.setText(url);
        // Raising the flag on each start gives every navigation its own favicon lookup when it
        // finishes.
        webView.setNeedsIcon(true);
        refresh.startAnimation(rotateRefresh);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Stops the rotation started in onPageStarted.
        refresh.clearAnimation();

        if (!incognito) {
            // The title is whatever the view holds when the page finishes.
            window.bookmarkStore.addHistory(view.getTitle(), url);
        }

        // The favicon is looked up once per page; a cached or fetched icon clears the flag.
        if (webView.needsIcon()) {
            linkHandler.handle(url);
        }

        // A window collapsed while loading comes back once its page is ready; a closed window
        // (its last page may still finish) stays closed.
        if (window.preferences.getBoolean("settings_browser_open_after_load", false) && window.isExistingId(id)
                && window.getWindow(id).data.getBoolean("isHidden")) {
            window.show(id);
        }
    }
}
