package com.welvivan.hoverbrowser.Windows;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.welvivan.hoverbrowser.FullscreenListener;
import com.welvivan.hoverbrowser.util.UrlFormatter;

/**
 * Key handler for the address bar. Enter loads the typed text, normalized by UrlFormatter, in the
 * window's WebView and moves the focus to the page.
 */
class UrlKeyListener implements View.OnKeyListener {
    final BrowserWindow window;
    final FullscreenListener webView;
    final WebSettings settings;

    UrlKeyListener(BrowserWindow window, FullscreenListener webView, WebSettings settings) {
        this.window = window;
        this.webView = webView;
        this.settings = settings;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter acts; the key-up returns false, so one press loads once.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            webView.loadUrl(UrlFormatter.normalize(((TextView) v).getText().toString()));
            webView.requestFocus();
            // Returning true consumes the key, so the Enter never reaches the text field.
            return true;
        }
        return false;
    }
}
