/*
 * Stand-in for afinal's net.tsz.afinal.FinalDb (no registry serves afinal): a small object store
 * over Android's SQLite. Each entity class gets a table (its @Table name, else its class name) with
 * one column per instance field; an int field "id" or "_id" is the auto-increment key.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.tsz.afinal.annotation.sqlite.Table;

public class FinalDb {

	public interface DbUpdateListener {
		void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	}

	private final Context context;
	private final String dbName;
	private SQLiteDatabase db;
	private final Set<Class<?>> checked = new HashSet<Class<?>>();

	private FinalDb(Context context, String dbName) {
		this.context = context;
		this.dbName = dbName;
	}

	public static FinalDb create(Context context, String dbName) {
		return new FinalDb(context, dbName);
	}

	/** Opens the database on first use, and again if it was closed meanwhile. */
	private synchronized SQLiteDatabase db() {
		if (db == null || !db.isOpen()) {
			db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			checked.clear();
		}
		return db;
	}

	public void save(Object entity) {
		Field key = keyField(entity.getClass());
		String table = table(entity.getClass());
		long rowId = db().insert(table, null, values(entity, key));
		try {
			if (key != null && rowId >= 0) key.set(entity, (int) rowId);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public void update(Object entity) {
		Field key = keyField(entity.getClass());
		if (key == null) throw new IllegalArgumentException("no id field in " + entity.getClass());
		try {
			String table = table(entity.getClass());
			db().update(table, values(entity, key), key.getName() + " = ?",
					new String[] { String.valueOf(key.get(entity)) });
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAllByWhere(clazz, null);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		ArrayList<T> list = new ArrayList<T>();
		String table = table(clazz);
		Cursor cursor = db().query(table, null, strWhere, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				T entity = clazz.getDeclaredConstructor().newInstance();
				for (Field field : fields(clazz)) {
					int index = cursor.getColumnIndex(field.getName());
					if (index >= 0 && !cursor.isNull(index)) field.set(entity, read(cursor, index, field.getType()));
				}
				list.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	public void deleteByWhere(Class<?> clazz, String strWhere) {
		String table = table(clazz);
		db().delete(table, strWhere, null);
	}

	private String table(Class<?> clazz) {
		Table table = clazz.getAnnotation(Table.class);
		String name = table != null ? table.name() : clazz.getName().replace('.', '_');
		SQLiteDatabase db = db();
		if (checked.add(clazz)) {
			Field key = keyField(clazz);
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
			sql.append(key == null ? "_rowid INTEGER" : key.getName() + " INTEGER").append(" PRIMARY KEY AUTOINCREMENT");
			for (Field field : fields(clazz)) {
				if (!field.equals(key)) sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
			}
			db.execSQL(sql.append(')').toString());
		}
		return name;
	}

	private static List<Field> fields(Class<?> clazz) {
		List<Field> list = new ArrayList<Field>();
		for (Field field : clazz.getDeclaredFields()) {
			int mod = field.getModifiers();
			if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
			if (sqlType(field.getType()) == null) continue;
			field.setAccessible(true);
			list.add(field);
		}
		return list;
	}

	private static Field keyField(Class<?> clazz) {
		for (Field field : fields(clazz)) {
			String name = field.getName();
			Class<?> type = field.getType();
			if (("id".equals(name) || "_id".equals(name)) && (type == int.class || type == Integer.class)) return field;
		}
		return null;
	}

	private static String sqlType(Class<?> type) {
		if (type == String.class) return "TEXT";
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == boolean.class || type == Boolean.class) return "INTEGER";
		if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
		return null;
	}

	private static ContentValues values(Object entity, Field key) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : fields(entity.getClass())) {
				if (field.equals(key)) continue;
				Object value = field.get(entity);
				if (value == null) values.putNull(field.getName());
				else if (value instanceof Boolean) values.put(field.getName(), (Boolean) value ? 1 : 0);
				else values.put(field.getName(), value.toString());
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (type == String.class) return cursor.getString(index);
		if (type == int.class || type == Integer.class) return cursor.getInt(index);
		if (type == long.class || type == Long.class) return cursor.getLong(index);
		if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
		if (type == float.class || type == Float.class) return cursor.getFloat(index);
		return cursor.getDouble(index);
	}
}
