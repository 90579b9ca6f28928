/*
 * Exercises BookmarkStore through the screens that use it: the bookmarks list activity, the
 * suggestion adapter's filter and the settings preferences that clear data. Each test gets a fresh
 * Robolectric application, so the store starts empty and rows added first are the only ones
 * present. The list and the settings screen open their own stores on the same context, yet still
 * see these rows.
 */
package com.welvivan.hoverbrowser.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.Filter;

import com.welvivan.hoverbrowser.BookmarksListActivity;
import com.welvivan.hoverbrowser.R;
import com.welvivan.hoverbrowser.SettingsActivity;
import com.welvivan.hoverbrowser.util.ThemeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BookmarkStoreTest {
    /**
     * Every test reads and writes through this store on the shared application context.
     */
    final BookmarkStore store = new BookmarkStore(RuntimeEnvironment.getApplication());

    @Test
    public void entriesAreListedAndDeletedOneByOne() {
        store.addBookmark("One", "https://one.com/");
        store.addBookmark("Two", "https://two.com/");
        // A history entry with the same URL as bookmark Two. The list still counts 2, so history
        // entries are not listed.
        store.addHistory("Two", "https://two.com/");
        // setupActivity runs the whole start-up, so the adapter already holds the rows added
        // above.
        BookmarkAdapter list = (BookmarkAdapter) Robolectric.setupActivity(BookmarksListActivity.class).getListAdapter();
        assertEquals(2, list.getCount());
        BookmarkItem first = list.getEntry(0);
        assertEquals("https://one.com/", first.getUrl());

        // Store and adapter are updated by separate calls: delete changes the stored data, and
        // removeEntry changes what the list shows.
        store.delete(first);
        list.removeEntry(first);
        assertEquals(1, list.getCount());
        assertEquals("https://two.com/", ((BookmarkItem) store.getBookmarks().get(0)).getUrl());
        // Deleting bookmark One left bookmark Two and the unrelated history row in place.
        assertEquals(1, store.getBookmarks().size());
        assertEquals(1, store.getHistory().size());
    }

    @Test
    public void typedTextSuggestsBookmarksAndHistory() {
        store.addBookmark("Example", "https://example.com/");
        store.addHistory("Daily news", "https://news.org/");
        // Three rows go in but the adapter counts 2: the bookmark and the history entry for
        // example.com appear as one suggestion.
        store.addHistory("Example", "https://example.com/");
        BookmarkAdapter adapter = new BookmarkAdapter(RuntimeEnvironment.getApplication(),
                ThemeHelper.getListItemLayout("Red"), (ArrayList) store.getSuggestions());
        assertEquals(2, adapter.getCount());
        Filter filter = adapter.getFilter();

        // Upper-case "EXA" still matches "Example", so matching ignores case.
        filter.filter("EXA");
        assertEquals(1, adapter.getCount());
        // convertResultToString gives the URL, which is the text an auto-complete field puts in
        // place on selection.
        assertEquals("https://example.com/", filter.convertResultToString(adapter.getEntry(0)));
        filter.filter("news");
        assertEquals("https://news.org/", adapter.getEntry(0).getUrl());
        // Text that matches no title or URL leaves the adapter empty.
        filter.filter("nothing");
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void settingsClearHistoryAndBookmarksOnAStoreNobodyOpened() {
        store.addBookmark("One", "https://one.com/");
        store.addHistory("One", "https://one.com/");
        // Created only: showing it prepares the share menu, which Robolectric's package manager can't serve.
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).create().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);

        // Calling the listener directly skips the preference screen's view. Clearing history
        // leaves the bookmark in place.
        click(fragment.findPreference("settings_browser_clear_history"));
        assertTrue(store.getHistory().isEmpty());
        assertEquals(1, store.getBookmarks().size());
        click(fragment.findPreference("settings_browser_clear_bookmarks"));
        assertTrue(store.getBookmarks().isEmpty());
        // The confirmation toast comes from the string resource, so it is compared against
        // getString and not a literal.
        assertEquals(settings.getString(R.string.settings_toast_cleared_bookmarks), ShadowToast.getTextOfLatestToast());
    }

    private void click(Preference preference) {
        // Throws NullPointerException if the preference has no click listener set.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }
}
