/*
 * Shows browsing history read from a BookmarkStore through getHistory, which is opened in onCreate
 * and closed in onDestroy. Tapping an entry opens its URL in a BrowserWindow. A long press enters
 * multi-select through HistoryLongClickListener and HistoryChoiceModeListener, which use the
 * package-private fields directly.
 */
package com.welvivan.hoverbrowser;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.welvivan.hoverbrowser.Windows.BrowserWindow;
import com.welvivan.hoverbrowser.data.BookmarkAdapter;
import com.welvivan.hoverbrowser.data.BookmarkStore;

import java.util.ArrayList;
import java.util.List;

public class HistoryListActivity extends ListActivity {

    ListView listView;
    BookmarkStore historyStore;
    BookmarkAdapter adapter;

    /**
     * Cleared on a long press and set back when the action mode is destroyed; only while it is
     * true does a tap reset single choice.
     */
    boolean normalMode = true;
    private AbsListView.MultiChoiceModeListener choiceModeListener = new HistoryChoiceModeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animated_listview);
        historyStore = new BookmarkStore(this);
        historyStore.open();
        List history = historyStore.getHistory();
        adapter = new BookmarkAdapter(this, R.layout.dropdown_margins, (ArrayList) history);
        setListAdapter(adapter);

        listView = getListView();
        listView.setOnItemLongClickListener(new HistoryLongClickListener(this));
        listView.setMultiChoiceModeListener(choiceModeListener);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if(normalMode) { listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE); }
        BrowserWindow.openUrl(this, adapter.getEntry(position).getUrl());
        // The tapped row is unchecked after opening, so it does not stay checked in the list.
        l.setItemChecked(position, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        historyStore.close();
    }
}
