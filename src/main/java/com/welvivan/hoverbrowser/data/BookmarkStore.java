/*
 * Keeps bookmarks and history in two tables of the same shape in a single-version SQLite file. The
 * public adders and readers pass a table name to the private add and read helpers. read stamps
 * each BookmarkItem with its row id and table, so that delete can later target that exact row.
 * getSuggestions merges both reads and drops repeated addresses.
 */
package com.welvivan.hoverbrowser.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Bookmarks and history, one table each. Every call opens the database itself when needed, so the
 * clear calls work on a store nobody opened.
 */
public class BookmarkStore extends SQLiteOpenHelper {
    private static final String BOOKMARKS = "bookmarks";
    private static final String HISTORY = "history";

    public BookmarkStore(Context context) {
        // Version 1 with no cursor factory; onCreate runs only when the database file does not
        // exist yet.
        super(context, "bookmarks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + BOOKMARKS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)");
        db.execSQL("CREATE TABLE " + HISTORY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        getWritableDatabase();
    }

    public List getBookmarks() {
        // Ascending _id, which with AUTOINCREMENT is insertion order, oldest first.
        return read(BOOKMARKS, "_id");
    }

    /**
     * Newest first.
     */
    public List getHistory() {
        return read(HISTORY, "_id DESC");
    }

    /**
     * Bookmarks, then history, each address once.
     */
    public List getSuggestions() {
        ArrayList items = new ArrayList();
        HashSet urls = new HashSet();
        List all = getBookmarks();
        // getBookmarks returns a new ArrayList built by read, so appending history to it changes
        // nothing stored.
        all.addAll(getHistory());
        for (Object item : all) {
            // HashSet.add is false for an address already seen, so the first occurrence wins. A
            // bookmark hides history rows with the same URL, and the newest history row hides
            // older ones. E.g. bookmark A and history B, A give [A as bookmark, B].
            if (urls.add(((BookmarkItem) item).getUrl())) {
                items.add(item);
            }
        }
        return items;
    }

    public void addBookmark(String title, String url) {
        add(BOOKMARKS, title, url);
    }

    public void addHistory(String title, String url) {
        add(HISTORY, title, url);
    }

    public void delete(BookmarkItem item) {
        // Uses the table and id that read stored on the item, with the id passed as a bound
        // argument.
        getWritableDatabase().delete(item.table, "_id = ?", new String[]{String.valueOf(item.id)});
    }

    public void clearHistory() {
        getWritableDatabase().delete(HISTORY, null, null);
    }

    public void clearBookmarks() {
        getWritableDatabase().delete(BOOKMARKS, null, null);
    }

    private void add(String table, String title, String url) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        getWritableDatabase().insert(table, null, values);
    }

    private ArrayList read(String table, String order) {
        ArrayList items = new ArrayList();
        Cursor cursor = getWritableDatabase().query(table, new String[]{"_id", "title", "url"},
                null, null, null, null, order);
        while (cursor.moveToNext()) {
            BookmarkItem item = new BookmarkItem(cursor.getString(1), cursor.getString(2));
            item.id = cursor.getLong(0);
            item.table = table;
            items.add(item);
        }
        cursor.close();
        return items;
    }
}
