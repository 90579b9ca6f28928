/*
 * Runs multi-select deletion for the history list, sharing listView, adapter, historyStore and
 * normalMode with HistoryListActivity. The selection list is rebuilt each time the action mode is
 * created, then kept in step with check events. The delete action removes the chosen entries from
 * the store and the adapter and closes the mode. Destroying the mode restores normalMode.
 */
package com.welvivan.hoverbrowser;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.welvivan.hoverbrowser.data.BookmarkItem;

import java.util.ArrayList;
import java.util.Collections;

class HistoryChoiceModeListener implements AbsListView.MultiChoiceModeListener {
    final HistoryListActivity activity;
    /**
     * Holds positions as Integer objects and is null until onCreateActionMode creates it, so check
     * events must come after the mode starts.
     */
    private ArrayList selectedPositions;

    HistoryChoiceModeListener(HistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        if(checked) {
            selectedPositions.add(Integer.valueOf(position));
        }
        else {
            // remove(Object) is chosen by the Integer argument, so it deletes the matching value
            // rather than the element at that index.
            selectedPositions.remove(Integer.valueOf(position));
        }
        int count = activity.listView.getCheckedItemCount();
        // Zero checked rows clears the subtitle, one gives singular wording, and three gives "3
        // items selected".
        switch(count) {
            case 0:
                mode.setSubtitle(null);
                break;
            case 1:
                mode.setSubtitle("One item selected");
                break;
            default:
                mode.setSubtitle(count + " items selected");
                break;
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean handled = false;
        switch(item.getItemId()) {
            case R.id.delete:
                BookmarkItem bItem;
                // Descending order keeps earlier indices valid while later rows are removed. With
                // positions 1 and 4 selected, 4 is removed first, so index 1 is unaffected.
                Collections.sort(selectedPositions);
                Collections.reverse(selectedPositions);
                for(Integer i : (ArrayList<Integer>)selectedPositions) {
                    bItem = activity.adapter.getEntry(i.intValue());
                    activity.historyStore.delete(bItem);
                    activity.adapter.removeEntry(bItem);
                }
                // One refresh after the whole loop redraws the list once for all removals.
                activity.adapter.notifyDataSetChanged();
                mode.finish();
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.action_mode, menu);
        selectedPositions = new ArrayList<Integer>();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        activity.normalMode = true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }
}
