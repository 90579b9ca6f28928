/*
 * Handles the long-press menu for an image. The hit-test extra is the image address, which is
 * either downloaded through BrowserDownloadListener or copied to the clipboard. The popup closes
 * on any choice.
 */
package com.welvivan.hoverbrowser.Windows;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

class ImageMenuClickListener implements AdapterView.OnItemClickListener {
    final BrowserWindow window;
    final WebView.HitTestResult result;
    final WebView webView;
    final ListPopupWindow popup;

    ImageMenuClickListener(BrowserWindow window, WebView.HitTestResult result, WebView webView,
                           ListPopupWindow popup) {
        this.window = window;
        this.result = result;
        this.webView = webView;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String url = result.getExtra();

        // The order of listOptionsImage: download, copy.
        if (position == 0) {
            // Passes no Content-Disposition, no MIME type and a length of zero. The file name is
            // then guessed from the address alone, and the WebView's current user agent is sent
            // with the request.
            new BrowserDownloadListener(window, null).onDownloadStart(url,
                    webView.getSettings().getUserAgentString(), null, null, 0);
        } else if (position == 1) {
            ClipboardManager clipboard = (ClipboardManager) window.getSystemService(Context.CLIPBOARD_SERVICE);
            // The address serves both as the clip label and as its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(url, url));
        }

        // A position other than 0 or 1 only closes the popup.
        popup.dismiss();
    }
}
