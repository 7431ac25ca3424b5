/*
 * Keeps one device IMEI in deviceTable of the database opened through FenbeRexDbHelper. The
 * writable handle is opened in the constructor and stays open until closeDB. updateImei counts the
 * existing rows and then either rewrites the row whose _id is 1 or inserts a first row.
 */
package org.fenberex.drivelive.db.control.sicong;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.fenberex.drivelive.contentprovider.FenbeRexDbHelper;

/**
 * 用于存储司聪的imei
 *
 */
public class DkDBAdapter {
    private SQLiteDatabase mtDB;// 数据库操作类
    private FenbeRexDbHelper mtHelper;

    public DkDBAdapter(Context context) {
        mtHelper = new FenbeRexDbHelper(context);
        mtDB = mtHelper.getWritableDatabase();
    }

    // 插入数据
    private void add(String imei) {
        mtDB.beginTransaction(); // 开始事务
        try {
            // The statement has no column list, so the table must have exactly two columns; the
            // first gets null and the second the imei.
            mtDB.execSQL("INSERT INTO deviceTable VALUES(null, ?)",
                    new Object[]{imei});
            mtDB.setTransactionSuccessful(); // 设置事务成功完成
        } finally {
            mtDB.endTransaction();
        }
    }
    // 查询imei
    private Cursor queryImei() {
        Cursor c = mtDB.rawQuery("SELECT imei FROM deviceTable", null);

        return c;

    }
    // 关闭数据库
    public void closeDB() {
        mtDB.close();
    }

    /*用于判断 db里是否已经存储了imei。 有了就 update 没有就add*/
    public void updateImei(String imei){
        Cursor cursor = queryImei();
        // Any existing row leads to the update branch, but the update changes only a row whose _id
        // is 1.
        if (cursor.getCount()>0){
            cursor.close();
            ContentValues values = new ContentValues();
            // 每列和他们的值
            values.put("imei", imei);
            //用这个cv的各个数据更新数据库，whereClause：更新哪行：id期望为1，whereArgs：WHERE条件语句中？
            // 号透过填充后 的最终值为：1
            mtDB.update("deviceTable", values, "_id = ?", new String[]{"1"});
        }else {
            cursor.close();

            add(imei);
        }
    }
}
