/*
 * Request body for an ad query, holding the query type plus position, speed and bearing, which
 * AdClient fills before serializing it.
 */
package org.fenberex.model;

public class GeoRequest {
	
	/**
	 * Holds the numeric query as text; sendAdRequest rejects a null or empty value.
	 */
	private String query;
	/**
	 * 经度。
	 */
	private double longitude;
	/**
	 * 纬度。
	 */
	private double latitude;
	/**
	 * 速度。
	 */
	private int speed;
	/**
	 * 方向。
	 */
	private int bearing;
	
	/**
	 * 查询类型。
	 */
	public String getQuery() {
		return query;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	public void setQuery(String query) {
		this.query = query;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setBearing(int bearing) {
		this.bearing = bearing;
	}
	public double getLatitude() {
		return latitude;
	}
	                           
}
