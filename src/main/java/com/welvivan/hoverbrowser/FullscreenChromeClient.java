/*
 * WebChromeClient that keeps a view and a FullscreenListener given at construction. It answers a
 * request to show a custom view by calling onHideCustomView at once, so this class never puts a
 * custom view on screen.
 */
package com.welvivan.hoverbrowser;

import android.view.View;
import android.webkit.WebChromeClient;

public class FullscreenChromeClient extends WebChromeClient {

    private View customView;
    private FullscreenListener callback;
    private boolean customViewShown;

    public FullscreenChromeClient() {
    }


    public FullscreenChromeClient(View view, FullscreenListener callback) {
        customView = view;
        this.callback = callback;
        customViewShown = false;
    }


    @Override
    public void onShowCustomView(View view,
                                 CustomViewCallback callback) {
        onHideCustomView();
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    public boolean isCustomViewShown() {
        return customViewShown;
    }
}
