/*
 * Forwards a click on the print button to PrintActivity.printPage, passing the WebView that holds
 * the loaded page.
 */
package com.welvivan.hoverbrowser;

import android.view.View;
import android.webkit.WebView;

class PrintClickListener implements View.OnClickListener {
    final WebView webView;
    final PrintActivity activity;

    PrintClickListener(PrintActivity printActivity, WebView webView) {
        activity = printActivity;
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        activity.printPage(webView);
    }
}
