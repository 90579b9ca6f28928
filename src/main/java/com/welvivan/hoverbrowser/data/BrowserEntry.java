/*
 * Captures, at construction, the display label, icon and package name of an activity resolved by a
 * package-manager query, so the getters need no PackageManager later.
 */
package com.welvivan.hoverbrowser.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * An installed browser to import from: its label, icon and package.
 */
public class BrowserEntry {
    private final String name;
    private final Drawable icon;
    private final String packageName;

    public BrowserEntry(Context context, ResolveInfo info) {
        PackageManager pm = context.getPackageManager();
        name = info.loadLabel(pm).toString();
        icon = info.loadIcon(pm);
        // Taken from the resolved activity, so two activities of one app give the same package
        // name.
        packageName = info.activityInfo.packageName;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }
}
