package com.welvivan.hoverbrowser.Windows;

/**
 * Posted task that collapses a browser window by id. The existence check makes it do nothing when
 * the window has already closed.
 */
class CollapseRunnable implements Runnable {
    final BrowserWindow window;
    final int id;

    CollapseRunnable(BrowserWindow window, int id) {
        this.window = window;
        this.id = id;
    }

    @Override
    public void run() {
        if (window.isExistingId(id)) {
            window.hide(id);
        }
    }
}
