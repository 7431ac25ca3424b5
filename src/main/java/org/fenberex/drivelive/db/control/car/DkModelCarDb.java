/*
 * Saves, updates and reads car model rows in car.db through FinalDb, selecting them by the
 * seriesID column matched as a quoted text literal.
 */
package org.fenberex.drivelive.db.control.car;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.db.control.city.DkIDbHelper;
import org.fenberex.drivelive.db.data.car.DkModelCarInfo;

public class DkModelCarDb implements DkIDbHelper<DkModelCarInfo> {

	private FinalDb mFinalDb;

	public DkModelCarDb() {
		mFinalDb = FinalDb.create(DkApplication.getInstance(), "car.db");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void insert(DkModelCarInfo t) {
		if (t != null) {
			mFinalDb.save(t);
		}

	}

	@Override
	public void update(DkModelCarInfo t) {
		if (t != null) {
			mFinalDb.update(t);
		}

	}

	@Override
	public List<DkModelCarInfo> select(List<String> param) {
		// Only the first element is used; an empty param list throws IndexOutOfBoundsException.
		String seriesId = param.get(0);
		// double any quote so the value stays inside the literal
		String escaped = seriesId == null ? null : seriesId.replace("\"", "\"\"");
		// For a seriesId of a"b the clause becomes seriesID="a""b"; a null seriesId turns into the
		// text null inside the quotes.
		List<DkModelCarInfo> list = mFinalDb.findAllByWhere(DkModelCarInfo.class, "seriesID=\"" + escaped + "\"");
		if (list == null) {
			return null;
		} else {
			return list;
		}
	}

	@Override
	public List<DkModelCarInfo> selectById(int id) {
		// An int needs no escaping: id 12 gives seriesID="12".
		String where = "seriesID=\"" + id + "\"";
		return (ArrayList<DkModelCarInfo>) mFinalDb.findAllByWhere(DkModelCarInfo.class, where);
	}

}
