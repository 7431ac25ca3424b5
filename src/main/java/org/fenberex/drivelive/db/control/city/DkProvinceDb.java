/*
 * Saves, updates and reads province records in city.db through its own FinalDb handle. Unlike the
 * city and area stores, provinces are read as one full list and are never looked up by parent.
 */
package org.fenberex.drivelive.db.control.city;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.db.data.city.DkProvinceInfo;

public class DkProvinceDb implements DkIDbHelper<DkProvinceInfo> {
	private FinalDb mFinalDb;
	
	public DkProvinceDb() {
		mFinalDb = FinalDb.create(DkApplication.getInstance(),"city.db");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	@Override
	public void insert(DkProvinceInfo object) {
		if (object != null) {
			mFinalDb.save(object);
		}
	}
	@Override
	public void update(DkProvinceInfo object) {
		if (object != null) {
			mFinalDb.update(object);
		}
	}
	@Override
	public ArrayList<DkProvinceInfo> select(List<String> selection) {
		// The selection argument is ignored: every row of the province table is loaded.
		ArrayList<DkProvinceInfo> list = (ArrayList<DkProvinceInfo>) mFinalDb.findAll(DkProvinceInfo.class);
		if(list == null) {
			return null;
		}
		return list;
	}
	
	@Override
	public List<DkProvinceInfo> selectById(int parentId) {
		// Provinces have no parent lookup, so this always yields null.
		return null;
	}
	
}
