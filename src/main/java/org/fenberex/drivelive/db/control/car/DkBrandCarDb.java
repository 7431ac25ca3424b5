/*
 * Saves, updates and lists car brand rows in car.db through afinal's FinalDb. Each instance opens
 * its own FinalDb on the application context, and the series and model helpers use the same file.
 */
package org.fenberex.drivelive.db.control.car;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.db.control.city.DkIDbHelper;
import org.fenberex.drivelive.db.data.car.DkBrandCarInfo;

public class DkBrandCarDb implements DkIDbHelper<DkBrandCarInfo> {

	private FinalDb mFinalDb;

	public DkBrandCarDb() {
		mFinalDb = FinalDb.create(DkApplication.getInstance(), "car.db");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void insert(DkBrandCarInfo t) {
		// A null argument is ignored and nothing is thrown.
		if (t != null) {
			mFinalDb.save(t);
		}

	}

	@Override
	public void update(DkBrandCarInfo t) {
		if (t != null) {
			mFinalDb.update(t);
		}
	}

	@Override
	public ArrayList<DkBrandCarInfo> select(List<String> param) {

		// param is never read: every stored brand row is returned.
		ArrayList<DkBrandCarInfo> list = (ArrayList<DkBrandCarInfo>) mFinalDb.findAll(DkBrandCarInfo.class);
		if (list == null) {
			return null;
		} else {
			return list;
		}
	}

	@Override
	public List<DkBrandCarInfo> selectById(int id) {
		return null;
	}

}
