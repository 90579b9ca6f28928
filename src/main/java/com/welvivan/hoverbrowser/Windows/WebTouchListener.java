package com.welvivan.hoverbrowser.Windows;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Touch handler on the page view that moves the focus away from the browser bar on each press.
 */
class WebTouchListener implements View.OnTouchListener {
    final BrowserWindow window;
    final LinearLayout browserBar;

    WebTouchListener(BrowserWindow window, LinearLayout browserBar) {
        this.window = window;
        this.browserBar = browserBar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch on the page takes the focus from the address bar, so the page gets the keys.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            browserBar.clearFocus();
            v.requestFocus();
        }
        // Returning false leaves the touch unconsumed, so the page still scrolls and takes clicks.
        return false;
    }
}
