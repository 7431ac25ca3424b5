/*
 * Shared contract of the city, area and province stores, including afinal's database upgrade
 * callback.
 */
package org.fenberex.drivelive.db.control.city;

import java.util.List;

import net.tsz.afinal.FinalDb.DbUpdateListener;

public interface DkIDbHelper<T> extends DbUpdateListener {
	public void insert(T object);
	public void update(T object);
	public List<T> select(List<String> selection);
	public List<T> selectById(int parentId);
}
