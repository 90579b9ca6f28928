/*
 * Rows live in an in-memory SQLite table named by the URI's last path segment; delete and update
 * change nothing and always return 0.
 */
package com.welvivan.hoverbrowser.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the other browsers' bookmark/history content providers (Chrome's, the stock
 * browser's), which can't be had here. It keeps, in an in-memory database, the rows a run inserts
 * under content://AUTHORITY/bookmarks (columns title, url, bookmark: 1 bookmark, 0 history entry,
 * visits, date) and serves them to query().
 */
public class BrowserProviderStub extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT,"
                + " bookmark INTEGER, visits INTEGER, date INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert(uri.getLastPathSegment(), null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
