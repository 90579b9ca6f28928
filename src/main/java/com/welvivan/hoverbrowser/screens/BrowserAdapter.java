/*
 * Supplies the rows of the browser-picker dialog: the ArrayAdapter base inflates each row from the
 * given layout, then getView sets the title text, text style and icon from the matching
 * BrowserEntry. Items are read from the browsers list, not the base list, so both lists must hold
 * the same entries in the same order. ImportFragment passes one list for both.
 */
package com.welvivan.hoverbrowser.screens;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvivan.hoverbrowser.R;
import com.welvivan.hoverbrowser.data.BrowserEntry;

import java.util.ArrayList;
import java.util.List;

class BrowserAdapter extends ArrayAdapter {

    final ArrayList browsers;
    final ImportFragment fragment;

    BrowserAdapter(ImportFragment fragment, Context context, int itemLayoutResId, int textViewResourceId, List<BrowserEntry> objects, ArrayList<BrowserEntry> listObjects) {
        super(context, itemLayoutResId, textViewResourceId, objects);
        this.fragment = fragment;
        this.browsers = listObjects;
    }

    @Override
    public Object getItem(int position) {
        // Returns the BrowserEntry from browsers, which is the type the dialog's click listener
        // casts the item to.
        return getBrowser(position);
    }

    public BrowserEntry getBrowser(int position) {
        return (BrowserEntry) browsers.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        TextView text = (TextView) view.findViewById(R.id.txtTitle);
        text.setTextAppearance(fragment.getActivity(), android.R.style.TextAppearance_Medium);
        text.setText(((BrowserEntry) browsers.get(position)).getName());

        ImageView image = (ImageView) view.findViewById(R.id.imgIcon);
        image.setImageDrawable(((BrowserEntry) browsers.get(position)).getIcon());

        return view;
    }
}
