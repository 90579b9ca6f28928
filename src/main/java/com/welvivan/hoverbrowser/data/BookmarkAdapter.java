/*
 * ArrayAdapter over BookmarkItem rows that keeps two lists. allItems is the list the caller
 * passed, and the displayed copy is what BookmarkFilter replaces on each filter pass.
 */
package com.welvivan.hoverbrowser.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.welvivan.hoverbrowser.R;

import java.util.ArrayList;

/**
 * Rows of title and address. The adapter shows a copy of the given list, which the filter narrows
 * to the entries whose address or title holds the typed text.
 */
public class BookmarkAdapter extends ArrayAdapter {
    /**
     * This is the caller's own list, not a copy, so entries the caller adds later appear on the
     * next filter pass.
     */
    final ArrayList allItems;
    private final int rowLayout;
    /**
     * One filter instance serves every filter call.
     */
    private final Filter filter = new BookmarkFilter(this);

    public BookmarkAdapter(Context context, int rowLayout, ArrayList items) {
        // The copy lets the filter clear the displayed rows without emptying allItems.
        super(context, rowLayout, new ArrayList(items));
        this.rowLayout = rowLayout;
        allItems = items;
    }

    public BookmarkItem getEntry(int position) {
        return (BookmarkItem) getItem(position);
    }

    public void removeEntry(BookmarkItem item) {
        // Removing the entry from both lists keeps a later filter pass from bringing it back.
        allItems.remove(item);
        remove(item);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // A row is inflated only when there is no recycled view to reuse.
            row = LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        }
        BookmarkItem item = getEntry(position);
        ((TextView) row.findViewById(R.id.textAutoCompleteTitle)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.textAutoCompleteURL)).setText(item.getUrl());
        return row;
    }
}
