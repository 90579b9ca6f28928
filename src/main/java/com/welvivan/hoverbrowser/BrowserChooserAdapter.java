/*
 * Builds each row of the browser chooser from a ResolveInfo, showing the activity's label and icon
 * loaded through the PackageManager. Rows are recycled through a ViewHolder kept as the row's tag.
 * The holder in use is also written to the dialog's shared holder field, so the dialog always
 * points at the holder of the row bound last.
 */
package com.welvivan.hoverbrowser;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class BrowserChooserAdapter extends ArrayAdapter {
    final BrowserChooserDialog dialog;
    final PackageManager packageManager;

    BrowserChooserAdapter(BrowserChooserDialog chooserDialog, Context ct, int rowLayout, List browsers, PackageManager pManager) {
        super(ct, rowLayout, browsers);
        dialog = chooserDialog;
        packageManager = pManager;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // A new row is inflated and its title and icon views are looked up once; a recycled row
        // returns them from its tag.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            row = inflater.inflate(R.layout.listpopup_item_row_white, parent, false);
            dialog.holder = new ViewHolder(dialog);
            dialog.holder.title = (TextView) row.findViewById(R.id.txtTitle);
            dialog.holder.icon = (ImageView) row.findViewById(R.id.imgIcon);
            row.setTag(dialog.holder);
        }
        else {
            dialog.holder = (ViewHolder)row.getTag();
        }

        // Entries are read from the dialog's browsers list, which is the same list passed to the
        // constructor. A null entry returns the row without binding anything.
        ResolveInfo info = (ResolveInfo) dialog.browsers.get(position);
        if (info == null) { return row; }

        dialog.holder.title.setText(((ResolveInfo) dialog.browsers.get(position)).activityInfo.loadLabel(packageManager).toString());
        // The icon view is tagged with the activity's class name.
        dialog.holder.icon.setTag(((ResolveInfo) dialog.browsers.get(position)).activityInfo.name);
        dialog.holder.icon.setImageDrawable(((ResolveInfo) dialog.browsers.get(position)).activityInfo.loadIcon(packageManager));
        return row;
    }
}
