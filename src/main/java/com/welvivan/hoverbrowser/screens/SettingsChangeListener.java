/*
 * Mirrors each changed preference into a private SharedPreferences file named "settings". A change
 * of colour scheme also relaunches the app. onPreferenceChange opens one editor, compares the
 * preference key with a fixed set of names and stores at most one value, because the key strings
 * are all distinct. It then commits once at the end. A key that matches none of the names still
 * reaches the commit, which then commits an empty edit.
 */
package com.welvivan.hoverbrowser.screens;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.Toast;

import com.welvivan.hoverbrowser.BrowserWindowLauncher;
import com.welvivan.hoverbrowser.Windows.BrowserWindow;

import wei.mark.standout.StandOutWindow;

class SettingsChangeListener implements Preference.OnPreferenceChangeListener
{
    final SettingsFragment fragment;

    SettingsChangeListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue)
    {
        // Settings file is opened private to the app
        SharedPreferences.Editor prefs = fragment.getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();

        // Every boolean key uses the same test. A Boolean newValue of true turns into the string
        // "true" and is stored as true. False, or any other value such as the string "TRUE", is
        // stored as false, because equals is case-sensitive.
        if (preference.getKey().equals("settings_browser_load_as_collapsed"))
        {
            // Save state
            if(newValue.toString().equals("true"))
            {
                prefs.putBoolean("settings_browser_load_as_collapsed", true);
            } else
            {
                prefs.putBoolean("settings_browser_load_as_collapsed", false);
            }
        }

        if (preference.getKey().equals("settings_browser_text_size"))
        {
            // Save new selected state direct to shared preferences
            prefs.putString("settings_browser_text_size", newValue.toString());
        }

        if (preference.getKey().equals("settings_browser_open_after_load"))
        {
            if(newValue.toString().equals("true"))
            {
                prefs.putBoolean("settings_browser_open_after_load", true);
            } else
            {
                prefs.putBoolean("settings_browser_open_after_load", false);
            }
        }

        if (preference.getKey().equals("settings_browser_force_incognito"))
        {
            if(newValue.toString().equals("true"))
            {
                prefs.putBoolean("settings_browser_force_incognito", true);
            } else
            {
                prefs.putBoolean("settings_browser_force_incognito", false);
            }
        }

        if (preference.getKey().equals("settings_browser_read_only_mode"))
        {
            if(newValue.toString().equals("true"))
            {
                prefs.putBoolean("settings_browser_read_only_mode", true);
            } else
            {
                prefs.putBoolean("settings_browser_read_only_mode", false);
            }
        }

        if (preference.getKey().equals("settings_browser_cookies"))
        {
            if(newValue.toString().equals("true"))
            {
                prefs.putBoolean("settings_browser_cookies", true);
            } else
            {
                prefs.putBoolean("settings_browser_cookies", false);
            }
        }

        if (preference.getKey().equals("settings_browser_javascript"))
        {
            if(newValue.toString().equals("true"))
            {
                prefs.putBoolean("settings_browser_javascript", true);
            } else
            {
                prefs.putBoolean("settings_browser_javascript", false);
            }
        }

        if (preference.getKey().equals("settings_browser_geolocation"))
        {
            if(newValue.toString().equals("true"))
            {
                prefs.putBoolean("settings_browser_geolocation", true);
            } else
            {
                prefs.putBoolean("settings_browser_geolocation", false);
            }
        }

        if (preference.getKey().equals("settings_browser_geolocation_save"))
        {
            if(newValue.toString().equals("true"))
            {
                prefs.putBoolean("settings_browser_geolocation_save", true);
            } else
            {
                prefs.putBoolean("settings_browser_geolocation_save", false);
            }
        }

        // Only the three listed names are written. Any other value leaves the stored scheme as it
        // was, but the restart below still runs because it sits outside this if chain.
        if (preference.getKey().equals("settings_browser_window_color_scheme"))
        {
            if(newValue.toString().equals("Red"))
            {
                prefs.putString("settings_browser_window_color_scheme", "Red");
            } else if(newValue.toString().equals("Blue"))
            {
                prefs.putString("settings_browser_window_color_scheme", "Blue");
            } else if(newValue.toString().equals("Purple"))
            {
                prefs.putString("settings_browser_window_color_scheme", "Purple");
            }

            // Force restart on color scheme change
            // Inform the user about restarting the app
            Toast.makeText(fragment.getActivity(), "Restarting Hover Browser", Toast.LENGTH_LONG).show();

            /*** RESTART APP ***/
            final int PendingIntentId = 123456;
            // Relaunch sequence: an alarm is set to start BrowserWindowLauncher about 100 ms from
            // now. Then the open BrowserWindow windows are closed and the current activity is
            // finished.
            Intent intent = new Intent(fragment.getActivity(), BrowserWindowLauncher.class);
            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code and
            // an equal intent before this one is created, so repeated scheme changes leave only
            // the newest one pending.
            PendingIntent pendingIntent = PendingIntent.getActivity(fragment.getActivity(), PendingIntentId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager)fragment.getActivity().getSystemService(Context.ALARM_SERVICE);
            // AlarmManager.RTC counts in wall-clock time, hence System.currentTimeMillis(). An RTC
            // alarm does not wake a sleeping device.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
            StandOutWindow.closeAll(fragment.getActivity(), BrowserWindow.class);
            // finish() only schedules the activity to close, so execution goes on to the homepage
            // check and to the commit below, which saves the new scheme.
            fragment.getActivity().finish();
        }

        if (preference.getKey().equals("settings_browser_homepage"))
        {
            // Save new selected state direct to shared preferences
            prefs.putString("settings_browser_homepage", newValue.toString());
        }

        // Commit all changes and continue
        prefs.commit();

        // Returning true also lets the preference framework store newValue in the preference's own
        // storage and update what it shows. Returning false would reject the change.
        return true;
    }

}
