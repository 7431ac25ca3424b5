/*
 * Saves, updates and looks up city records in city.db through a FinalDb handle opened in the
 * constructor. A null record is skipped rather than passed to FinalDb. Lists are found only by
 * parentID; select always gives null and onUpgrade is empty.
 */
package org.fenberex.drivelive.db.control.city;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import net.tsz.afinal.FinalDb;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.db.data.city.DkCityInfo;

public class DkCityDb implements DkIDbHelper<DkCityInfo> {
	private FinalDb mFinalDb;
	
	public DkCityDb() {
		mFinalDb = FinalDb.create(DkApplication.getInstance(),"city.db");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	@Override
	public void insert(DkCityInfo object) {
		if (object != null) {
			mFinalDb.save(object);
		}
	}
	@Override
	public void update(DkCityInfo object) {
		if (object != null) {
			mFinalDb.update(object);
		}
	}
	@Override
	public List<DkCityInfo> select(List<String> selection) {
		return null;
	}
	@Override
	public List<DkCityInfo> selectById(int parentId) {
		// For example, parentId 35 builds parentID="35", and every city row with that parent is
		// returned.
		String strWhere = "parentID=\""+parentId+"\"";
		List<DkCityInfo> listCity = mFinalDb.findAllByWhere(DkCityInfo.class, strWhere);
		if(listCity == null) {
			return null;
		} else {
			return listCity;
		}
	}
}
