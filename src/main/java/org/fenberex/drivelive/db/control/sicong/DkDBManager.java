/*
 * Records date and count pairs in SiCongTable of sicong.db, whose writable handle is opened once
 * in the constructor through DkDatabaseHelper and kept until closeDB. Single and batch inserts run
 * inside a transaction on that handle. The query methods either read every row into DkSqlit
 * objects or take one value from the end of a sorted result.
 */
package org.fenberex.drivelive.db.control.sicong;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DkDBManager {

	private DkDatabaseHelper helper;
	private SQLiteDatabase db;

	//cursorFactory参数可选
	public DkDBManager(Context context) {
		helper = new DkDatabaseHelper(context);
		//因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0, mFactory);
		//所以要确保context已初始化,我们可以把实例化DBManager的步骤放在Activity的onCreate里
		db = helper.getWritableDatabase();
	}

	/**
	 * add a count record, returns the new row id
	 */
	public int OnAddSiCongCount(String date, int count) {
		db.beginTransaction();
		//开始事务

		SQLiteDatabase db1 = helper.getReadableDatabase();
		int rowId;
		try {
			ContentValues cv = new ContentValues();
			cv.put("date1", date);
			cv.put("count", count);
			// insert returns the new row id as a long, or -1 if the row could not be written; the
			// cast to int keeps -1 as -1.
			rowId = (int) db1.insert(DkDatabaseHelper.TABLE_NAME, null, cv);
			cv.clear();
			db.setTransactionSuccessful();
			//设置事务成功完成
		} finally {
			db.endTransaction();
			//结束事务
		}
		return rowId;
	}

	/**
	 * add records
	 *
	 * @param persons
	 */
	public void add(List<DkSqlit> persons) {
		db.beginTransaction();
		//开始事务
		try {
			for (DkSqlit person : persons) {
				// The null goes into the id column, which is declared INTEGER PRIMARY KEY, so
				// SQLite assigns the next row id. All rows are committed together, or none if one
				// insert throws.
				db.execSQL("INSERT INTO SiCongTable VALUES(null, ?, ?)", new Object[]{person.getDate(), person.getCount()});
			}
			db.setTransactionSuccessful();
			//设置事务成功完成
		} finally {
			db.endTransaction();
			//结束事务
		}
	}

	/**
	 * close database
	 */
	public void closeDB() {
		db.close();
	}

	public void deleteOldPerson(DkSqlit person) {
		// Rows are matched by count alone, so every row with that count is deleted, whatever its
		// date.
		db.delete(DkDatabaseHelper.TABLE_NAME, "count= ?", new String[]{String.valueOf(person.getCount())});
	}

	public List<DkSqlit> queryCount() {
		ArrayList<DkSqlit> au = new ArrayList<DkSqlit>();
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
			DkSqlit person = new DkSqlit();
			// Column indexes are looked up by name, so the code does not depend on the column
			// order that SELECT * returns.
			int count = c.getInt(c.getColumnIndex("count"));
			person.setDate(c.getString(c.getColumnIndex("date1")));
			person.setCount(count);
			au.add(person);
		}
		c.close();
		return au;
	}

	public int queryTheCount() {
		int count = 0;
		Cursor c = db.rawQuery("SELECT count FROM SiCongTable ORDER BY count DESC", null);
		if (null != c) {
			// With the rows sorted by descending count, the last row holds the smallest count; an
			// empty table leaves 0.
			if (c.moveToLast()) {
				count = c.getInt(c.getColumnIndex("count"));
			}
		}
		c.close();
		return count;
	}

	/**
	 * query all records, return cursor; the caller closes it
	 *
	 * @return Cursor
	 */
	public Cursor queryTheCursor() {
		Cursor c = db.rawQuery("SELECT * FROM SiCongTable", null);
		return c;
	}

	public String queryTheTime() {
		String date = null;
		Cursor c = db.rawQuery("SELECT date1 FROM SiCongTable ORDER BY date1 DESC", null);
		if (null != c){
			// date1 is TEXT, so the order is by string, and the last row of the descending order
			// holds the smallest string; an empty table gives null.
			if(c.moveToLast()){
				date =c.getString(c.getColumnIndex("date1"));
			}
		}
		c.close();
		return date;
	}
}
