/*
 * Robolectric tests that drive the settings screen, the tutorial, the bookmark and history lists
 * and the print screen through their preferences, dialogs and views. Each test then checks what
 * landed in the "settings" shared preferences, the BookmarkStore, started activities, toasts or
 * browser windows. Windows are reached through Host, which delivers the services the app started.
 * The StandOut window registry is replaced before every test, so windows opened in one test are
 * not seen by the next. The click helpers idle the main looper, so the work each step posted has
 * run before the next assertion.
 */
package com.welvivan.hoverbrowser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.*;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.*;

import com.welvivan.hoverbrowser.Windows.BrowserWindow;
import com.welvivan.hoverbrowser.data.*;
import com.welvivan.hoverbrowser.screens.SettingsFragment;
import com.welvivan.hoverbrowser.stubs.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import wei.mark.standout.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened in noWindows and closed in closeStore, so each test can write rows through it and
     * read back what the screens saved.
     */
    final BookmarkStore store = new BookmarkStore(app);
    final Host host = new Host();
    /**
     * Set by settingsScreen; tests that check the theme, the options menu or finishing read it
     * after that call.
     */
    SettingsActivity activity;

    @Before
    public void noWindows() {
        // As from N on, a world-readable settings file throws: the screens must keep it private.
        app.getApplicationInfo().targetSdkVersion = android.os.Build.VERSION_CODES.N;
        // StandOutWindow keeps the registry in a static field, so each test starts from a new one
        // rather than one left by an earlier test.
        ReflectionHelpers.setStaticField(StandOutWindow.class, "registry", new WindowRegistry());
        store.open();
    }

    @After
    public void closeStore() {
        store.close();
    }

    /** Opened only when read, so that the screens are the first to open the file. */
    SharedPreferences settings() {
        return app.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    SettingsFragment settingsScreen() {
        // setup runs the activity through create, start, resume and visible, so its fragment is
        // attached by the time it is looked up under android.R.id.content.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    static Preference click(SettingsFragment screen, String key) {
        Preference preference = screen.findPreference(key);
        // Clicking with the screen as parent takes the path a tap takes: a toggle flips and saves,
        // and a DialogPreference shows its dialog.
        preference.performClick(screen.getPreferenceScreen());
        idle();
        return preference;
    }

    /**
     * Pressing the dialog's positive button is what makes a DialogPreference keep the value edited
     * in it; idling then lets the posted work run.
     */
    static void confirm(DialogPreference preference) {
        ((AlertDialog) preference.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    BrowserWindow window() throws Exception {
        return (BrowserWindow) host.deliver();
    }

    static String loaded(BrowserWindow window, int id) {
        // Each page's WebView carries its window id as its tag, so the one id both picks the
        // window and finds the view inside it.
        return shadowOf((WebView) window.getWindow(id).findViewWithTag(id)).getLastLoadedUrl();
    }

    static String url(Object entry) {
        return ((BookmarkItem) entry).getUrl();
    }

    static void install(String pkg, IntentFilter filter) {
        // The activity name is built as pkg plus ".Main"; sendToBrowserSavesTheChosenBrowser
        // expects that same flattened name back.
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void settingsOpenInEachColourScheme() {
        String[] schemes = {"Red", "Blue", "Purple"};
        // Index i pairs a saved scheme name with the theme the activity must pick for it.
        int[] themes = {R.style.AppTheme1, R.style.AppTheme_blue, R.style.AppTheme_purple};
        for (int i = 0; i < 3; i++) {
            // commit writes synchronously, so the scheme is saved before the activity is built and
            // reads it.
            settings().edit().putString("settings_browser_window_color_scheme", schemes[i]).commit();
            SettingsFragment screen = settingsScreen();
            assertEquals(themes[i], activity.getThemeResId());
            // The homepage field must still show its default under every theme.
            assertEquals("https://www.google.com/",
                    ((EditTextPreference) screen.findPreference("settings_browser_homepage")).getText());
        }
    }

    @Test
    public void eachToggleIsSavedToSettings() {
        SettingsFragment screen = settingsScreen();
        for (String key : new String[] {"force_incognito", "read_only_mode", "javascript", "cookies", "geolocation",
                "geolocation_save", "load_as_collapsed", "open_after_load"}) {
            key = "settings_browser_" + key;
            // Reading the state before the click makes the check hold whatever default each box
            // has.
            boolean before = ((CheckBoxPreference) screen.findPreference(key)).isChecked();
            click(screen, key);
            // The saved value is read with the old state as fallback, so a key the click never
            // wrote makes the check fail.
            assertEquals(key, !before, settings().getBoolean(key, before));
        }
    }

    @Test
    public void textSizeHomepageAndJavascriptReachTheNextWindow() throws Exception {
        SettingsFragment screen = settingsScreen();
        // One click must turn JavaScript off, which the window's settings are checked for at the
        // end.
        click(screen, "settings_browser_javascript");
        DialogPreference size = (DialogPreference) click(screen, "settings_browser_text_size");
        // The seek bar is the first child of the dialog's bar container.
        ViewGroup bar = (ViewGroup) size.getDialog().findViewById(R.id.seekBarPrefBarContainer);
        ((SeekBar) bar.getChildAt(0)).setProgress(12);
        confirm(size);
        EditTextPreference homepage = (EditTextPreference) click(screen, "settings_browser_homepage");
        homepage.getEditText().setText("https://example.org/");
        confirm(homepage);
        // The size is kept as a string, and the window built below reads it as the font size 20.
        assertEquals("20", settings().getString("settings_browser_text_size", null));

        // The window is opened only after every setting is saved, so it reads them all when it is
        // built.
        BrowserWindow.open(app);
        BrowserWindow window = window();
        assertEquals("https://example.org/", loaded(window, 0));
        WebSettings page = ((WebView) window.getWindow(0).findViewWithTag(0)).getSettings();
        assertEquals(20, page.getDefaultFontSize());
        assertFalse(page.getJavaScriptEnabled());
    }

    @Test
    public void colourChangeClosesWindowsRestartsAndRecoloursTheNextWindow() throws Exception {
        BrowserWindow.open(app);
        BrowserWindow window = window();
        SettingsFragment screen = settingsScreen();
        Dialog colours = ((DialogPreference) click(screen, "settings_browser_window_color_scheme")).getDialog();
        // Item 1 of the colour list is the scheme saved as "Blue", as the next assertion shows.
        shadowOf((AlertDialog) colours).clickOnItem(1);
        idle();
        assertEquals("Blue", settings().getString("settings_browser_window_color_scheme", null));
        assertEquals("Restarting Hover Browser", ShadowToast.getTextOfLatestToast());
        // The colour change finishes the settings screen and schedules an alarm whose
        // PendingIntent starts BrowserWindowLauncher, the restart the toast announces.
        assertTrue(activity.isFinishing());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(BrowserWindowLauncher.class.getName(), shadowOf(shadowOf(alarms).getNextScheduledAlarm()
                .operation).getSavedIntent().getComponent().getClassName());
        // The colour change queued more service intents; delivering them closes the open window,
        // while the service object stays the same.
        window();
        assertFalse(window.isExistingId(0));

        BrowserWindow.open(app);
        window();
        // The new window reuses id 0, and its host view's background now has the blue scheme's
        // colour.
        assertEquals(app.getResources().getColor(R.color.apptheme_color_blue),
                ((ColorDrawable) window.getWindow(0).findViewById(R.id.browserhost).getBackground()).getColor());
    }

    @Test
    public void viewHistoryBookmarksAndTutorial() {
        SettingsFragment screen = settingsScreen();
        String[] keys = {"settings_browser_view_history", "settings_browser_view_bookmarks", "settings_view_tutorial"};
        // Clicking keys[i] must start screens[i].
        Class[] screens = {HistoryListActivity.class, BookmarksListActivity.class, TutorialActivity.class};
        for (int i = 0; i < 3; i++) {
            click(screen, keys[i]);
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void licensesAndWhatsNewOpenInAWindow() throws Exception {
        SettingsFragment screen = settingsScreen();
        click(screen, "settings_application_licenses");
        click(screen, "settings_application_new");
        BrowserWindow window = window();
        // Each click opens its own window in the same service: the licenses get id 0 and the
        // changelog id 1.
        assertEquals("file:///android_asset/licenses.html", loaded(window, 0));
        assertEquals("file:///android_asset/changelog.html", loaded(window, 1));
    }

    @Test
    public void reviewAndApplicationInfoOpenTheStore() {
        SettingsFragment screen = settingsScreen();
        click(screen, "settings_leave_a_review");
        assertEquals("market://details?id=com.welvivan.hoverbrowser", shadowOf(app).getNextStartedActivity().getDataString());
        click(screen, "settings_application_info");
        assertEquals("market://search?q=pub:Sample Developer", shadowOf(app).getNextStartedActivity().getDataString());

        // no store app: the review opens the store's web page, application info only says so
        shadowOf(app).checkActivities(true);
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // so the market: intents fail from here on; the review falls back to the web page, while
        // application info only shows a toast.
        click(screen, "settings_leave_a_review");
        assertEquals("http://play.google.com/store/apps/details?id=com.welvivan.hoverbrowser",
                shadowOf(app).getNextStartedActivity().getDataString());
        click(screen, "settings_application_info");
        assertEquals("Play Store is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendToBrowserSavesTheChosenBrowser() {
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        // A browser that handles http VIEW intents, so it is offered in the chooser.
        install("org.example.browser", view);
        click(settingsScreen(), "settings_browser_send_to_browser");

        Dialog chooser = ShadowDialog.getLatestDialog();
        // The chooser's list is the first child of its content view.
        ListView list = (ListView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are ResolveInfos, so the click goes to the installed package's row wherever it
            // sits.
            if (((ResolveInfo) list.getItemAtPosition(i)).activityInfo.packageName.equals("org.example.browser")) {
                shadowOf(list).performItemClick(i);
            }
        }
        // The choice is saved as the flattened component name, package/class.
        assertEquals("org.example.browser/org.example.browser.Main", settings().getString("settings_browser_send_to_browser", null));
        assertFalse(chooser.isShowing());
    }

    @Test
    public void importDialogImportsBookmarksAndHistory() {
        // Registers BrowserProviderStub under the authority the import reads from.
        Robolectric.setupContentProvider(BrowserProviderStub.class, "com.android.chrome.browser");
        for (int bookmark = 0; bookmark < 2; bookmark++) {
            ContentValues row = new ContentValues();
            row.put("title", "Page");
            row.put("url", "https://page" + bookmark + ".com/");
            // Row 0 has bookmark 0 and row 1 has bookmark 1, so the import must put page1 among
            // the bookmarks and page0 in the history.
            row.put("bookmark", bookmark);
            app.getContentResolver().insert(Uri.parse("content://com.android.chrome.browser/bookmarks"), row);
        }
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        install("com.android.chrome", launcher);
        // AsyncTask work then runs on the calling thread, so each import is done by the time idle
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        SettingsFragment screen = settingsScreen();
        for (String key : new String[] {"settings_browser_import_bookmarks", "settings_browser_import_history"}) {
            click(screen, key);
            // Picks the first entry of the dialog the click opened.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            idle();
        }
        assertEquals("https://page1.com/", url(store.getBookmarks().get(0)));
        assertEquals("https://page0.com/", url(store.getHistory().get(0)));
    }

    @Test
    public void shareMenuItemSharesTheApp() {
        settingsScreen();
        MenuItem share = shadowOf(activity).getOptionsMenu().findItem(R.id.about_menu_share);
        assertTrue(share.getActionProvider() instanceof ShareActionProvider);
        // The share intent is read from the chooser model behind the default share history file.
        Intent intent = ActivityChooserModel.get(activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("Hover Browser"));
    }

    @Test
    public void tutorialShowsSixPagesWithDepthTransitionAndLastPageOpensAWindow() throws Exception {
        BrowserWindow.open(app);
        window();
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.pager);
        int[] titles = {R.id.firsttext, R.id.second_text_title, R.id.third_text_title, R.id.fourth_text_title,
                R.id.fifth_text_title, R.id.sixth_text_title};
        for (int i = 0; i < 6; i++) {
            // No smooth scroll, so each page is current at once and idle only has to lay it out.
            pager.setCurrentItem(i, false);
            idle();
            assertNotNull(pager.findViewById(titles[i]));
        }
        // The button on the last page, which is still current after the loop.
        pager.findViewById(R.id.imageButton).performClick();
        assertTrue(tutorial.isFinishing());
        // One window was open before the tutorial, and the last page leaves exactly one: id 0
        // exists and id 1 does not.
        BrowserWindow window = window();
        assertTrue(window.isExistingId(0));
        assertFalse(window.isExistingId(1));

        // the next page comes in from behind: half way it is half faded and 7/8 of its size
        pager.setCurrentItem(0, false);
        idle();
        pager.beginFakeDrag();
        // Dragging left by half the pager's width brings the second page half way in.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        View next = pager.findViewById(R.id.second_text_title);
        // The transform is set on the page's root, the pager's direct child, so the loop climbs
        // there from the title.
        while (next.getParent() != pager) {
            next = (View) next.getParent();
        }
        assertEquals(0.5f, next.getAlpha(), 0.01f);
        assertEquals(0.875f, next.getScaleX(), 0.01f);
    }

    @Test
    public void listsShowOpenAndDeleteTheirEntries() throws Exception {
        for (int i = 0; i < 3; i++) {
            store.addBookmark("B", "https://b" + i + ".com/");
            store.addHistory("H", "https://h" + i + ".com/");
        }
        Class[] lists = {BookmarksListActivity.class, HistoryListActivity.class};
        // n is 0 for bookmarks and 1 for history, matching both lists and the store read at the
        // end; the second list's row opens window 1, because window 0 from the first list stays
        // open.
        for (int n = 0; n < 2; n++) {
            ListView list = ((ListActivity) Robolectric.buildActivity(lists[n]).setup().get()).getListView();
            assertEquals(3, list.getCount());
            // Row 2 is the one that must survive the two deletes.
            String first = url(list.getItemAtPosition(0)), kept = url(list.getItemAtPosition(2));
            shadowOf(list).performItemClick(0);
            assertEquals(first, loaded(window(), n));

            // A lower row first, then a higher one: exactly those two go.
            list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
            // After the long press on row 1 started the choice action mode, this click adds row 0
            // to the selection instead of opening it; the mode's delete item then removes both
            // rows from the list and from the store.
            shadowOf(list).performItemClick(0);
            ((ActionMode) ReflectionHelpers.getField(list, "mChoiceActionMode")).getMenu()
                    .performIdentifierAction(R.id.delete, 0);
            List left = n == 0 ? store.getBookmarks() : store.getHistory();
            assertEquals(1, list.getCount());
            assertEquals(1, left.size());
            assertEquals(kept, url(left.get(0)));
        }
    }

    @Test
    public void printShowsTheSavedPagePrintsItAndDeletesIt() throws Exception {
        File mht = File.createTempFile("page", ".mht");
        ActivityController<PrintActivity> print = Robolectric.buildActivity(PrintActivity.class,
                new Intent(app, PrintActivity.class).putExtra("mht", mht.getPath())).setup();
        WebView page = (WebView) ((ViewGroup) print.get().findViewById(R.id.contentFrame)).getChildAt(0);
        assertEquals("file://" + mht.getPath(), shadowOf(page).getLastLoadedUrl());
        print.get().findViewById(R.id.printButton).performClick();
        ShadowPrintManager printer = Shadow.extract(print.get().getSystemService(Context.PRINT_SERVICE));
        assertEquals("Hover Browser Document", printer.jobs.get(0));
        // Pausing and stopping the screen deletes the saved page file it showed.
        print.pause().stop();
        assertFalse(mht.exists());

        // Without the mht extra the screen finishes at once.
        assertTrue(Robolectric.buildActivity(PrintActivity.class).setup().get().isFinishing());
    }
}
