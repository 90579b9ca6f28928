package com.welvivan.hoverbrowser.Windows;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;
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
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, null, null));
            ((DownloadManager) window.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        } else if (position == 1) {
            ClipboardManager clipboard = (ClipboardManager) window.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(url, url));
        }

        popup.dismiss();
    }
}
