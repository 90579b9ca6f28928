/*
 * A WebView that carries one flag saying whether the current page still needs its favicon. reset
 * stops loading and raises the flag again.
 */
package com.welvivan.hoverbrowser;

import android.content.Context;
import android.webkit.WebView;

public class FullscreenListener extends WebView {
    private boolean needsIcon = true;

    public FullscreenListener(Context context) {
        super(context);
    }

    public boolean needsIcon() {
        return needsIcon;
    }

    public void setNeedsIcon(boolean needsIcon) {
        this.needsIcon = needsIcon;
    }

    public void reset() {
        stopLoading();
        needsIcon = true;
    }
}
