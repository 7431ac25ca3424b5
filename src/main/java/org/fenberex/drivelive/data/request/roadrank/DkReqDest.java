/*
 * Request holder for a position-based destination query: coordinates as strings, an integer
 * heading, speed and altitude, a time string and a result count. Its fields match
 * DkReqOftenDestination one for one, but the two types are unrelated, so values must be copied
 * field by field to move between them.
 */
package org.fenberex.drivelive.data.request.roadrank;

public class DkReqDest {
	private int altitude;
	private int dir;
	private String lat;
	private String lon;
	/**
	 * returnNUM reads 0 when unset, and nothing here requires a positive count.
	 */
	private int returnNUM;
	private int speed;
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
