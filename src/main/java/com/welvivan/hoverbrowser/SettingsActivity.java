/*
 * Preference screen that applies the saved colour scheme to its theme and action bar, then fills
 * its content area with a SettingsFragment.
 */
package com.welvivan.hoverbrowser;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.welvivan.hoverbrowser.screens.SettingsFragment;
import com.welvivan.hoverbrowser.util.ThemeHelper;

public class SettingsActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        String scheme = settings.getString("settings_browser_window_color_scheme", getResources().getString(R.string.config_window_color));
        // Red and any unlisted value fall back to AppTheme1. When no scheme is saved, the
        // config_window_color string resource supplies the value.
        if (scheme.equals("Red")){
            setTheme(R.style.AppTheme1);
        } else if (scheme.equals("Blue")){
            setTheme(R.style.AppTheme_blue);
        } else if (scheme.equals("Purple")){
            setTheme(R.style.AppTheme_purple);
        } else {
            setTheme(R.style.AppTheme1);
        }
        getActionBar().setBackgroundDrawable(new ColorDrawable(ThemeHelper.getBackgroundColor(this, scheme)));
        getActionBar().setIcon(ThemeHelper.getIcon(scheme));

        // replace swaps whatever is in android.R.id.content for the fragment, so the preferences
        // become the activity's only content.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment())
                .commit();

    }


}
