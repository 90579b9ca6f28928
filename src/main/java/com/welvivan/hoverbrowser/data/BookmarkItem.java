/*
 * Holds one saved title and address. BookmarkStore sets the package-private id and table when it
 * reads a row, and its delete call uses both to pick that row.
 */
package com.welvivan.hoverbrowser.data;

/**
 * A bookmark or history row. The store sets the row id and table so that delete finds the row.
 */
public class BookmarkItem {
    private final String title;
    private final String url;
    /**
     * Stays 0 until BookmarkStore.read sets it from the _id column.
     */
    long id;
    String table;

    public BookmarkItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The URL, so that a chosen suggestion puts the address into the address bar.
     */
    @Override
    public String toString() {
        return url;
    }
}
