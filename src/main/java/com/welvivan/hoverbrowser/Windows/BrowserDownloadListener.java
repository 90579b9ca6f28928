/*
 * Hands every download that the WebView starts to the system DownloadManager. The file is saved in
 * the public Downloads folder under a name guessed from the address, the Content-Disposition
 * header and the MIME type.
 */
package com.welvivan.hoverbrowser.Windows;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

class BrowserDownloadListener implements DownloadListener {
    final BrowserWindow window;
    final String currentColor;

    BrowserDownloadListener(BrowserWindow window, String currentColor) {
        this.window = window;
        this.currentColor = currentColor;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        // Sends the WebView's user agent, so the server sees the same client that asked for the
        // file.
        request.addRequestHeader("User-Agent", userAgent);
        // The system notification shows while the file loads and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, contentDisposition, mimetype));
        ((DownloadManager) window.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
