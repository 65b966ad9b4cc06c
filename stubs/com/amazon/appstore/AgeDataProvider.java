// Stand-in for the Amazon Appstore app's content provider (authority "amzn_appstore"): a query
// answers with the one row its caller has set, or with no row.
package com.amazon.appstore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;

public class AgeDataProvider extends ContentProvider {
    private static Map<String, Object> row;

    // The row's keys become the cursor's columns; null clears it.
    public static void setRow(Map<String, Object> value) {
        row = value;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (row == null) {
            return new MatrixCursor(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(row.keySet().toArray(new String[0]));
        cursor.addRow(row.values());
        return cursor;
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
