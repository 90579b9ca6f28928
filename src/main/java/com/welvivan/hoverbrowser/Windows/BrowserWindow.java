/*
 * Runs floating browser windows as a StandOut window service. onCreate builds the shared helpers:
 * the Volley queue, image cache, handler, fade animations and settings preferences.
 * createAndAttachView builds one window's WebView and toolbar and wires them to listener classes
 * that call back into this service, and onClose tears that WebView down. Windows open when request
 * codes sent through sendData reach onReceiveData, which sets the shared startUrl field and calls
 * show, so the next createAndAttachView loads that URL. Each WebView is tagged with its window id
 * and found again with findViewWithTag(id); window size is saved on close and read back in
 * getParams.
 */
package com.welvivan.hoverbrowser.Windows;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.welvivan.hoverbrowser.FullscreenListener;
import com.welvivan.hoverbrowser.IconListAdapter;
import com.welvivan.hoverbrowser.LabeledValue;
import com.welvivan.hoverbrowser.R;
import com.welvivan.hoverbrowser.SettingsActivity;
import com.welvivan.hoverbrowser.data.BookmarkAdapter;
import com.welvivan.hoverbrowser.data.BookmarkStore;
import com.welvivan.hoverbrowser.data.ImageCache;
import com.welvivan.hoverbrowser.util.AppUtils;
import com.welvivan.hoverbrowser.util.LinkHandler;
import com.welvivan.hoverbrowser.util.ThemeHelper;
import com.welvivan.hoverbrowser.util.UrlFormatter;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import wei.mark.standout.StandOutWindow;
import wei.mark.standout.WindowUtils;
import wei.mark.standout.constants.StandOutFlags;
import wei.mark.standout.ui.WindowLayout;

public class BrowserWindow extends StandOutWindow {
    static String appWidgetKey = "app_widget";
    static String intentUrlKey = "intent_url";
    private static String appIconKey = "app_icon";
    /**
     * Shared by every window: an empty value means the next window loads the homepage.
     * onReceiveData sets it, and onShow and createAndAttachView read it.
     */
    public String startUrl = "";
    ImageCache imageCache;
    BookmarkStore bookmarkStore;
    /**
     * Built once, from the suggestions present when the first window is created, and reused by
     * every later window.
     */
    BookmarkAdapter suggestionAdapter;
    SharedPreferences preferences;
    Context context;
    Service service = this;
    private Handler handler;
    private RequestQueue requestQueue;
    private boolean hasAutoCollapsed = false;
    private WindowManager windowManager;
    private AlertDialog dialog;
    private Animation fadeOutAnimation;
    private Animation fadeInAnimation;
    /**
     * Built on the first createAndAttachView and shared by all windows' popup menus.
     */
    private ArrayList menuItems;

    public static void open(Context context) {
        // Request code 3 reaches onReceiveData, which clears startUrl and shows a window under a
        // fresh unique id, so the homepage is loaded.
        sendData(context, BrowserWindow.class, -2, 3, new Bundle(), null, -2);

    }

    public static void openUrl(Context context, String url) {
        Bundle extras = new Bundle();
        extras.putString(intentUrlKey, url);

        // Request code 7 makes onReceiveData copy the URL from intentUrlKey into startUrl before
        // showing a new window.
        sendData(context, BrowserWindow.class, -2, 7, extras, null, -2);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityManager mgr = (ActivityManager)
                service.getSystemService(ACTIVITY_SERVICE);
        // The memory class is in megabytes; for example, 128 becomes 128 * 1024 * 1024 = 134217728
        // bytes, and the whole amount is handed to the image cache.
        int memoryClass = mgr
                .getMemoryClass();
        int memoryForCache = memoryClass * 1024 * 1024;

        requestQueue = Volley.newRequestQueue(this);

        imageCache = new ImageCache(service, "cacheDir", memoryForCache
                , Bitmap.CompressFormat.PNG, 60);
        // Created during onCreate, so posted runnables run on the service's main thread.
        handler = new Handler();
        context = service;
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        fadeOutAnimation = AnimationUtils.loadAnimation(service, android.R.anim.fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(service, android.R.anim.fade_in);

        // 100 ms makes both fades short.
        fadeOutAnimation.setDuration(100);
        fadeInAnimation.setDuration(100);
        preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onShow(int id, final WindowLayout window) {
        super.onShow(id, window);

        String currentColor = preferences.getString("settings_browser_window_color_scheme", context.getResources
                ().getString(R.string.config_window_color));

        setIcon(id, ThemeHelper.getWindowIcon(service, currentColor));
        setTitle(id, "Hover Browser");

        boolean wasCollapsed = preferences.getBoolean("settings_browser_load_as_collapsed",
                context.getResources().getBoolean(R.bool.config_load_as_collapsed));

        // Auto-collapse needs three things: the load-as-collapsed setting is on, a start URL was
        // supplied, and hasAutoCollapsed is still false. A plain homepage window is never
        // collapsed.
        if (hasAutoCollapsed == false && wasCollapsed == true && !TextUtils.isEmpty(startUrl)) {

            try {
                // Windows already marked hidden are not collapsed again. A failed lookup of the
                // window or its data is swallowed, so showing goes on.
                if (!getWindow(id).data.getBoolean("isHidden")) {
                    scheduleAutoCollapse(id);
                }

            } catch (Exception ex) {

            }
        }

        SharedPreferences.Editor editor = preferences.edit();

        final String packageName = getApplicationContext().getPackageName();
        boolean notified = preferences.getBoolean("Modified", false);

        if (packageName.equalsIgnoreCase("com.welvivan.hoverbrowser")) {
            com.b.a.d.a(this);
        } else {

            // The dialog is built at most once per service instance, and only while the Modified
            // preference is false. TYPE_SYSTEM_ALERT lets it appear over other apps from a service
            // that has no activity.
            if (dialog == null && notified == false) {
                editor.putBoolean("Modified", true);

                dialog = new AlertDialog.Builder(new ContextThemeWrapper(service, R.style
                        ._AppTheme))
                        .setTitle(AppUtils.getString(service, R.string.launcher_not_my_package_title))
                        .setIconAttribute(android.R.attr.alertDialogIcon)
                        .setMessage(AppUtils.getString(service, R.string.launcher_not_my_package))
                        .setPositiveButton(AppUtils.getString(service, R.string.dialog_dismiss), null)
                        .create();

                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                AppUtils.showDialog(service, dialog, currentColor);
            }
        }
        return false;

    }

    @Override
    public int getHiddenIcon() {

        // Returning 0 supplies no hidden-state icon.
        return 0;
    }


    /*
     * Size the window for the current screen.
     */

    @Override
    public StandOutLayoutParams getParams(int id, WindowLayout window) {
        Log.d("HoverBrowser", "getParams");

        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        //Used for sizing the browser window based on screen size.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        SharedPreferences prefs = service.getSharedPreferences("BrowserWindow", Context
                .MODE_PRIVATE);
        int savedWidth = prefs.getInt("Width", 0);
        int savedHeight = prefs.getInt("Height", 0);

        // The saved size is compared with the current orientation. A width saved in landscape, for
        // example 1100 on a 1080-wide portrait screen, is rejected and the presets are used
        // instead.
        if (savedHeight == 0 || savedWidth == 0 || savedWidth > width || savedHeight > height) {
            if (width < height) {
                if (width <= 1080 && width > 720 && height <= 1920 && height > 1280) {
                    Log.d("HoverBrowser", "1080p screen");
                    // Example: a 1080x1920 portrait screen with no saved size gets a 1000x1700
                    // window, with no status-bar deduction.
                    return new StandOutLayoutParams(id, 1000, 1700, Integer.MIN_VALUE, Integer.MIN_VALUE);
                } else if (width <= 720 && width > 480 && height <= 1280 && height > 800) {
                    Log.d("HoverBrowser", "720p screen");
                    // Example: on a 720x1280 screen with a 50 px status bar, the window is
                    // 450x650.
                    return new StandOutLayoutParams(id, 500 - getStatusBarHeight(), 700 - getStatusBarHeight(), Integer.MIN_VALUE, Integer.MIN_VALUE);
                } else if (width <= 480 && height <= 800) {
                    Log.d("HoverBrowser", "480p screen");
                    return new StandOutLayoutParams(id, 350 - getStatusBarHeight(), 350 - getStatusBarHeight(), Integer.MIN_VALUE, Integer.MIN_VALUE);
                } else {
                    Log.d("HoverBrowser", "Unknown screen size");
                    // Screens that match none of the ranges, such as a 1440-wide portrait display,
                    // fall through to 250x250 minus the status bar height.
                    return new StandOutLayoutParams(id, 250 - getStatusBarHeight(), 250 - getStatusBarHeight(), Integer.MIN_VALUE, Integer.MIN_VALUE);
                }
            } else {
                if (width <= 1920 && width > 1280 && height <= 1280 && height > 720) {
                    Log.d("HoverBrowser", "1080p landscape");
                    return new StandOutLayoutParams(id, 1100 - getStatusBarHeight(), 900 - getStatusBarHeight(), Integer.MIN_VALUE, Integer.MIN_VALUE);
                } else if (width <= 1280 && width > 800 && height <= 720 && height > 480) {
                    Log.d("HoverBrowser", "720p landscape");
                    return new StandOutLayoutParams(id, 700 - getStatusBarHeight(), 500 - getStatusBarHeight(), Integer.MIN_VALUE, Integer.MIN_VALUE);
                } else if (width <= 800 && height <= 480) {
                    Log.d("HoverBrowser", "480p landscape");
                    return new StandOutLayoutParams(id, 350 - getStatusBarHeight(), 350 - getStatusBarHeight(), Integer.MIN_VALUE, Integer.MIN_VALUE);
                } else {
                    Log.d("HoverBrowser", "Unknown screen size");
                    return new StandOutLayoutParams(id, 250 - getStatusBarHeight(), 250 - getStatusBarHeight(), Integer.MIN_VALUE, Integer.MIN_VALUE);
                }
            }
        } else {
            // A saved size under 100 px in either dimension is replaced by 200x200. For example, a
            // saved 80x600 opens at 200x200.
            if (savedWidth >= 100 && savedHeight >= 100) {
                return new StandOutLayoutParams(id, savedWidth, savedHeight, Integer.MIN_VALUE, Integer.MIN_VALUE);
            } else {
                return new StandOutLayoutParams(id, 200, 200, Integer.MIN_VALUE, Integer.MIN_VALUE);

            }

        }

    }

    /*
    *   Get the Status Bar height.
    *
    */
    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. If the resource is not
        // found, the id is 0 and the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public String getAppName() {

        return "Hover Browser";
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "SetJavaScriptEnabled", "SetJavaScriptEnabled",
            "SetJavaScriptEnabled"})
    public void createAndAttachView(final int id, final FrameLayout frame) {

        final LayoutInflater inflater = LayoutInflater.from(service);
        final View v = inflater.inflate(R.layout.browser_host, frame, true);

        final LinearLayout hostLayout = (LinearLayout) v.findViewById(R.id.browserhost);
        final LinearLayout topLayout = (LinearLayout) v.findViewById(R.id.browserbar);

        final View videoProgress = inflater.inflate(R.layout.video_loading_progress, null);

        final RelativeLayout webHolder = (RelativeLayout) frame.findViewById(R.id.webholder);
        // Built with the application context rather than the service. It fills the web holder and
        // is found later by its tag.
        final FullscreenListener webView = new FullscreenListener(getApplicationContext());

        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // Every callback that receives only a window id finds this WebView with
        // findViewWithTag(id), so the tag must stay the id.
        webView.setTag(id);
        webHolder.addView(webView);

        final SharedPreferences.Editor editor = preferences.edit();

        boolean isIncognito = preferences.getBoolean(
                "settings_browser_force_incognito", context.getResources().getBoolean(R.bool.config_force_incognito));

        boolean isReadOnly = preferences.getBoolean("settings_browser_read_only_mode", context
                .getResources()
                .getBoolean(R.bool.config_read_only_mode));

        String currentColor = preferences.getString("settings_browser_window_color_scheme", context
                .getResources().getString(R.string.config_window_color));

        String browserComponent = preferences.getString("settings_browser_send_to_browser",
                "");

        ThemeHelper.applyColorScheme(service, hostLayout, currentColor);

        final WebSettings webSettings;

        // The cookie sync manager must exist before configureSettings and onClose use
        // CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(service);
        webSettings = webView.getSettings();

        configureSettings(webSettings);

        if (!isIncognito) {
            // The favicon database is opened only outside incognito, in the app's private icons
            // directory.
            WebIconDatabase.getInstance().open(this.getDir("icons", MODE_PRIVATE).getPath());
        }

        final AutoCompleteTextView edit = (AutoCompleteTextView) hostLayout.findViewById(R.id
                .browseredit);
        final ImageView refresh = (ImageView) hostLayout.findViewById(R.id.refresh);
        final ImageView back = (ImageView) hostLayout.findViewById(R.id.back);
        final ImageView menu = (ImageView) hostLayout.findViewById(R.id.menu);
        final Animation rotateRefresh = AnimationUtils.loadAnimation(service, R.anim.rotate);

        if (bookmarkStore == null) {
            bookmarkStore = new BookmarkStore(service);
        }
        // Opened once for each window that is created; onClose closes it.
        bookmarkStore.open();

        //Retrieve the entries from the store to display in the autotext
        ArrayList bookmarks = (ArrayList) bookmarkStore.getSuggestions();

        //Set bookmarks to an autocomplete textview
        if (suggestionAdapter == null) {
            suggestionAdapter = new BookmarkAdapter(service,
                    ThemeHelper.getListItemLayout(currentColor), bookmarks);
        }


        // Suggestions are attached unless incognito and read-only are both on. Either setting
        // alone still shows them.
        if (!isIncognito || !isReadOnly) {
            edit.setAdapter(suggestionAdapter);
        }

        edit.setOnItemClickListener(new SuggestionClickListener(this, webView, edit));

        // In read-only mode the address bar cannot take focus or clicks, so no URL can be typed.
        if (isReadOnly) {
            edit.setFocusable(false);
            edit.setFocusableInTouchMode(false);
            edit.setClickable(false);
        } else {
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            edit.setClickable(true);
        }

        final ProgressBar progressBar = (ProgressBar) hostLayout.findViewById(R.id.Pbar);

        Typeface tf =
                Typeface.createFromAsset(getAssets(), "RobotoCondensed-Regular.ttf");

        //set font
        edit.setTypeface(tf);
        // The IME action label is "Go", with KEYCODE_ENTER as its action id, so UrlKeyListener can
        // treat the action as Enter.
        edit.setImeActionLabel("Go", KeyEvent.KEYCODE_ENTER);

        final LinkHandler link = new LinkHandler(service, imageCache, new LinkListener(this, webView, id));

        webView.setDownloadListener(new BrowserDownloadListener(this, currentColor));
        try {
            // resumeTimers applies to every WebView in the process. Any exception is ignored so
            // window creation continues.
            webView.resumeTimers();
        } catch (Exception e) {
        }

        webView.setOnTouchListener(new WebTouchListener
                (this, topLayout));

        webView.setLongClickable(true);

        webView.setOnLongClickListener(new WebLongClickListener(this, webView, id, currentColor));

        edit.setOnKeyListener(new UrlKeyListener(this, webView, webSettings));

        edit.setOnFocusChangeListener(new UrlFocusListener(this, edit, back, menu));

        refresh.setOnClickListener(new RefreshClickListener(this, webView));

        back.setOnClickListener(new BackClickListener(this, webView, id, currentColor, edit));

        if (menuItems == null) {
            menuItems = new ArrayList();
            // The insertion order sets each entry's position in the popup. Print is appended only
            // on KitKat and later, so the list holds 10 entries or 11.
            menuItems.add(AppUtils.getString(service, R.string.listpopup_forward));
            menuItems.add(AppUtils.getString(service, R.string.listpopup_open_in_browser));
            menuItems.add(AppUtils.getString(service, R.string.listpopup_new_window));
            menuItems.add(AppUtils.getString(service, R.string.listpopup_settings));
            menuItems.add(AppUtils.getString(service, R.string.listpopup_set_as_home));
            menuItems.add(AppUtils.getString(service, R.string.listpopup_save_bookmark));
            menuItems.add(AppUtils.getString(service, R.string.listpopup_bookmarks));
            menuItems.add(AppUtils.getString(service, R.string.listpopup_share_link));
            menuItems.add(AppUtils.getString(service, R.string.listpopup_switch_ua));
            menuItems.add(AppUtils.getString(service, R.string.listpopup_capture_image));

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES
                    .KITKAT) {
                menuItems.add(AppUtils.getString(service, R.string.listpopup_print_page));
            }

        }

        final ListPopupWindow popupMenu = new ListPopupWindow(context);

        popupMenu.setAdapter(
                new IconListAdapter(context, R.layout.listpopup_item_row_default, menuItems));

        // The popup is 215 dp wide, converted to pixels for the current density, and opens
        // anchored under the address bar.
        popupMenu.setWidth((int) WindowUtils.dpToPx(215.0F));
        popupMenu.setAnchorView(edit);

        menu.setOnClickListener(new MenuClickListener(this, id, popupMenu, webView, edit, browserComponent,
                editor, currentColor, webSettings));

        // The web client and the chrome client both get the incognito flag and the colour scheme.
        // The refresh icon and its rotate animation go to the web client, and the progress bar and
        // video placeholder go to the chrome client.
        webView.setWebViewClient(new BrowserWebViewClient(this, webView, refresh, rotateRefresh, id,
                webSettings, edit, currentColor, isIncognito, link));

        webView.setWebChromeClient(new BrowserChromeClient(this, videoProgress, webView, progressBar, id,
                webView, isIncognito, edit, currentColor));

        // The homepage preference falls back to the colour scheme's default homepage. Both paths
        // go through UrlFormatter.normalize before loading.
        if (TextUtils.isEmpty(startUrl)) {

            webView.loadUrl(UrlFormatter.normalize(preferences.getString("settings_browser_homepage",
                    ThemeHelper.getDefaultHomepage(currentColor))));
        } else {
            webView.loadUrl(UrlFormatter.normalize(startUrl));

        }

    }

    void showBookmarksPopup(final WindowLayout anchor, final BookmarkStore
            store, final WebView webView, final String currentColor) {
        // Reads the bookmarks fresh on every call, so the popup reflects bookmarks saved since the
        // window opened.
        final ArrayList bookmarks =
                (ArrayList) store.getBookmarks();

        if (!bookmarks.isEmpty()) {
            ListPopupWindow popupBookmarks = new ListPopupWindow(context);
            popupBookmarks.setAdapter(new BookmarkAdapter(service, ThemeHelper.getListItemLayout(currentColor),
                    bookmarks));

            popupBookmarks.setOnItemClickListener(new BookmarkClickListener
                    (this, webView, bookmarks, popupBookmarks));

            popupBookmarks.setAnchorView(anchor);
            // The popup matches the window's width, and the negative offset of half the window
            // height lifts it into the middle of the window.
            popupBookmarks.setWidth(anchor.getWidth());
            popupBookmarks.setVerticalOffset(-anchor.getHeight() / 2);
            popupBookmarks.setAnimationStyle(R.style.Animation);
            popupBookmarks.show();

        } else {
            // With no bookmarks, a short toast is shown instead of an empty popup.
            Toast toast = Toast.makeText(getApplicationContext(), AppUtils.getString
                    (service, R.string.toast_no_bookmarks_saved), Toast.LENGTH_SHORT);
            toast.show();

        }
    }

    @Override
    public boolean onHide(int id, WindowLayout window) {

        try {

            FullscreenListener webView = (FullscreenListener) window.findViewWithTag(id);

            // The tag is compared through its string form, so the Integer stored at creation
            // parses back to the id.
            if (Integer.parseInt((webView.getTag().toString())) == id) {
                webView.clearCache(true);
            }
        } catch (Exception ex) {

        }

        return false;
    }

    ListPopupWindow createImageMenu(final int id, final WebView webView, final
    WebView.HitTestResult result,
                                            final String currentColor) {
        // Expects the listOptionsImage array to hold at least two labels. They pair with the
        // download and copy icons in array order.
        String[] labels = getResources().getStringArray(R.array.listOptionsImage);
        LabeledValue[] values = new LabeledValue[]{
                new LabeledValue(labels[0], R.drawable.ic_action_av_download),
                new LabeledValue(labels[1], R.drawable.ic_action_content_copy)};

        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(createMenuAdapter(values, currentColor));
        popup.setOnItemClickListener(new ImageMenuClickListener
                (this, result, webView, popup));

        return popup;
    }

    ListPopupWindow createLinkMenu(final int id, final WebView.HitTestResult result,
                                           final String currentColor) {
        // Expects at least three labels in listOptions, for share, copy and new window in that
        // order.
        String[] labels = getResources().getStringArray(R.array.listOptions);
        LabeledValue[] values = new LabeledValue[]{
                new LabeledValue(labels[0], R.drawable.ic_action_social_share_white),
                new LabeledValue(labels[1], R.drawable.ic_action_content_copy),
                new LabeledValue(labels[2], R.drawable.ic_action_content_new)};

        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(createMenuAdapter(values, currentColor));
        popup.setOnItemClickListener(new LinkMenuClickListener
                (this, result, popup, id));

        return popup;
    }

    private ListAdapter createMenuAdapter(final LabeledValue[] menuItems, final String
            currentColor) {
        // The same array is passed twice, once as the items and once as the labels the adapter
        // reads.
        return new MenuItemAdapter(this,
                service, ThemeHelper.getMenuItemLayout(currentColor), R.id.txtTitle, menuItems, menuItems);
    }

    void loadFavicon(String url, final String faviconPath, final int id) {

        // The window must still exist and hold a WebView tagged with this id; otherwise the cast
        // or the getTag call fails.
        final FullscreenListener webView = (FullscreenListener) getWindow(id).findViewWithTag(id);
        Log.d("HoverBrowser", "Tag: " + webView.getTag().toString());

        // A max width and height of 0 let Volley decode the favicon at its full size.
        // FaviconResponseListener handles the result for this window and cache path.
        ImageRequest iconReq = new ImageRequest(url, new FaviconResponseListener(this, webView,
                id, faviconPath),
                0, 0, null,
                null);

        // On a cache miss the icon is fetched over the network. On a hit the bitmap is applied at
        // once, the WebView is told it no longer needs an icon, and any running icon bounce is
        // replaced by a single new bounce.
        if (imageCache.contains(faviconPath) != true) {

            requestQueue.add(iconReq);

            requestQueue.start();
        } else {
            Log.d("HoverBrowser", "Getting from cache" + faviconPath);
            webView.setNeedsIcon(false);
            cancelIconBounce(id);
            Bitmap bitmap = imageCache.getBitmap(faviconPath);

            setIcon(id, bitmap);

            bounceIcon(id);
        }

    }

    @Override
    public boolean isPersistent() {
        // Falls back to the persistence value in resources when the user has never changed the
        // setting.
        return preferences.getBoolean("settings_browser_window_persistent", getResources().getBoolean(R.bool
                .config_window_persistence));
    }

    @Override
    public int getThemeStyle() {
        int theme = R.style.AppTheme1;
        String currentColor = preferences.getString("settings_browser_window_color_scheme",
                context.getResources().getString(R.string.config_window_color));

        // Colours other than Red, Blue and Purple keep the default AppTheme1.
        if (currentColor.equals("Red")) {
            theme = R.style.AppTheme1;
        } else if (currentColor.equals("Blue")) {
            theme = R.style.AppTheme_blue;
        } else if (currentColor.equals("Purple")) {
            theme = R.style.AppTheme_purple;
        }

        return theme;
    }

    @Override
    public int getFlags(int id) {
        int flags = super.getFlags(id);
        // XOR toggles the system-decoration bit: it is cleared when the base flags include it and
        // set when they do not.
        return flags ^ StandOutFlags.FLAG_DECORATION_SYSTEM;
    }

    @Override
    public int getAppIcon() {
        return R.drawable.ic_stat_ic_launcher;
    }

    @Override
    public Animation getShowAnimation(int id) {
        // Ids that already exist slide in from the left. New ids use StandOut's default animation.
        if (isExistingId(id)) {
            return AnimationUtils.loadAnimation(service, android.R.anim.slide_in_left);
        } else {
            return super.getShowAnimation(id);
        }
    }

    @Override
    public boolean onClose(int id, WindowLayout window) {

        FullscreenListener webView = (FullscreenListener) window.findViewWithTag(id);

        String rTag = webView.getTag().toString();
        Log.d("HoverBrowser", "Tag: " + rTag);

        //Resets webview to accept new input
        if (Integer.parseInt(rTag) == id) {
            try {
                webView.reset();
            } catch (Exception e) {

            }
            // The WebView loads the bundled about page after reset, so the window shows neutral
            // content.
            webView.loadUrl("file:///android_asset/about.html");
        }

        // Hidden windows do not overwrite the saved size. The committed Width and Height are what
        // getParams reads the next time a window opens.
        if (window.data.getBoolean("isHidden") != true) {
            SharedPreferences prefs = service.getSharedPreferences("BrowserWindow", Context
                    .MODE_PRIVATE);

            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt("Width", window.getWidth());
            editor.putInt("Height", window.getHeight());

            editor.commit();

        }

        if (Integer.parseInt((rTag)) == id) {

            Log.d("HoverBrowser", "Stopping webview for window");

            // Each teardown call is wrapped so that one failing call does not block the reflective
            // pause and the destroy that follow.
            webView.destroyDrawingCache();

            try {
                webView.freeMemory();
                webView.clearCache(true);
                webView.clearHistory();
                webView.stopLoading();
                webView.removeAllViews();
            } catch (Exception ex) {

            }

            // Pause the WebView through reflection
            try {
                // onPause is looked up and invoked by name through reflection. Each failure type
                // only prints its stack trace, and destroy still runs.
                Class.forName("android.webkit.WebView")
                        .getMethod("onPause", (Class[]) null)
                        .invoke(webView, (Object[]) null);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            try {
                webView.removeJavascriptInterface("HoverBrowser");
                webView.destroy();

            } catch (Exception ex) {

            }

        }

        // Balances the open call made in createAndAttachView.
        bookmarkStore.close();

        try {
            // Stops the process-wide cookie sync started in configureSettings; errors are ignored.
            CookieSyncManager.getInstance().stopSync();
        } catch (Exception ex) {

        }

        return false;
    }

    void post(Runnable runnable) {
        // Runs the runnable on the handler created in onCreate, so listener classes can hand work
        // back to the main thread.
        handler.post(runnable);
    }

    @Override
    public boolean onFocus(int id, WindowLayout window) {

        return false;
    }

    @Override
    public boolean onTouchOutside(int id, WindowLayout window) {
        FullscreenListener webView = (FullscreenListener) window.findViewWithTag(id);

        String rTag = webView.getTag().toString();

        // Only the matching window's WebView is cleared and unfocused before unfocus(id) runs.
        if (Integer.parseInt((rTag)) == id) {

            webView.clearCache(true);
            webView.clearFocus();
            window.clearFocus();
            unfocus(id);
        }

        return false;
    }

    /*
     *  Handle commands sent to this window.
     */

    @Override
    public void onReceiveData(int id, int requestCode, Bundle data, Class
            fromCls, int fromId) {

        // Codes 3 and 4 both open a homepage window. Code 6 starts SettingsActivity. Code 7 opens
        // the bundled URL, and code 8 shares the "Title" and "Url" extras through a chooser. Any
        // other code is ignored.
        switch (requestCode) {

            //Reset the start URL
            case 3:
                startUrl = "";
                show(getUniqueId());
                break;

            case 4:
                startUrl = "";
                show(getUniqueId());
                break;

            //Open the settings screen
            case 6:
                Intent intent = new Intent(service, SettingsActivity.class);

                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service,
                // not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);

                break;

            //Load the URL passed in the data bundle
            case 7:
                // If the bundle has no URL, startUrl becomes null; TextUtils.isEmpty treats null
                // as empty, so the homepage loads.
                startUrl = data.getString(intentUrlKey);

                show(getUniqueId());
                break;

            //Share the page through a chooser
            case 8:
                Intent sendIntent = new Intent();

                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, data.getString("Title"));
                sendIntent.putExtra(Intent.EXTRA_TEXT, data.getString("Url"));

                // The chooser intent also needs the new-task flag, since it too is launched from
                // the service.
                service.startActivity(Intent.createChooser(sendIntent, data.getString("Title"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                break;

            default:
                break;

        }

    }

    final void scheduleAutoCollapse(final int id) {

        if (handler == null) {
            handler = new Handler();
        }

        handler.postDelayed(new CollapseRunnable(this, id), 500);

    }

    private void configureSettings(WebSettings settings) {

        String textSize = preferences.getString("settings_browser_text_size", "12");

        boolean isIncognito = preferences.getBoolean(
                "settings_browser_force_incognito", context.getResources().getBoolean(R.bool.config_force_incognito));

        boolean isJavascript = preferences.getBoolean("settings_browser_javascript", context
                .getResources().getBoolean(R.bool.config_javascript_enabled));

        boolean isLocation = preferences.getBoolean("settings_browser_geolocation",
                context.getResources().getBoolean(R.bool.config_geolocation_enabled));

        boolean isCookies = preferences.getBoolean("settings_browser_cookies",
                context.getResources().getBoolean(R.bool.config_cookies_enabled));

        CookieSyncManager.createInstance(service);

        if (!isIncognito) {
            CookieManager.getInstance().setAcceptCookie(isCookies);
        }

        // Cookie sync starts whenever cookies are enabled, even in incognito, where acceptance
        // itself is left unset.
        if (isCookies) {
            CookieSyncManager.getInstance().startSync();
        }

        // Every window starts with the mobile user agent defined in MenuClickListener.
        settings.setUserAgentString(MenuClickListener.MOBILE_AGENT);
        settings.setDefaultFontSize(Integer.valueOf(textSize));

        if (!isIncognito) {
            settings.setJavaScriptEnabled(isJavascript);
        }

        settings.setSupportZoom(true);

        if (!isIncognito) {
            settings.setAllowFileAccess(true);
        }

        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);

        if (!isIncognito) {
            settings.setSaveFormData(true);
        }

        if (!isIncognito) {
            settings.setGeolocationEnabled(isLocation);
        }

        if (!isIncognito) {
            settings.setGeolocationDatabasePath(getApplicationInfo().dataDir);
        }

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);

        if (!isIncognito) {
            settings.setDomStorageEnabled(true);
        }

        if (!isIncognito) {
            settings.setAppCacheEnabled(true);
        }

        if (!isIncognito) {
            settings.setDatabaseEnabled(true);
        }

        if (!isIncognito) {
            settings.setAllowFileAccess(true);

        }

        try {
            // The render priority call is wrapped because it may throw SecurityException.
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        } catch (SecurityException se) {

        }

        // Every window loads pages without using the HTTP cache, whatever the other settings are.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

}
