/*
 * Back button handler for one browser window. A tap moves the window's WebView one step back in
 * its history, and the tap does nothing when there is no earlier page.
 */
package com.welvivan.hoverbrowser.Windows;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.welvivan.hoverbrowser.FullscreenListener;

class BackClickListener implements View.OnClickListener {
    final BrowserWindow window;
    final FullscreenListener webView;
    final int id;
    final String currentColor;
    final AutoCompleteTextView edit;

    BackClickListener(BrowserWindow window, FullscreenListener webView, int id, String currentColor,
                      AutoCompleteTextView edit) {
        this.window = window;
        this.webView = webView;
        this.id = id;
        this.currentColor = currentColor;
        this.edit = edit;
    }

    @Override
    public void onClick(View v) {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }
}
