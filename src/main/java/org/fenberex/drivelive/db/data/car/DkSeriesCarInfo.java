/*
 * Holds one row of the afinal-mapped SeriesDB table: its own id, series name and number, group
 * text and the id of the brand it belongs to. Because it is Serializable, a record can be passed
 * whole between components.
 */
package org.fenberex.drivelive.db.data.car;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

//适用表 SeriesDB

@Table(name = "SeriesDB")
public class DkSeriesCarInfo implements Serializable{

	private int id;
	private String seriesName;
	private int seriesID;
	private String seriesGroup;
	private int brandID;
	
	public int getBrandID() {
		return brandID;
	}
	public int getId() {
		return id;
	}
	public String getSeriesGroup() {
		return seriesGroup;
	}
	public int getSeriesID() {
		return seriesID;
	}
	public String getSeriesName() {
		return seriesName;
	}
	
	public void setBrandID(int brandID) {
		this.brandID = brandID;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	public void setSeriesGroup(String seriesGroup) {
		this.seriesGroup = seriesGroup;
	}
	public void setSeriesID(int seriesID) {
		this.seriesID = seriesID;
	}
	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}
}
