/*
 * WebChromeClient for one browser window, built on FullscreenChromeClient with the video progress
 * view and the fullscreen callback. It mirrors page load progress in the window's progress bar and
 * sends page titles to the window with this id. It answers geolocation prompts itself, without
 * asking the user.
 */
package com.welvivan.hoverbrowser.Windows;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import com.welvivan.hoverbrowser.FullscreenChromeClient;
import com.welvivan.hoverbrowser.FullscreenListener;

class BrowserChromeClient extends FullscreenChromeClient {
    final BrowserWindow window;
    final ProgressBar progressBar;
    final int id;
    final WebView webView;
    final boolean incognito;
    final AutoCompleteTextView edit;
    final String currentColor;

    BrowserChromeClient(BrowserWindow window, View videoProgress, FullscreenListener callback,
                        ProgressBar progressBar, int id, WebView webView, boolean incognito,
                        AutoCompleteTextView edit, String currentColor) {
        super(videoProgress, callback);
        this.window = window;
        this.progressBar = progressBar;
        this.id = id;
        this.webView = webView;
        this.incognito = incognito;
        this.edit = edit;
        this.currentColor = currentColor;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // newProgress runs from 0 to 100.
        progressBar.setProgress(newProgress);
        // Example: at 45 the bar shows; at 100 it is removed from the layout until the next load
        // reports less.
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The title goes to the floating window identified by id, not to the page view.
        window.setTitle(id, title);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Incognito windows never share the location; otherwise the grant is remembered when the
        // user chose so.
        callback.invoke(origin, !incognito,
                window.preferences.getBoolean("settings_browser_geolocation_save", false));
    }
}
