/*
 * Robolectric tests of the floating browser window. Each test opens windows the way the app does,
 * lets Host deliver the service intents, and then drives the window's bar, its menu, the WebView
 * callbacks and the long-press menus by hand. The WebView is a Robolectric shadow, so page loads
 * are acted out by calling the WebViewClient and WebChromeClient directly, and results are read
 * from the shadow's last loaded URL, the settings, the BookmarkStore, the clipboard, the download
 * manager, toasts and started activities. Settings are written before a window opens, because the
 * window reads them when it is built. The favicon tests run a local HTTP server and poll until the
 * window's image cache holds the host.
 */
package com.welvivan.hoverbrowser.Windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;

import com.sun.net.httpserver.HttpServer;
import com.welvivan.hoverbrowser.FullscreenListener;
import com.welvivan.hoverbrowser.Host;
import com.welvivan.hoverbrowser.PrintActivity;
import com.welvivan.hoverbrowser.R;
import com.welvivan.hoverbrowser.SettingsActivity;
import com.welvivan.hoverbrowser.data.BookmarkItem;
import com.welvivan.hoverbrowser.data.BookmarkStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import wei.mark.standout.ui.WindowLayout;

@RunWith(RobolectricTestRunner.class)
public class BrowserWindowTest {
    static final String PAGE = "http://127.0.0.1:9/page";
    final Context ctx = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE);
    final Host host = new Host();
    /**
     * w, window, web and id are all set together by newest and describe the window opened last.
     */
    BrowserWindow w;
    WindowLayout window;
    FullscreenListener web;
    int id;

    /** Opens a window as the app does and finds the newest one and its WebView. */
    void open(String url) throws Exception {
        // Null opens the homepage; otherwise the given address.
        if (url == null) {
            BrowserWindow.open(ctx);
        } else {
            BrowserWindow.openUrl(ctx, url);
        }
        newest();
    }

    void newest() throws Exception {
        w = (BrowserWindow) host.deliver();
        List<View> views = windows();
        // The last view added to the window manager is taken as the window just opened.
        window = (WindowLayout) views.get(views.size() - 1);
        // The id is found by scanning up from 0 until getWindow returns that layout.
        for (id = 0; w.getWindow(id) != window; id++) ;
        // The page's WebView is tagged with its window id.
        web = (FullscreenListener) window.findViewWithTag(id);
    }

    List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(ctx.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    <T extends View> T view(int viewId) {
        return (T) window.findViewById(viewId);
    }

    String loaded() {
        return shadowOf(web).getLastLoadedUrl();
    }

    ListPopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
    }

    void menu(int position) {
        view(R.id.menu).performClick();
        // position is the item's index in the popup, so the menu tests depend on the order of its
        // items.
        latestPopup().performItemClick(position);
    }

    void page(String url) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Started, then finished, the order a real load reports.
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
    }

    Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    String clipboard() {
        return ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    void longPress(int type, String url) {
        // The hit test result set here is what the long-press handler reads to pick the link menu
        // or the image menu.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(type, url));
        // The engine hands a long press to the view's listener.
        shadowOf(web).getOnLongClickListener().onLongClick(web);
    }

    @Test
    public void newWindowLoadsHomepageOrNormalizedUrl() throws Exception {
        open(null);
        assertEquals("https://www.google.com/", loaded());
        open("example.com/a");
        assertEquals("http://example.com/a", loaded());
    }

    @Test
    public void enterLoadsTypedAddress() throws Exception {
        open(null);
        AutoCompleteTextView edit = view(R.id.browseredit);
        edit.setText("example.org");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("http://example.org", loaded());
    }

    @Test
    public void pickedSuggestionLoads() throws Exception {
        BookmarkStore store = new BookmarkStore(ctx);
        store.addHistory("Example", "http://example.net/");
        // The row is written and the store closed before the window opens, so the suggestions read
        // it back from the database.
        store.close();
        open(null);
        AutoCompleteTextView edit = view(R.id.browseredit);
        edit.showDropDown();
        // Idling 100 ms lets the posted filtering fill the drop-down before row 0 is picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        latestPopup().performItemClick(0);
        assertEquals("http://example.net/", loaded());
    }

    @Test
    public void backAndRefreshActOnPage() throws Exception {
        open(null);
        shadowOf(web).setCanGoBack(true);
        view(R.id.back).performClick();
        view(R.id.refresh).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void pageLoadUpdatesBarProgressTitleAndHistory() throws Exception {
        open(null);
        ImageView refresh = view(R.id.refresh);
        ProgressBar progress = view(R.id.Pbar);
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        assertEquals(PAGE, ((AutoCompleteTextView) view(R.id.browseredit)).getText().toString());
        // The refresh icon is animated while a page loads: the animation is set on start and
        // cleared on finish.
        assertNotNull(refresh.getAnimation());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "A page");
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("A page", ((android.widget.TextView) view(R.id.title)).getText().toString());
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertNull(refresh.getAnimation());
        // Finishing the page records it in the history.
        assertEquals(PAGE, ((BookmarkItem) w.bookmarkStore.getHistory().get(0)).getUrl());
    }

    @Test
    public void geolocationPromptKeepsSavedChoice() throws Exception {
        prefs.edit().putBoolean("settings_browser_geolocation_save", true).commit();
        open(null);
        // Filled by the callback with origin, allow and retain.
        final Object[] answer = new Object[3];
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://geo.test",
                (origin, allow, retain) -> {
                    answer[0] = origin;
                    answer[1] = allow;
                    answer[2] = retain;
                });
        // With saving on, the callback has already run by the time the prompt method returns,
        // allowing and retaining the origin.
        assertEquals("[http://geo.test, true, true]", java.util.Arrays.toString(answer));
    }

    @Test
    public void incognitoKeepsNoHistory() throws Exception {
        prefs.edit().putBoolean("settings_browser_force_incognito", true).commit();
        open(null);
        page(PAGE);
        assertTrue(w.bookmarkStore.getHistory().isEmpty());
    }

    @Test
    public void readOnlyModeTakesNoTyping() throws Exception {
        prefs.edit().putBoolean("settings_browser_read_only_mode", true).commit();
        open(null);
        AutoCompleteTextView edit = view(R.id.browseredit);
        // The address field refuses focus, so nothing can be typed into it.
        assertFalse(edit.requestFocus());
    }

    @Test
    public void menuForward() throws Exception {
        open(null);
        shadowOf(web).pushEntryToHistory("http://a.test/");
        shadowOf(web).pushEntryToHistory("http://b.test/");
        // Going back leaves a.test current, so menu item 0 has somewhere to go forward to.
        view(R.id.back).performClick();
        menu(0);
        assertEquals("http://b.test/", web.getUrl());
    }

    @Test
    public void menuOpenInBrowserUsesChosenBrowserElseAny() throws Exception {
        open(null);
        menu(1);
        Intent intent = nextActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.google.com/", intent.getDataString());
        // No component, since no browser has been saved, so any app that handles the VIEW intent
        // may take it.
        assertNull(intent.getComponent());
        // Saved as package plus short class; the intent carries the full class name.
        prefs.edit().putString("settings_browser_send_to_browser", "org.other.browser/.Main").commit();
        open(null);
        menu(1);
        assertEquals("org.other.browser.Main", nextActivity().getComponent().getClassName());
    }

    @Test
    public void menuNewWindow() throws Exception {
        open(null);
        menu(2);
        // New window goes through a service intent, so it takes a second delivery before two
        // windows exist.
        host.deliver();
        assertEquals(2, windows().size());
    }

    @Test
    public void menuSettings() throws Exception {
        open(null);
        menu(3);
        host.deliver();
        assertEquals(SettingsActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void menuSetAsHome() throws Exception {
        open("example.com/home");
        menu(4);
        assertEquals("http://example.com/home", prefs.getString("settings_browser_homepage", null));
    }

    @Test
    public void menuSaveBookmark() throws Exception {
        open("example.com/b");
        menu(5);
        assertEquals("http://example.com/b", ((BookmarkItem) w.bookmarkStore.getBookmarks().get(0)).getUrl());
    }

    @Test
    public void menuBookmarksToastsWhenEmptyElseLoadsPick() throws Exception {
        open(null);
        menu(6);
        assertEquals("No bookmarks saved", ShadowToast.getTextOfLatestToast());
        w.bookmarkStore.addBookmark("B", "http://b.test/");
        menu(6);
        latestPopup().performItemClick(0);
        assertEquals("http://b.test/", loaded());
    }

    @Test
    public void menuShareLink() throws Exception {
        open(null);
        menu(7);
        host.deliver();
        Intent send = nextActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.google.com/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuSwitchUserAgent() throws Exception {
        open(null);
        // Item 8 switches between a desktop and a mobile agent and reloads each time: two switches
        // make two reloads.
        menu(8);
        assertFalse(web.getSettings().getUserAgentString().contains("Mobile"));
        menu(8);
        assertTrue(web.getSettings().getUserAgentString().contains("Mobile"));
        assertEquals(2, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void menuCaptureImage() throws Exception {
        open(null);
        // The engine sizes the page's view (its setFrame goes to the engine).
        ReflectionHelpers.setField(web, "mRight", 120);
        ReflectionHelpers.setField(web, "mBottom", 80);
        menu(9);
        // Exactly one PNG lands in the app's pictures folder, and the toast shows its path.
        File[] files = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        assertEquals(files[0].getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuPrintPage() throws Exception {
        open(null);
        menu(10);
        Intent intent = nextActivity();
        assertEquals(PrintActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("mht").endsWith(".mht"));
    }

    @Test
    public void longPressOnLinkShowsLinkMenu() throws Exception {
        open(null);
        longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://link.test/");
        // Link menu rows: 0 shares, 1 copies, 2 opens the link in a new window.
        latestPopup().performItemClick(1);
        assertEquals("http://link.test/", clipboard());
        longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://link.test/");
        latestPopup().performItemClick(0);
        // Sharing goes through the service, so it must be delivered before the chooser starts; the
        // shared text sits in the chooser's EXTRA_INTENT.
        host.deliver();
        Intent send = nextActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://link.test/", send.getStringExtra(Intent.EXTRA_TEXT));
        longPress(WebView.HitTestResult.ANCHOR_TYPE, "http://link.test/");
        latestPopup().performItemClick(2);
        // The new window belongs to the same service; newest moves the fields over to it.
        newest();
        assertEquals("http://link.test/", loaded());
    }

    @Test
    public void longPressOnImageShowsImageMenu() throws Exception {
        open(null);
        longPress(WebView.HitTestResult.IMAGE_TYPE, "http://img.test/pic.png");
        // Image menu rows: 0 downloads, 1 copies.
        latestPopup().performItemClick(0);
        DownloadManager dm = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://img.test/pic.png", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        longPress(WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE, "http://img.test/pic.png");
        latestPopup().performItemClick(1);
        assertEquals("http://img.test/pic.png", clipboard());
    }

    @Test
    public void downloadLinkBecomesDownloadRequest() throws Exception {
        open(null);
        shadowOf(web).getDownloadListener().onDownloadStart("http://dl.test/file.zip", "agent",
                "attachment; filename=file.zip", "application/zip", 10);
        DownloadManager dm = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://dl.test/file.zip", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    /** A local site whose favicon is a 16x16 PNG; counts the requests for it. */
    static HttpServer faviconServer(final AtomicInteger hits) throws Exception {
        // A blank 16x16 image; the tests check only its width.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        final byte[] bytes = png.toByteArray();
        // Port 0 lets the system pick a free port, which callers read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/favicon.ico", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    void awaitFavicon() throws Exception {
        // Polls up to 500 times at 20 ms, about 10 s, idling the looper each time so the fetched
        // icon's posted work runs; on timeout it returns quietly and leaves the assertions to
        // fail.
        for (int i = 0; i < 500 && !w.imageCache.contains("127.0.0.1"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void faviconIsFetchedCachedAndSetAsIcon() throws Exception {
        final AtomicInteger hits = new AtomicInteger();
        HttpServer server = faviconServer(hits);
        try {
            String site = "http://127.0.0.1:" + server.getAddress().getPort();
            open(null);
            ImageView icon = view(R.id.window_icon);
            page(site + "/a");
            awaitFavicon();
            assertEquals(16, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
            // The icon is cleared, and the next page on the same host must restore it from the
            // cache, so the server is hit only once.
            icon.setImageDrawable(null);
            page(site + "/b");
            assertEquals(16, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
            assertEquals(1, hits.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void loadAsCollapsedHidesAndOpenAfterLoadRestores() throws Exception {
        prefs.edit().putBoolean("settings_browser_load_as_collapsed", true)
                .putBoolean("settings_browser_open_after_load", true).commit();
        open(PAGE);
        // 500 ms lets the posted collapse run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Collapsing marks the window hidden and removes its view from the window manager; a
        // finished load brings both back.
        assertTrue(window.data.getBoolean("isHidden"));
        assertFalse(windows().contains(window));
        page(PAGE);
        assertFalse(window.data.getBoolean("isHidden"));
        assertTrue(windows().contains(window));
    }

    @Test
    public void windowClosedBeforeItsCollapseOrFaviconLeavesTheAppRunning() throws Exception {
        prefs.edit().putBoolean("settings_browser_load_as_collapsed", true).commit();
        HttpServer server = faviconServer(new AtomicInteger());
        try {
            open("http://127.0.0.1:" + server.getAddress().getPort() + "/a");
            page(loaded());
            // The window is closed before its posted collapse runs and before its favicon arrives;
            // the app must go on and still cache the icon.
            w.close(id);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            awaitFavicon();
            assertTrue(w.imageCache.contains("127.0.0.1"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void everyLinkLoadsCollapsed() throws Exception {
        prefs.edit().putBoolean("settings_browser_load_as_collapsed", true).commit();
        open(PAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        open(PAGE + "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(window.data.getBoolean("isHidden"));
        // Both windows collapse, so none is left in the window manager.
        assertTrue(windows().isEmpty());
    }

    @Test
    public void closingSavesSizeForNextWindow() throws Exception {
        open(null);
        window.edit().setSize(300, 400, false).commit();
        // The new size is pushed to the window manager before closing, so closing has a size to
        // save.
        w.updateViewLayout(id, window);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        w.close(id);
        open(null);
        // The next window opens at the saved 300 by 400.
        assertEquals(300, window.getLayoutParams().width);
        assertEquals(400, window.getLayoutParams().height);
    }
}
