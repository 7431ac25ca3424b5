/*
 * Mutable request record holding direction, HICount, coordinates, resultType, speed and uid, with
 * plain getters and setters and a toString that prints every field.
 */
package com.welberix.roadrank.io;

public class ReqTrafficInfo {
	private int direction; // 车行方向
	private int HICount;
	/**
	 * Coordinates default to 0.0, so an unset position reads as 0,0 rather than failing.
	 */
	private double latitude; // 纬度
	private double longitude; // 经度
	private int resultType; // 返回结果类型
	private int speed; // 车辆速度
	private String uid; // 用户ID

	public int getDirection() {
		return direction;
	}

	public int getHICount() {
		return HICount;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getResultType() {
		return resultType;
	}

	public int getSpeed() {
		return speed;
	}

	public String getUid() {
		return uid;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * The parameter hICount is stored in the capitalised HICount field.
	 */
	public void setHICount(int hICount) {
		this.HICount = hICount;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		return "ReqTrafficInfo [direction=" + direction + ", HICount="
				+ HICount + ", latitude=" + latitude + ", longitude="
				+ longitude + ", resultType=" + resultType + ", speed="
				+ speed + ", uid=" + uid + "]";
	}

}
