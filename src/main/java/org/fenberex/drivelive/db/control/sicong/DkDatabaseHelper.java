/*
 * Opens sicong.db at version 1 and, on first use, creates its single SiCongTable with id, date1
 * and count columns. Any version change drops the table and creates it again, so stored rows are
 * lost on upgrade. The one-argument constructor is the one used for the fixed name and version.
 */
package org.fenberex.drivelive.db.control.sicong;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DkDatabaseHelper extends SQLiteOpenHelper {
	public static final String TABLE_NAME = "SiCongTable";
	//类没有实例化,是不能用作父类构造器的参数，必须声明为静态
	private static final String DATABASE_NAME = "sicong.db";
	private static final int DATABASE_VERSION = 1;

	//必须有构造函数
	public DkDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
	                        int version) {
		//必须通过super调用父类的构造函数
		super(context, name, factory, version);
	}

	public DkDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
	                        int version, DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
	}

	public DkDatabaseHelper(Context context) {
		this(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The built statement is CREATE TABLE [SiCongTable] ([id] INTEGER PRIMARY KEY,[date1]
		// TEXT,[count] INTEGER); the brackets quote each name.
		StringBuffer sb = new StringBuffer();
		sb.append("CREATE TABLE");
		sb.append(" [" + TABLE_NAME + "] (");
		sb.append("[id] INTEGER PRIMARY KEY,");
		sb.append("[date1] TEXT,");
		sb.append("[count] INTEGER");
		sb.append(")");

		db.execSQL(sb.toString());


	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping first lets onCreate run its plain CREATE TABLE without a name clash.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}
}
