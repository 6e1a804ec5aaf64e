/*
 * Serves rows that tests append to two static MatrixCursors, one of phone rows and one of video
 * rows. query picks one by the URI text and returns a fresh copy; insert, update, delete and
 * getType do nothing.
 */
package com.torteren.number.tracker.mobile.locator.callerid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** Test provider standing in for the contacts and media providers: rows added by the tests (DialerTest.Contacts answers its own query). */
public class CallscreenMediaProvider extends ContentProvider {
    /**
     * The columns match the phone query: contact id, data1 (the phone number column of the
     * contacts data table) and display name.
     */
    static final MatrixCursor phones = new MatrixCursor(new String[]{"contact_id", "data1", "display_name"});
    static final MatrixCursor videos = new MatrixCursor(new String[]{"_id", "_data", "bucket_display_name", "duration"});

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor source = uri.toString().contains("/video/") ? videos : uri.toString().contains("phones") ? phones : null;
        if (source == null)
            return null;
        // Each caller gets its own copy because the source cursors are shared and their position
        // moves. Values are copied with getString, so numbers come back as text.
        MatrixCursor copy = new MatrixCursor(source.getColumnNames());
        // The loop rewinds to before the first row, since an earlier query leaves the shared
        // cursor at its end.
        for (source.moveToPosition(-1); source.moveToNext(); ) {
            Object[] row = new Object[source.getColumnCount()];
            for (int i = 0; i < row.length; i++)
                row[i] = source.getString(i);
            copy.addRow(row);
        }
        return copy;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
