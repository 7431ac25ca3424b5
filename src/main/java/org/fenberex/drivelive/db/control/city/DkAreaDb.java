/*
 * Saves, updates and looks up area records in the shared city.db database through an afinal
 * FinalDb handle that each instance opens. Null records are ignored, and areas are found by their
 * parentID column. The free selection query and the upgrade hook do nothing.
 */
package org.fenberex.drivelive.db.control.city;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import net.tsz.afinal.FinalDb;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.db.data.city.DkAreaInfo;

public class DkAreaDb implements DkIDbHelper<DkAreaInfo> {
	private FinalDb mFinalDb;
	
	public DkAreaDb() {
		mFinalDb = FinalDb.create(DkApplication.getInstance(),"city.db");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	@Override
	public void insert(DkAreaInfo object) {
		if (object != null) {
			mFinalDb.save(object);
		}
	}
	@Override
	public void update(DkAreaInfo object) {
		if (object != null) {
			mFinalDb.update(object);
		}
	}
	@Override
	public List<DkAreaInfo> select(List<String> selection) {
		return null;
	}
	@Override
	public List<DkAreaInfo> selectById(int parentId) {
		// The id is written as quoted text, so 1101 gives the clause parentID="1101".
		String strWhere = "parentID=\""+parentId+"\"";
		List<DkAreaInfo> listCity = mFinalDb.findAllByWhere(DkAreaInfo.class, strWhere);
		if(listCity == null) {
			return null;
		} else {
			return listCity;
		}
	}
}
