/*
 * Handles the long-press menu for a link, taking the link address from the hit-test extra. Share
 * sends it to this same window through StandOutWindow.sendData with request code 8, the same code
 * the main menu uses for sharing. Copy puts it on the clipboard, and open starts a new browser
 * window at that address. The popup closes on any choice.
 */
package com.welvivan.hoverbrowser.Windows;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import wei.mark.standout.StandOutWindow;

class LinkMenuClickListener implements AdapterView.OnItemClickListener {
    final BrowserWindow window;
    final WebView.HitTestResult result;
    final ListPopupWindow popup;
    final int id;

    LinkMenuClickListener(BrowserWindow window, WebView.HitTestResult result, ListPopupWindow popup, int id) {
        this.window = window;
        this.result = result;
        this.popup = popup;
        this.id = id;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long rowId) {
        String url = result.getExtra();

        // The order of listOptions: share, copy, open in new window.
        if (position == 0) {
            Bundle data = new Bundle();
            // No page title is known for a bare link, so the address also serves as the title.
            data.putString("Title", url);
            data.putString("Url", url);
            // Both sender and receiver are this window's id, so the request is handled by the same
            // window.
            StandOutWindow.sendData(window, BrowserWindow.class, id, 8, data, BrowserWindow.class, id);
        } else if (position == 1) {
            ClipboardManager clipboard = (ClipboardManager) window.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(url, url));
        } else if (position == 2) {
            BrowserWindow.openUrl(window, url);
        }

        popup.dismiss();
    }
}
