/*
 * Answers queries only when the projection starts with "imei", reading row _id 1 of deviceTable
 * through a lazily created FenbeRexDbHelper. onCreate returns false, and getType returns null.
 */
package org.fenberex.drivelive.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.fenberex.drivelive.DkApplication;

/**
 * Serves only the stored IMEI from FenbeRex.db, the database DkDBAdapter writes. Insert, update and
 * delete change nothing.
 */
public class DkDataProvider extends ContentProvider {
    /**
     * Created on the first query, not in onCreate.
     */
    private FenbeRexDbHelper dbHelper;

    public DkDataProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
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
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Reuses one helper for all queries. The returned Cursor keeps the database open.
        FenbeRexDbHelper welbeRixDbHelper = getDbHelper();
        // The database is opened before the projection is checked, so a query that returns null
        // still creates or opens FenbeRex.db.
        SQLiteDatabase db = welbeRixDbHelper.getReadableDatabase();
        // Only projection[0] is checked. {"imei","x"} still returns just the imei column, while an
        // empty array throws ArrayIndexOutOfBoundsException. selection and selectionArgs are
        // ignored.
        if (projection != null && projection[0].equals("imei")) {
            return db.query("deviceTable", new String[]{"imei"}, "_id=?",
                    new String[]{"1"}, null, null, sortOrder);
        }
        return null;
    }

    /**
     * Synchronized because provider queries can arrive on several binder threads at once, and each
     * must get the same helper.
     */
    private synchronized FenbeRexDbHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new FenbeRexDbHelper(DkApplication.getInstance());
        }
        return dbHelper;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
