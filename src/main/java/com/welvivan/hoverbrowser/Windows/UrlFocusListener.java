package com.welvivan.hoverbrowser.Windows;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

/**
 * Reacts to the address bar gaining or losing focus. It toggles the back and menu buttons together
 * and selects the whole address when the bar gains focus.
 */
class UrlFocusListener implements View.OnFocusChangeListener {
    final BrowserWindow window;
    final AutoCompleteTextView edit;
    final ImageView back;
    final ImageView menu;

    UrlFocusListener(BrowserWindow window, AutoCompleteTextView edit, ImageView back, ImageView menu) {
        this.window = window;
        this.edit = edit;
        this.back = back;
        this.menu = menu;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // While typing, the address bar takes the room of the back and menu buttons.
        back.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
        menu.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
        if (hasFocus) {
            // With the whole address selected, typing replaces it instead of adding to it.
            edit.selectAll();
        }
    }
}
