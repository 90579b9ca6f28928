/*
 * Maps a colour-scheme name to resources and values: launcher icon, background colour, dropdown
 * and popup-row layouts, and a default homepage. Each method compares the name exactly, case
 * included, against the two named schemes and otherwise falls through to the default resources. So
 * an unknown or differently cased name gets the defaults, and a null name throws at equals.
 */
package com.welvivan.hoverbrowser.util;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvivan.hoverbrowser.R;

/**
 * What each colour scheme looks like. Any scheme other than Blue or Purple is Red.
 */
public class ThemeHelper {

    public static int getIcon(String colorScheme) {
        if (colorScheme.equals("Blue")) {
            return R.drawable.ic_launcher_blue;
        } else if (colorScheme.equals("Purple")) {
            return R.drawable.ic_launcher_purple;
        }
        return R.drawable.ic_launcher;
    }

    public static int getWindowIcon(Context context, String colorScheme) {
        // Returns the same resource as getIcon for the scheme.
        return getIcon(colorScheme);
    }

    public static int getBackgroundColor(Context context, String colorScheme) {
        int color = R.color.apptheme_color;
        if (colorScheme.equals("Blue")) {
            color = R.color.apptheme_color_blue;
        } else if (colorScheme.equals("Purple")) {
            color = R.color.apptheme_color_purple;
        }
        // Turns the colour resource id into a colour value through the context's resources.
        return context.getResources().getColor(color);
    }

    public static void applyColorScheme(Context context, LinearLayout layout, String colorScheme) {
        layout.setBackgroundColor(getBackgroundColor(context, colorScheme));
    }

    public static int getListItemLayout(String colorScheme) {
        if (colorScheme.equals("Blue")) {
            return R.layout.dropdown_blue;
        } else if (colorScheme.equals("Purple")) {
            return R.layout.dropdown_purple;
        }
        return R.layout.dropdown;
    }

    public static int getMenuItemLayout(String colorScheme) {
        if (colorScheme.equals("Blue")) {
            return R.layout.listpopup_item_row_blue;
        } else if (colorScheme.equals("Purple")) {
            return R.layout.listpopup_item_row_purple;
        }
        return R.layout.listpopup_item_row;
    }

    /**
     * Each scheme gets its own default search site; the fall-through case gives the third address.
     */
    public static String getDefaultHomepage(String colorScheme) {
        if (colorScheme.equals("Blue")) {
            return "https://www.bing.com/";
        } else if (colorScheme.equals("Purple")) {
            return "https://search.yahoo.com/";
        }
        return "https://www.google.com/";
    }
}
