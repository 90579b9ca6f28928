/*
 * Handles taps on the action entries of the settings screen, each identified by its preference
 * key. Since the keys are distinct, one call runs at most one matching block. The blocks clear
 * history or bookmarks through BookmarkStore, show the browser chooser or the import dialog, open
 * app store pages, the tutorial or the bookmark and history lists, or load bundled HTML pages into
 * a BrowserWindow. Every block uses the fragment's activity as its context, so the fragment must
 * be attached when a click arrives.
 */
package com.welvivan.hoverbrowser.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.widget.Toast;

import com.welvivan.hoverbrowser.BookmarksListActivity;
import com.welvivan.hoverbrowser.BrowserChooserDialog;
import com.welvivan.hoverbrowser.HistoryListActivity;
import com.welvivan.hoverbrowser.R;
import com.welvivan.hoverbrowser.TutorialActivity;
import com.welvivan.hoverbrowser.Windows.BrowserWindow;
import com.welvivan.hoverbrowser.data.BookmarkStore;
import com.welvivan.hoverbrowser.util.AppUtils;

class SettingsClickListener implements Preference.OnPreferenceClickListener
{
    final SettingsFragment fragment;

    SettingsClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // History and Bookmark Stuff
        if(preference.getKey().equals("settings_browser_clear_history"))
        {
            // A new BookmarkStore is created for each click and dropped afterwards. The
            // confirmation toast appears only after clearHistory returns without throwing.
            BookmarkStore bookmarkStore = new BookmarkStore(fragment.getActivity());
            bookmarkStore.clearHistory();
            Toast.makeText(fragment.getActivity(), AppUtils.getString(fragment.getActivity(), R.string.settings_toast_cleared_history), Toast.LENGTH_LONG).show();
        }

        if(preference.getKey().equals("settings_browser_clear_bookmarks"))
        {
            BookmarkStore bookmarkStore = new BookmarkStore(fragment.getActivity());
            bookmarkStore.clearBookmarks();
            Toast.makeText(fragment.getActivity(), AppUtils.getString(fragment.getActivity(), R.string.settings_toast_cleared_bookmarks), Toast.LENGTH_LONG).show();
        }

        if(preference.getKey().equals("settings_browser_send_to_browser"))
        {
            new BrowserChooserDialog(fragment.getActivity()).show();
        }

        // Open Google PlayStore
        if(preference.getKey().equals("settings_leave_a_review"))
        {
            // The store link is built from this app's own package name, so it points at whatever
            // package the app is built under.
            String appPackageName = fragment.getActivity().getPackageName();
            // The market: scheme needs an installed app store to handle it. When none resolves,
            // startActivity throws ActivityNotFoundException and the same page is opened as a web
            // URL instead.
            try
            {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe)
            {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }

        // App Info Opens PlayStore
        if(preference.getKey().equals("settings_application_info"))
        {
            // Unlike the review entry, there is no web fallback here. Without a handler for
            // market: URIs, only a toast is shown.
            Uri marketUri = Uri.parse("market://search?q=pub:Sample Developer");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
            try
            {
                fragment.startActivity(marketIntent);
            } catch (ActivityNotFoundException e)
            {
                // Play Store not installed
                Toast.makeText(fragment.getActivity(), AppUtils.getString(fragment.getActivity(), R.string.settings_toast_play_store_not_installed), Toast.LENGTH_LONG).show();
            }
        }

        // View our Tutorial from the beginning till the end
        if(preference.getKey().equals("settings_view_tutorial"))
        {
            Intent intentTutorial = new Intent(fragment.getActivity(), TutorialActivity.class);
            // FLAG_ACTIVITY_NEW_TASK places the tutorial in a task chosen by its own affinity
            // rather than on top of the settings activity.
            intentTutorial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intentTutorial);
        }

        // Licenses
        if (preference.getKey().equals("settings_application_licenses"))
        {
            // Open the license file inside the assets folder
            BrowserWindow.openUrl(fragment.getActivity(), "file:///android_asset/licenses.html");
        }
        // Changes
        if (preference.getKey().equals("settings_application_new"))
        {
            // Open the changelog file inside the assets folder
            BrowserWindow.openUrl(fragment.getActivity(), "file:///android_asset/changelog.html");
        }

        // Import Bookmarks
        if (preference.getKey().equals("settings_browser_import_bookmarks"))
        {
            // The argument selects bookmarks when true and history when false, matching the
            // import-history block below.
            fragment.showImportDialog(true);
        }
        // Import History
        if (preference.getKey().equals("settings_browser_import_history"))
        {
            fragment.showImportDialog(false);
        }

        // Bookmarks
        if (preference.getKey().equals("settings_browser_view_bookmarks"))
        {
            // Any exception from starting the list activity is caught, not only
            // ActivityNotFoundException, and is reported with the settings_toast_close_windows
            // message instead of crashing.
            try {
                // Bookmarks
                Intent bookmarksListIntent = new Intent(fragment.getActivity(), BookmarksListActivity.class);
                bookmarksListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(bookmarksListIntent);
            }
            catch (Exception e)
            {
                // Display Toast
                Toast.makeText(fragment.getActivity(), AppUtils.getString(fragment.getActivity(), R.string.settings_toast_close_windows), Toast.LENGTH_LONG).show();
            }
        }

        // History
        if (preference.getKey().equals("settings_browser_view_history"))
        {
            // The same guarded launch as the bookmarks list, with HistoryListActivity as the
            // target.
            try
            {
                // History
                Intent historyListIntent = new Intent(fragment.getActivity(), HistoryListActivity.class);
                historyListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(historyListIntent);

            }
            catch (Exception e)
            {
                // Display Toast
                Toast.makeText(fragment.getActivity(), AppUtils.getString(fragment.getActivity(), R.string.settings_toast_close_windows), Toast.LENGTH_LONG).show();
            }
        }

        // Returns false for every key, including the ones handled above, so the framework treats
        // the click as unhandled and continues with its default handling, such as firing an intent
        // attached to the preference.
        return false;
    }

}
