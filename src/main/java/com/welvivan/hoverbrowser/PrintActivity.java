/*
 * Shows a saved page in a WebView and prints it on request. onCreate applies the colour scheme,
 * builds the WebView and loads the file named by the mht extra. The print button, through
 * PrintClickListener, calls printPage, which passes the WebView's print adapter to the
 * PrintManager. onStop deletes that file once the activity stops.
 */
package com.welvivan.hoverbrowser;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.welvivan.hoverbrowser.util.ThemeHelper;

import java.io.File;

public class PrintActivity extends Activity {
    private String mhtPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        String scheme = settings.getString("settings_browser_window_color_scheme", getResources().getString(R.string.config_window_color));
        // Red and any unrecognized scheme both map to AppTheme1; Blue and Purple have their own
        // themes.
        if (scheme.equals("Red")){
            setTheme(R.style.AppTheme1);
        } else if (scheme.equals("Blue")){
            setTheme(R.style.AppTheme_blue);
        } else if (scheme.equals("Purple")){
            setTheme(R.style.AppTheme_purple);
        } else {
            setTheme(R.style.AppTheme1);
        }

        // ThemeHelper supplies the action bar colour and icon for the same scheme string used to
        // pick the theme.
        getActionBar().setBackgroundDrawable(new ColorDrawable(ThemeHelper.getBackgroundColor(this, scheme)));
        getActionBar().setIcon(ThemeHelper.getIcon(scheme));

        setContentView(R.layout.print_dialog);

        Bundle bundle = getIntent().getExtras();

        FrameLayout contentFrame = (FrameLayout) findViewById(R.id.contentFrame);
        // The WebView is made unfocusable, so it shows the page without taking input focus.
        WebView webView = new WebView(getApplicationContext());
        webView.setFocusableInTouchMode(false);
        webView.setFocusable(false);
        contentFrame.addView(webView);
        configureWebSettings(webView.getSettings(), settings);

        if (bundle != null) {
            mhtPath = bundle.getString("mht");
            if(TextUtils.isEmpty(mhtPath)) {
                finish();
            }
            webView.loadUrl("file://" + mhtPath);
            ImageButton printButton = (ImageButton) findViewById(R.id.printButton);
            printButton.setOnClickListener(new PrintClickListener(this, webView));
        } else {
            finish();
        }
    }

    final void printPage(WebView webView) {
        PrintManager printManager = (PrintManager)getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

        // The job name is the app name followed by " Document", and the attributes come from an
        // empty builder.
        String jobName = getString(R.string.app_name) + " Document";
        PrintAttributes attributes = new PrintAttributes.Builder().build();
        printManager.print(jobName, printAdapter, attributes);
    }

    private void configureWebSettings(WebSettings settings, SharedPreferences prefs){
        // Text size is stored as a string, with 12 used when unset. A value that is not a whole
        // number makes Integer.valueOf throw NumberFormatException.
        settings.setDefaultFontSize(Integer.valueOf(prefs.getString("settings_browser_text_size", "12")));
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setLoadsImagesAutomatically(true);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @Override
    public void onStop(){
        super.onStop();
        // mhtPath stays null when the intent had no extras, so nothing is deleted in that case.
        if (mhtPath != null) {
            final File file = new File(mhtPath);
            if (file.exists()){
                file.delete();
            }
        }
        System.gc();
    }
}
