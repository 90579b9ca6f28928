/*
 * Saves the browser picked in the chooser dialog to the settings preferences, then closes the
 * dialog.
 */
package com.welvivan.hoverbrowser;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

class BrowserChooserItemClickListener implements AdapterView.OnItemClickListener {
    final BrowserChooserDialog dialog;

    BrowserChooserItemClickListener(BrowserChooserDialog chooserDialog) {
        dialog = chooserDialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ActivityInfo activityInfo = ((ResolveInfo)parent.getItemAtPosition(position)).activityInfo;
        String packageName = activityInfo.applicationInfo.packageName;
        String className = activityInfo.name;
        ComponentName cName = new ComponentName(packageName, className);
        // flattenToString joins the package and class with a slash. Package a.b with class
        // a.b.Main is stored as a.b/a.b.Main, which ComponentName.unflattenFromString can turn
        // back into a component.
        String componentString = cName.flattenToString();

        SharedPreferences settings = dialog.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("settings_browser_send_to_browser", componentString);
        // commit writes synchronously, so the value is stored before the dialog is dismissed.
        editor.commit();

        dialog.dismiss();
    }
}
