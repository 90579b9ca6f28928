/*
 * Lists every installed activity that can view a web address and lets the user pick one. onCreate
 * builds a ListView and fills browsers by querying the PackageManager. It binds the list through
 * BrowserChooserAdapter and passes clicks to BrowserChooserItemClickListener, which saves the pick
 * and dismisses the dialog.
 */
package com.welvivan.hoverbrowser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

public class BrowserChooserDialog extends Dialog {

    Context context;
    private ListView listView;
    ViewHolder holder;
    List browsers;

    public BrowserChooserDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listView = new ListView(context);
        setContentView(listView);
        setTitle("Choose a Browser: ");

        PackageManager packageManager = context.getPackageManager();
        // An ACTION_VIEW intent carrying a fixed http address matches the apps that handle web
        // links.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://www.google.com"));
        browsers = packageManager.queryIntentActivities(i, 0);

        BrowserChooserAdapter listAdapter = new BrowserChooserAdapter(this, context, R.layout.listpopup_item_row_white, browsers, packageManager);
        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(new BrowserChooserItemClickListener(this));

    }


}
