/*
 * Entry activity with no screen of its own; it always finishes inside onCreate. On the first
 * launch it starts TutorialActivity and records that launch instead of handling the intent. Later
 * launches route the intent's data through handleIntent. That method opens the URL in a
 * BrowserWindow, passes WTAI call links to the dialer, or opens an empty window when there is no
 * data.
 */
package com.welvivan.hoverbrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.welvivan.hoverbrowser.Windows.BrowserWindow;

public class BrowserWindowLauncher extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        SharedPreferences preferences = getSharedPreferences("HoverBrowserPrefs", Context.MODE_PRIVATE);
        String init = preferences.getString("Initialized", "false");
        // Any stored value other than false, in any letter case, counts as already initialized. A
        // missing key reads as false, so a fresh install takes this branch.
        if(init.equalsIgnoreCase("false")) {
            Intent intent = new Intent(this, TutorialActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("Initialized", "true");
            editor.commit();
            finish();
        }

        else {
            handleIntent(getIntent());
            finish();
        }
    }



    private void handleIntent(Intent intent) {
        if(intent.hasExtra("Hover Browser")) {
            BrowserWindow.openUrl(this, intent.getData().toString());
        }
        else if(intent.getData() != null && !handleUrl(intent.getData().toString())) {
            Log.d("HoverBrowser", "Data: " + intent.getData().toString());
        }
        else if(intent.getData() == null) {
            BrowserWindow.open(this);
        }

    }

    private boolean handleUrl(String url) {
        boolean result = false;
        if(url.startsWith("wtai://wp/")) {
            // WTAI make-call: hand the number over to the dialer
            if(url.startsWith("wtai://wp/mc;")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("tel:" + url.substring("wtai://wp/mc;".length())));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Log.d("HoverBrowser", "Should override intent");
                return true;
            }
            if(url.startsWith("wtai://wp/sd;") ||  // SendDTMF
                    url.startsWith("wtai://wp/ap;")) {   // AddPBEntry
                return result;
            }
        }
        if (!url.startsWith("about:")){
            BrowserWindow.openUrl(this, url);
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
