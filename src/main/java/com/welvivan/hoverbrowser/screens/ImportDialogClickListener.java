/*
 * Turns a tap in the import dialog into a BookmarkImportTask. The tapped position is looked up in
 * the adapter, and the importBookmarks flag fixed at construction is passed through unchanged.
 */
package com.welvivan.hoverbrowser.screens;

import android.content.DialogInterface;
import android.widget.ListAdapter;

import com.welvivan.hoverbrowser.data.BookmarkImportTask;
import com.welvivan.hoverbrowser.data.BrowserEntry;

class ImportDialogClickListener implements DialogInterface.OnClickListener
{

    private final SettingsFragment fragment;

    private final ListAdapter adapter;

    ImportDialogClickListener(SettingsFragment fragment, boolean importBookmarks, ListAdapter adapter)
    {
        this.fragment = fragment;
        this.importBookmarks = importBookmarks;
        this.adapter = adapter;
    }

    private final boolean importBookmarks;


    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The adapter's getItem must return a BrowserEntry at each position, or this cast throws
        // ClassCastException.
        new BookmarkImportTask(fragment.getActivity(), importBookmarks, (BrowserEntry)adapter.getItem(which)).execute();
    }
}
