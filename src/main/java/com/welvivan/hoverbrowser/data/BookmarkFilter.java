/*
 * Filter for BookmarkAdapter. On a worker thread it scans the adapter's full list for entries
 * whose address or title contains the typed text, ignoring case. On the UI thread it swaps the
 * result into the adapter's displayed list.
 */
package com.welvivan.hoverbrowser.data;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collection;

class BookmarkFilter extends Filter {
    final BookmarkAdapter adapter;

    BookmarkFilter(BookmarkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null constraint becomes the string "null" here, but the null test at the match step
        // lets every entry through before that string is used.
        String typed = String.valueOf(constraint).toLowerCase();
        ArrayList matches = new ArrayList();
        for (Object o : adapter.allItems) {
            BookmarkItem item = (BookmarkItem) o;
            // Example: typing "Wiki" keeps an entry whose address contains "wikipedia".
            // String.valueOf turns a missing title or address into "null" instead of throwing.
            if (constraint == null || String.valueOf(item.getUrl()).toLowerCase().contains(typed)
                    || String.valueOf(item.getTitle()).toLowerCase().contains(typed)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Turning notification off stops clear and addAll from each triggering a redraw; the
        // single notify at the end shows the new rows.
        adapter.setNotifyOnChange(false);
        adapter.clear();
        adapter.addAll((Collection) results.values);
        adapter.notifyDataSetChanged();
    }
}
