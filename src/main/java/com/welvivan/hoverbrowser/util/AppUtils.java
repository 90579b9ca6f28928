/*
 * Static helpers that look up strings, tint a shown AlertDialog's title and divider with the
 * scheme colour from ThemeHelper, decode a resource bitmap subsampled toward a target size, and
 * test whether a package is installed.
 */
package com.welvivan.hoverbrowser.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

public class AppUtils {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Shows the dialog, then gives its title and the line under it the colour of the scheme.
     */
    public static void showDialog(Context context, AlertDialog dialog, String colorScheme) {
        // Showing builds the dialog's content, and only after that does findViewById find the
        // framework's title views.
        dialog.show();
        int color = ThemeHelper.getBackgroundColor(context, colorScheme);
        Resources res = dialog.getContext().getResources();
        // Framework ids are looked up by name; the null check skips the divider when no such view
        // is found.
        View divider = dialog.findViewById(res.getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setBackgroundColor(color);
        }
        View title = dialog.findViewById(res.getIdentifier("alertTitle", "id", "android"));
        if (title instanceof TextView) {
            ((TextView) title).setTextColor(color);
        }
    }

    /**
     * Decodes the drawable at the largest power-of-two reduction that still covers the requested
     * size.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        // Doubles while one more halving still keeps both sides at or above the request. E.g.
        // 2000x1500 for 300x300: 2 gives 1000x750 and 4 gives 500x375, but 8 would give 250x187,
        // which is too small, so the sample size is 4.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static boolean isPackageInstalled(String packageName, PackageManager pm) {
        try {
            // Flags 0 because only existence matters; the lookup throws NameNotFoundException when
            // the package is absent.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
