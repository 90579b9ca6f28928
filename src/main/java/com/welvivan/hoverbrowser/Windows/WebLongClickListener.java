package com.welvivan.hoverbrowser.Windows;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListPopupWindow;

import com.welvivan.hoverbrowser.FullscreenListener;

/**
 * Long-press handler for the page. It picks a link menu or an image menu from the hit-test type,
 * anchors the menu to the WebView and shows it.
 */
class WebLongClickListener implements View.OnLongClickListener {
    final BrowserWindow window;
    final FullscreenListener webView;
    final int id;
    final String currentColor;

    WebLongClickListener(BrowserWindow window, FullscreenListener webView, int id, String currentColor) {
        this.window = window;
        this.webView = webView;
        this.id = id;
        this.currentColor = currentColor;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = webView.getHitTestResult();
        ListPopupWindow popup;
        int type = result.getType();

        if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE || type == WebView.HitTestResult.ANCHOR_TYPE) {
            // Text links and plain anchors both get the link menu.
            popup = window.createLinkMenu(id, result, currentColor);
        } else if (type == WebView.HitTestResult.IMAGE_TYPE
                || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            popup = window.createImageMenu(id, webView, result, currentColor);
        } else {
            // Returning false leaves the long press unconsumed, so the view's own handling runs
            // for any other content.
            return false;
        }

        popup.setAnchorView(webView);
        popup.show();
        return true;
    }
}
