/*
 * Main menu of a browser window. A tap on the menu button attaches this listener to the popup and
 * shows it. The chosen row then runs one action on the window's WebView or on its current address:
 * navigation, opening another browser, windows, the homepage, bookmarks, sharing, switching the
 * user agent, a screenshot, or printing through a saved web archive.
 */
package com.welvivan.hoverbrowser.Windows;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import com.welvivan.hoverbrowser.FullscreenListener;
import com.welvivan.hoverbrowser.PrintActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import wei.mark.standout.StandOutWindow;

class MenuClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * The two user agent strings that case 8 toggles between.
     */
    static final String DESKTOP_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.0.0 Safari/537.36";
    static final String MOBILE_AGENT = "Mozilla/5.0 (Linux; Android 4.4; Nexus 5 Build/KRT16M) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36";
    final BrowserWindow window;
    final int id;
    final ListPopupWindow popup;
    final FullscreenListener webView;
    final AutoCompleteTextView edit;
    final String browserComponent;
    final SharedPreferences.Editor editor;
    final String currentColor;
    final WebSettings settings;

    MenuClickListener(BrowserWindow window, int id, ListPopupWindow popup, FullscreenListener webView,
                      AutoCompleteTextView edit, String browserComponent, SharedPreferences.Editor editor,
                      String currentColor, WebSettings settings) {
        this.window = window;
        this.id = id;
        this.popup = popup;
        this.webView = webView;
        this.edit = edit;
        this.browserComponent = browserComponent;
        this.editor = editor;
        this.currentColor = currentColor;
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        // The listener is set again on every tap, which just replaces the same listener.
        popup.setOnItemClickListener(this);
        popup.show();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long rowId) {
        // The popup closes first, whatever row was chosen.
        popup.dismiss();
        // The address is read once, before any action runs; cases 1, 4, 5, 7 and 10 depend on it.
        String url = webView.getUrl();

        // Positions follow the menu list and the icons of IconListAdapter.
        switch (position) {
            case 0:
                webView.goForward();
                break;
            case 1:
                // Opens the current page outside the floating window.
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The browser chosen in the settings, else whatever browser the system picks.
                if (!TextUtils.isEmpty(browserComponent)) {
                    browser.setComponent(ComponentName.unflattenFromString(browserComponent));
                }
                browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                window.startActivity(browser);
                break;
            case 2:
                // Opens a new, separate browser window.
                BrowserWindow.open(window);
                break;
            case 3:
                // Sends request code 6 with an empty bundle to this same window.
                StandOutWindow.sendData(window, BrowserWindow.class, id, 6, new Bundle(), BrowserWindow.class, id);
                break;
            case 4:
                // The current address becomes the homepage. commit writes it before returning.
                editor.putString("settings_browser_homepage", url);
                editor.commit();
                break;
            case 5:
                // The bookmark takes the page title as it is at the moment of the tap.
                window.bookmarkStore.addBookmark(webView.getTitle(), url);
                break;
            case 6:
                window.showBookmarksPopup(window.getWindow(id), window.bookmarkStore, webView, currentColor);
                break;
            case 7:
                Bundle data = new Bundle();
                data.putString("Title", webView.getTitle());
                data.putString("Url", url);
                // Uses request code 8 with the page title, which is the same request the link
                // menu's share sends.
                StandOutWindow.sendData(window, BrowserWindow.class, id, 8, data, BrowserWindow.class, id);
                break;
            case 8:
                // Example: if the current agent equals MOBILE_AGENT it becomes DESKTOP_AGENT; any
                // other value, including the WebView default, becomes MOBILE_AGENT. The first
                // toggle therefore always switches to mobile.
                settings.setUserAgentString(MOBILE_AGENT.equals(settings.getUserAgentString())
                        ? DESKTOP_AGENT : MOBILE_AGENT);
                // Reloads so the page is fetched again with the new agent.
                webView.reload();
                break;
            case 9:
                captureImage();
                break;
            case 10:
                // The archive has a fixed name in the app's private files folder, so each print
                // overwrites the last one. PrintActivity receives its path in the "mht" extra.
                File page = new File(window.getFilesDir(), "print.mht");
                webView.saveWebArchive(page.getPath());
                Intent print = new Intent(window, PrintActivity.class);
                print.putExtra("mht", page.getPath());
                print.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                window.startActivity(print);
                break;
            // Positions beyond 10 do nothing.
            default:
                break;
        }
    }

    private void captureImage() {
        // The bitmap matches the visible size of the view and holds 4 bytes per pixel. Example: a
        // 1080 x 1920 view takes 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        // The file goes to the app's own pictures folder. A millisecond timestamp keeps names
        // apart between captures.
        File file = new File(window.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "capture_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // On success the toast shows the saved path; on failure it shows the exception
            // message.
            Toast.makeText(window, file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(window, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
