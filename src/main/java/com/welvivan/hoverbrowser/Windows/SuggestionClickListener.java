/*
 * Handles a pick from the address bar's suggestion list. It loads the chosen entry's address and
 * moves the focus to the page.
 */
package com.welvivan.hoverbrowser.Windows;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.welvivan.hoverbrowser.FullscreenListener;
import com.welvivan.hoverbrowser.data.BookmarkItem;

class SuggestionClickListener implements AdapterView.OnItemClickListener {
    final BrowserWindow window;
    final FullscreenListener webView;
    final AutoCompleteTextView edit;

    SuggestionClickListener(BrowserWindow window, FullscreenListener webView, AutoCompleteTextView edit) {
        this.window = window;
        this.webView = webView;
        this.edit = edit;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The entry is taken from the parent's adapter at the clicked position, so it matches the
        // filtered rows that were shown.
        BookmarkItem item = (BookmarkItem) parent.getItemAtPosition(position);
        webView.loadUrl(item.getUrl());
        // Taking the focus from the address bar makes UrlFocusListener bring back the back and
        // menu buttons.
        webView.requestFocus();
    }
}
