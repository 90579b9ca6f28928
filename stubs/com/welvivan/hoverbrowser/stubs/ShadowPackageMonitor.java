/*
 * Because register does nothing, no package broadcasts are ever received.
 */
package com.welvivan.hoverbrowser.stubs;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import com.android.internal.content.PackageMonitor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (Robolectric shadow) for the platform's package-change monitor: Robolectric's package
 * manager cannot register package monitors, and the host sends no package changes, so
 * registering one (as ShareActionProvider's chooser model does) does nothing here.
 */
@Implements(value = PackageMonitor.class, isInAndroidSdk = false)
public class ShadowPackageMonitor {

    @Implementation
    protected void register(Context context, UserHandle user, Handler handler) {
    }
}
