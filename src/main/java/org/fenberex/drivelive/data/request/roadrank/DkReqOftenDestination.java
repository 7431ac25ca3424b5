/*
 * Request holder for frequently visited destinations near one position fix: position, heading,
 * speed, altitude, time and how many results to return. The field comments give the units, and
 * coordinates and time stay strings, so their format is up to the caller. An unset int field reads
 * 0, which cannot be told apart from a real zero.
 */
package org.fenberex.drivelive.data.request.roadrank;

/**
 * 常去目的地实体。
 */
public class DkReqOftenDestination {
	/**
	 * 海拔高度（单位：米）
	 */
	private int altitude;
	/**
	 * 方向角
	 */
	private int dir;
	/**
	 * 纬度
	 */
	private String lat;
	/**
	 * 经度
	 */
	private String lon;
	/**
	 * 返回个数
	 */
	private int returnNUM;
	/**
	 * 速度(单位：米/秒)
	 */
	private int speed;
	/**
	 * 产生时间
	 */
	private String time;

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

	public int getReturnNUM() {
		return returnNUM;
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

	public void setReturnNUM(int returnNUM) {
		this.returnNUM = returnNUM;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
