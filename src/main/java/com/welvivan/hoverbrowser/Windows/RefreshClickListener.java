/*
 * Refresh button handler that reloads the window's current page. BrowserWebViewClient starts and
 * stops the spinning icon as the reload runs.
 */
package com.welvivan.hoverbrowser.Windows;

import android.view.View;

import com.welvivan.hoverbrowser.FullscreenListener;

class RefreshClickListener implements View.OnClickListener {
    final BrowserWindow window;
    final FullscreenListener webView;

    RefreshClickListener(BrowserWindow window, FullscreenListener webView) {
        this.window = window;
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        webView.reload();
    }
}
