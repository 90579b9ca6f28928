/*
 * Caches a chooser row's title and icon views, so a recycled row need not look them up again;
 * BrowserChooserAdapter creates and fills it.
 */
package com.welvivan.hoverbrowser;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    final BrowserChooserDialog dialog;
    public TextView title;
    public ImageView icon;

    public ViewHolder(BrowserChooserDialog chooserDialog) {
        dialog = chooserDialog;
    }
}
