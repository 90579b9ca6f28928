/*
 * Shows the app's preference screen from R.xml.preferences and wires its entries to two shared
 * listeners: value changes go to a SettingsChangeListener and taps go to a SettingsClickListener,
 * both built with this fragment. The options menu is rebuilt on each prepare with a share action
 * carrying fixed text. showImportDialog and createBrowserAdapter repeat ImportFragment's browser
 * picker, here through BrowserItemAdapter and ImportDialogClickListener. When a nested preference
 * screen is clicked, applyDialogTheme colors its dialog's action bar from the saved window color
 * scheme and attaches a DialogDismissListener around the up button.
 */
package com.welvivan.hoverbrowser.screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ShareActionProvider;
import android.widget.Toast;

import com.welvivan.hoverbrowser.R;
import com.welvivan.hoverbrowser.UI.TextSizePreference;
import com.welvivan.hoverbrowser.data.BrowserEntry;
import com.welvivan.hoverbrowser.util.AppUtils;
import com.welvivan.hoverbrowser.util.ThemeHelper;

import java.util.ArrayList;

public class SettingsFragment extends PreferenceFragment {

    /**
     * Assigned in onPrepareOptionsMenu and null before that. updateShareIntent skips it while it
     * is null.
     */
    private ShareActionProvider shareProvider;

    /**
     * One listener instance each, shared by every preference wired below. Both hold a reference to
     * this fragment.
     */
    private Preference.OnPreferenceChangeListener changeListener = new SettingsChangeListener(this) ;
    private Preference.OnPreferenceClickListener clickListener = new SettingsClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);

        final SharedPreferences prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);

        // Must run before the findPreference calls. Each lookup and cast below expects that key to
        // exist in R.xml.preferences with that preference type.
        this.addPreferencesFromResource(R.xml.preferences);

        CheckBoxPreference forceIncognitoPreference = (CheckBoxPreference) findPreference("settings_browser_force_incognito");
        CheckBoxPreference readOnlyModePreference = (CheckBoxPreference) findPreference("settings_browser_read_only_mode");
        CheckBoxPreference javascriptPreference = (CheckBoxPreference) findPreference("settings_browser_javascript");
        CheckBoxPreference cookiesPreference = (CheckBoxPreference) findPreference("settings_browser_cookies");
        CheckBoxPreference geolocationPreference = (CheckBoxPreference) findPreference("settings_browser_geolocation");
        CheckBoxPreference geolocationSavePreference = (CheckBoxPreference) findPreference("settings_browser_geolocation_save");
        ListPreference windowColorSchemePreference = (ListPreference) findPreference("settings_browser_window_color_scheme");
        Preference sendToBrowserPreference = findPreference("settings_browser_send_to_browser");
        Preference clearHistoryPreference = findPreference("settings_browser_clear_history");
        Preference clearBookmarksPreference = findPreference("settings_browser_clear_bookmarks");
        EditTextPreference homepagePreference = (EditTextPreference) findPreference("settings_browser_homepage");
        Preference applicationInfoPreference = findPreference("settings_application_info");
        Preference licensesPreference = findPreference("settings_application_licenses");
        Preference whatsNewPreference = findPreference("settings_application_new");
        Preference viewHistoryPreference = findPreference("settings_browser_view_history");
        Preference viewBookmarksPreference = findPreference("settings_browser_view_bookmarks");
        Preference importBookmarksPreference = findPreference("settings_browser_import_bookmarks");
        Preference importHistoryPreference = findPreference("settings_browser_import_history");
        TextSizePreference textSizePreference = (TextSizePreference) findPreference("settings_browser_text_size");
        CheckBoxPreference loadAsCollapsedPreference = (CheckBoxPreference) findPreference("settings_browser_load_as_collapsed");
        CheckBoxPreference openWindowAfterLoadPreference = (CheckBoxPreference) findPreference("settings_browser_open_after_load");
        Preference viewTutorialPreference = findPreference("settings_view_tutorial");
        Preference leaveAReviewPreference = findPreference("settings_leave_a_review");

        // Shows the homepage stored in the settings file, or config_homepage when none is saved.
        homepagePreference.setText(prefs.getString("settings_browser_homepage", getResources().getString(R.string.config_homepage)));

        // Entries that hold a value (checkboxes, the color list, text size, homepage) go to
        // changeListener. Entries that trigger an action go to clickListener.
        forceIncognitoPreference.setOnPreferenceChangeListener(changeListener);
        readOnlyModePreference.setOnPreferenceChangeListener(changeListener);
        cookiesPreference.setOnPreferenceChangeListener(changeListener);
        javascriptPreference.setOnPreferenceChangeListener(changeListener);
        geolocationPreference.setOnPreferenceChangeListener(changeListener);
        geolocationSavePreference.setOnPreferenceChangeListener(changeListener);
        windowColorSchemePreference.setOnPreferenceChangeListener(changeListener);
        textSizePreference.setOnPreferenceChangeListener(changeListener);

        clearHistoryPreference.setOnPreferenceClickListener(clickListener);
        clearBookmarksPreference.setOnPreferenceClickListener(clickListener);
        homepagePreference.setOnPreferenceChangeListener(changeListener);
        loadAsCollapsedPreference.setOnPreferenceChangeListener(changeListener);
        openWindowAfterLoadPreference.setOnPreferenceChangeListener(changeListener);
        sendToBrowserPreference.setOnPreferenceClickListener(clickListener);
        applicationInfoPreference.setOnPreferenceClickListener(clickListener);
        licensesPreference.setOnPreferenceClickListener(clickListener);
        whatsNewPreference.setOnPreferenceClickListener(clickListener);
        viewHistoryPreference.setOnPreferenceClickListener(clickListener);
        viewBookmarksPreference.setOnPreferenceClickListener(clickListener);
        viewTutorialPreference.setOnPreferenceClickListener(clickListener);
        leaveAReviewPreference.setOnPreferenceClickListener(clickListener);
        importBookmarksPreference.setOnPreferenceClickListener(clickListener);
        importHistoryPreference.setOnPreferenceClickListener(clickListener);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu){
        // Cleared first so that inflating on every prepare doesn't add duplicate items.
        menu.clear();
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.settings_menu, menu);

        MenuItem item = menu.findItem(R.id.about_menu_share);

        // Replaces any icon the menu resource gives this item.
        item.setIcon(this.getResources().getDrawable(R.drawable.ic_action_social_share));

        // Cast assumes the menu item declares a ShareActionProvider. The provider is null if it
        // declares none.
        shareProvider = (ShareActionProvider)item.getActionProvider();

        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hover Browser");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\nCheck out Hover Browser!\n\n" +
         "https://play.google.com/store/apps/details?id=com.example.hoverbrowser \n\n");

        // Hands the intent to the provider, which uses it when the user picks a share target.
        updateShareIntent(sendIntent);
        super.onPrepareOptionsMenu(menu);
    }

    private void updateShareIntent(Intent intent){
        // When there is no provider, the intent is dropped.
        if (shareProvider != null)
            shareProvider.setShareIntent(intent);
    }

    /**
     * Same flow as ImportFragment.showImportDialog. Here the row tap is handled by
     * ImportDialogClickListener, which receives this fragment, the bookmarks flag and the adapter.
     */
    void showImportDialog(final boolean importBookmarks) {
        final ListAdapter adapter = createBrowserAdapter();
        SharedPreferences prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        String colorScheme = prefs.getString("settings_browser_window_color_scheme",
                getActivity().getResources().getString(R.string.config_window_color));

        // No dialog is built when neither browser was found.
        if (adapter.getCount() == 0) {
            Toast.makeText(getActivity(), "No compatible browsers installed", Toast.LENGTH_LONG).show();
        }
        else {
            AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style._AppTheme))
            .setTitle("Import from...")
            .setAdapter(adapter, new ImportDialogClickListener(this, importBookmarks, adapter))
            .setPositiveButton(AppUtils.getString(getActivity(), R.string.dialog_dismiss), null)
            .create();
            // Set before AppUtils.showDialog displays the dialog. System-alert windows need the
            // SYSTEM_ALERT_WINDOW permission.
            dialog.getWindow().setType(LayoutParams.TYPE_SYSTEM_ALERT);

            AppUtils.showDialog(getActivity(), dialog, colorScheme);
        }
    }

    /**
     * Same Chrome-then-stock-browser list as in ImportFragment, wrapped in BrowserItemAdapter with
     * the list passed as both the items and the lookup list.
     */
    private ListAdapter createBrowserAdapter() {
        PackageManager pm = getActivity().getPackageManager();
        ArrayList<BrowserEntry> browsers = new ArrayList<BrowserEntry>();

        // Add chrome
        if (AppUtils.isPackageInstalled("com.android.chrome", pm)) {
            Intent main = new Intent(Intent.ACTION_MAIN, null);
            main.setPackage("com.android.chrome");
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            // Null when the package has no launcher activity. The browser is then left out of the
            // list.
            ResolveInfo info = pm.resolveActivity(main, 0);
            if (info != null)
                browsers.add(new BrowserEntry(getActivity(), info));
        }

        if (AppUtils.isPackageInstalled("com.android.browser", pm)) {
            // Add stock browser
            Intent main = new Intent(Intent.ACTION_MAIN, null);
            main.setPackage("com.android.browser");
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            ResolveInfo info = pm.resolveActivity(main, 0);
            if (info != null)
                browsers.add(new BrowserEntry(getActivity(), info));
        }

        return new BrowserItemAdapter(this, getActivity(), R.layout.listpopup_item_row_white, R.id.txtTitle, browsers, browsers);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preScreen, Preference preference) {
        // Calls super first. applyDialogTheme then works on whatever dialog the screen holds and
        // does nothing if there is none.
        super.onPreferenceTreeClick(preScreen, preference);

        // If the user has clicked on a preference screen, set up the action bar
        // icon but also set the background instead of the default black
        if (preference instanceof PreferenceScreen) {
            // Any exception while theming is caught and ignored, so the dialog keeps its default
            // look.
            try {
                SharedPreferences prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
                String colorScheme = prefs.getString("settings_browser_window_color_scheme",
                        getActivity().getResources().getString(R.string.config_window_color));
                applyDialogTheme((PreferenceScreen)preference, colorScheme, getActivity());
            }
            catch (Exception x) {

            }
        }

        // Reports the click as not consumed here.
        return false;
    }

    /**
     * Applies the dialog theme for the specified preference screen.
     *
     * @param pref
     *            The preference screen
     */
    public static void applyDialogTheme(PreferenceScreen pref, String colorScheme, Context context) {
        // With no dialog, nothing below runs.
        final Dialog dialog = pref.getDialog();

        if (dialog != null) {
            // Each getActionBar() result is used directly. When called from onPreferenceTreeClick,
            // an exception here is absorbed by that method's catch.
            dialog.getActionBar().setDisplayHomeAsUpEnabled(true);
            // The icon and the background color both come from ThemeHelper, keyed by the color
            // scheme string.
            dialog.getActionBar().setIcon(ThemeHelper.getIcon(colorScheme));
            dialog.getActionBar().setBackgroundDrawable(
                    new ColorDrawable(ThemeHelper.getBackgroundColor(context, colorScheme)));

            // Let's try to find the action bar's up button child view and set an onClick
            // listener on it, its parent or its grandparent
            View upButton = dialog.findViewById(android.R.id.home);

            if (upButton != null) {
                // Built around this dialog and attached to exactly one of the three views chosen
                // below.
                DialogDismissListener listener = new DialogDismissListener(dialog);

                // Picks the listener's target: the grandparent, if the home view sits in a
                // FrameLayout inside a LinearLayout. Otherwise the FrameLayout, if that is the
                // parent. Otherwise the home view itself. The else below pairs with the inner if.
                ViewParent upButtonParent = upButton.getParent();

                if (upButtonParent instanceof FrameLayout) {
                    ViewGroup upButtonGrandparent = (ViewGroup) upButtonParent.getParent();

                    if (upButtonGrandparent instanceof LinearLayout)
                        ((LinearLayout) upButtonGrandparent).setOnClickListener(listener);
                else
                    ((FrameLayout) upButtonParent).setOnClickListener(listener);
                } else
                    upButton.setOnClickListener(listener);
            }
        }
    }
}
