/*
 * Represents one track point, built either field by field or from an Android Location. The
 * Location constructor turns time and coordinates into strings and truncates bearing, speed and
 * altitude to int, and getBodyPersonalPath is a plain factory over that constructor.
 */
package org.fenberex.drivelive.data.request.roadrank;

import android.location.Location;

/**
 * 代表行驶轨迹的一个点
 */
public class DkReqPathList {

	private String time; // UTC时间

	private String lon;

	private String lat;

	private int dir;

	private int speed;

	private int altitude;

	public DkReqPathList() {
	}

	public DkReqPathList(Location location) {
		// Location.getTime() returns epoch milliseconds, so time holds a decimal digit string
		// rather than formatted text.
		setTime(String.valueOf(location.getTime()));
		// String.valueOf(double) keeps the full double text of a coordinate, for example
		// 116.397128.
		setLon(String.valueOf(location.getLongitude()));
		setLat(String.valueOf(location.getLatitude()));
		// These casts truncate toward zero, so a bearing of 359.8 becomes 359, a speed of 2.9
		// becomes 2 and an altitude of -0.5 becomes 0. A Location without a bearing or altitude
		// reports 0.0, which becomes 0.
		setDir((int) location.getBearing());
		setSpeed((int) location.getSpeed());
		setAltitude((int) location.getAltitude());
	}

	public DkReqPathList(String time, String lon, String lat, int dir,
			int speed, int altitude) {
		this.time = time;
		this.lon = lon;
		this.lat = lat;
		this.dir = dir;
		this.speed = speed;
		this.altitude = altitude;
	}

	public static DkReqPathList getBodyPersonalPath(Location location) {
		return new DkReqPathList(location);
	}

	public int getAltitude() {
		return altitude;
	}

	public int getDir() {
		return dir;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public int getSpeed() {
		return speed;
	}

	public String getTime() {
		return time;
	}

	public void setAltitude(int altitude) {
		this.altitude = altitude;
	}

	public void setDir(int dir) {
		this.dir = dir;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
