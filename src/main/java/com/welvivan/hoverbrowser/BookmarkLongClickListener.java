/*
 * Turns a long press on a bookmark row into multi-select mode. It clears normalMode, switches the
 * list to modal multiple choice and checks the pressed row, which starts the action mode run by
 * BookmarkChoiceModeListener.
 */
package com.welvivan.hoverbrowser;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class BookmarkLongClickListener implements AdapterView.OnItemLongClickListener {
    final BookmarksListActivity activity;

    BookmarkLongClickListener(BookmarksListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        activity.normalMode = false;
        activity.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        activity.listView.setItemChecked(position, true);
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}
