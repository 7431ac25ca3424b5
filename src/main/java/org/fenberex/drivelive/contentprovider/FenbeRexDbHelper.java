/*
 * Defines FenbeRex.db at schema version 1 with one deviceTable that holds an auto-incrementing _id
 * and a text imei. onCreate runs only when the file does not yet exist. onUpgrade is empty, so
 * raising the version would leave the existing table unchanged.
 */
package org.fenberex.drivelive.contentprovider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FenbeRexDbHelper extends SQLiteOpenHelper {
    public FenbeRexDbHelper(Context context) {
        // Schema version 1 of FenbeRex.db.
        super(context, "FenbeRex.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        StringBuffer sbf = new StringBuffer();
        sbf.append("CREATE TABLE [deviceTable] (");
        // In a fresh table, the first inserted row gets _id 1, which is the row DkDataProvider
        // reads.
        sbf.append("[_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ");
        sbf.append("[imei] TEXT )");
        sqLiteDatabase.execSQL(sbf.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
