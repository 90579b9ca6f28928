/*
 * Item click handler for the bookmarks popup. It loads the chosen bookmark's address in the
 * window's WebView and closes the popup.
 */
package com.welvivan.hoverbrowser.Windows;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.welvivan.hoverbrowser.data.BookmarkItem;

import java.util.ArrayList;

class BookmarkClickListener implements AdapterView.OnItemClickListener {
    final BrowserWindow window;
    final WebView webView;
    final ArrayList bookmarks;
    final ListPopupWindow popup;

    BookmarkClickListener(BrowserWindow window, WebView webView, ArrayList bookmarks, ListPopupWindow popup) {
        this.window = window;
        this.webView = webView;
        this.bookmarks = bookmarks;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position is used as an index into bookmarks, so the popup must list those entries in the
        // same order. Every element must be a BookmarkItem, or the cast throws ClassCastException.
        webView.loadUrl(((BookmarkItem) bookmarks.get(position)).getUrl());
        popup.dismiss();
    }
}
