/*
 * ArrayAdapter for menu rows whose text comes from items and whose icon comes from the parallel
 * icons array.
 */
package com.welvivan.hoverbrowser.Windows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.welvivan.hoverbrowser.LabeledValue;
import com.welvivan.hoverbrowser.R;

class MenuItemAdapter extends ArrayAdapter {
    final BrowserWindow window;
    final LabeledValue[] icons;

    MenuItemAdapter(BrowserWindow window, Context context, int layout, int textViewId, LabeledValue[] items,
                    LabeledValue[] icons) {
        super(context, layout, textViewId, items);
        this.window = window;
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The label comes from LabeledValue.toString(); the icon is its drawable id.
        View row = super.getView(position, convertView, parent);
        ((ImageView) row.findViewById(R.id.imgIcon)).setImageResource(icons[position].value);
        return row;
    }
}
