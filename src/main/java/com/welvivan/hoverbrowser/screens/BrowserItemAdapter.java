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

/**
 * The row count and default text come from the list given to super. Items, titles and icons come
 * from browserEntries, so both lists must hold the same entries in the same order.
 */
class BrowserItemAdapter extends ArrayAdapter
{
    private final SettingsFragment fragment;

    BrowserItemAdapter(SettingsFragment fragment, Context context, int resource, int textViewResourceId, List objects, ArrayList browserEntries)
    {
        super(context, resource, textViewResourceId, objects);
        this.fragment = fragment;
        this.browserEntries = browserEntries;
    }

    public Object getItem(int position)
    {
        return(getItemAt(position));
    }

    public BrowserEntry getItemAt(int position)
    {
        return (BrowserEntry) browserEntries.get(position);
    }

    private final ArrayList browserEntries;

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // super.getView inflates the row and fills the text view from objects. The title is then
        // replaced with the entry's name.
        View view = super.getView(position, convertView, parent);
        // Get text view
        TextView textView = (TextView) view.findViewById(R.id.txtTitle);
        textView.setTextAppearance(fragment.getActivity(), android.R.style.TextAppearance_Medium);
        textView.setText(((BrowserEntry) browserEntries.get(position)).getName());
        // Get image
        ImageView imageView = (ImageView) view.findViewById(R.id.imgIcon);
        imageView.setImageDrawable(((BrowserEntry) browserEntries.get(position)).getIcon());
        return view;
    }

}
