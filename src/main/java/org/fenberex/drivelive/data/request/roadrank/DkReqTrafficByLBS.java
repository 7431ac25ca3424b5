/*
 * Request holder for a position-based traffic query: direction, speed, HICount, coordinates, a
 * result format and a device ID. All values, even numeric-looking ones such as speed, are Strings
 * and stay null until set, so formatting numbers is the caller's job.
 */
package org.fenberex.drivelive.data.request.roadrank;

/**
 * 引流根据位置查询路况接口请求实体。
 */
public class DkReqTrafficByLBS {
	
	private String direction;
	private String HICount;
	private String latitude;
	private String longitude;
	
	/**
	 * 返回结果的格式类型。
	 */
	private String resultType;
	private String speed;
	/**
	 * 请求者的设备号。
	 */
	private String uid;
	
	public String getDirection() {
		return direction;
	}
	public String getHICount() {
		return HICount;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getResultType() {
		return resultType;
	}
	public String getSpeed() {
		return speed;
	}
	public String getUid() {
		return uid;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	/**
	 * The parameter hICount differs from the field only in case, so the assignment reaches the
	 * field without this.
	 */
	public void setHICount(String hICount) {
		HICount = hICount;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setResultType(String resultType) {
		this.resultType = resultType;
	}
	public void setSpeed(String speed) {
		this.speed = speed;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	

}
