/*
 * AsyncTask that reads title and url rows from another browser's bookmarks content provider off
 * the UI thread and writes each one into a new BookmarkStore. It then reports the count in a
 * toast.
 */
package com.welvivan.hoverbrowser.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Copies the chosen browser's bookmarks (bookmark = 1) or history (bookmark = 0) from its
 * bookmarks provider into BookmarkStore. Chrome serves the provider at
 * com.android.chrome.browser, the stock browser at browser.
 */
public class BookmarkImportTask extends AsyncTask<Void, Void, Integer> {
    private final Context context;
    private final boolean importBookmarks;
    private final BrowserEntry browser;

    public BookmarkImportTask(Context context, boolean importBookmarks, BrowserEntry browser) {
        // Holds the application context, so the task keeps no reference to the caller's activity
        // while it runs.
        this.context = context.getApplicationContext();
        this.importBookmarks = importBookmarks;
        this.browser = browser;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Any package other than com.android.chrome uses the browser authority.
        String authority = "com.android.chrome".equals(browser.getPackageName())
                ? "com.android.chrome.browser" : "browser";
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://" + authority + "/bookmarks"),
                new String[]{"title", "url"}, "bookmark = ?", new String[]{importBookmarks ? "1" : "0"}, null);
        int count = 0;
        // A null cursor, for example from a missing provider, skips the copy and reports 0.
        if (cursor != null) {
            // The store is opened only when there are rows to read, and it is closed after the
            // last one.
            BookmarkStore store = new BookmarkStore(context);
            while (cursor.moveToNext()) {
                if (importBookmarks) {
                    store.addBookmark(cursor.getString(0), cursor.getString(1));
                } else {
                    store.addHistory(cursor.getString(0), cursor.getString(1));
                }
                // Counts every row read, whatever the store does with it.
                count++;
            }
            cursor.close();
            store.close();
        }
        return count;
    }

    @Override
    protected void onPostExecute(Integer count) {
        // Example: a null cursor while importing history gives "Imported 0 history entries from "
        // followed by the browser's name.
        Toast.makeText(context, "Imported " + count + (importBookmarks ? " bookmarks" : " history entries")
                + " from " + browser.getName(), Toast.LENGTH_LONG).show();
    }
}
