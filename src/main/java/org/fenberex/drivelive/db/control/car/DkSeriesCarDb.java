/*
 * Saves, updates and reads car series rows in car.db through FinalDb, selecting them by the
 * brandID column. A brand's id narrows the series list the way a series id narrows models in
 * DkModelCarDb.
 */
package org.fenberex.drivelive.db.control.car;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.db.control.city.DkIDbHelper;
import org.fenberex.drivelive.db.data.car.DkSeriesCarInfo;

public class DkSeriesCarDb implements DkIDbHelper<DkSeriesCarInfo> {

	private FinalDb mFinalDb;

	public DkSeriesCarDb() {
		mFinalDb = FinalDb.create(DkApplication.getInstance(), "car.db");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void insert(DkSeriesCarInfo t) {
		if (t != null) {
			mFinalDb.save(t);
		}

	}

	@Override
	public void update(DkSeriesCarInfo t) {
		if (t != null) {
			mFinalDb.update(t);
		}

	}

	@Override
	public List<DkSeriesCarInfo> select(List<String> param) {
		// Reads only the first element; an empty param list throws IndexOutOfBoundsException.
		String brandId = param.get(0);
		// double any quote so the value stays inside the literal
		String escaped = brandId == null ? null : brandId.replace("\"", "\"\"");
		// For brandId 7 the clause is brandID="7"; a null brandId becomes the text null inside the
		// quotes.
		List<DkSeriesCarInfo> list = mFinalDb.findAllByWhere(DkSeriesCarInfo.class, "brandID=\"" + escaped + "\"");
		if (list == null) {
			return null;
		} else {
			return list;
		}
	}

	@Override
	public List<DkSeriesCarInfo> selectById(int id) {
		// The id is quoted like text, so the clause has the same form as the one select builds
		// from a String.
		String where = "brandID=\"" + id + "\"";
		// FinalDB 通过特定sql 查询
		return (ArrayList<DkSeriesCarInfo>) mFinalDb.findAllByWhere(DkSeriesCarInfo.class, where);
	}

}
