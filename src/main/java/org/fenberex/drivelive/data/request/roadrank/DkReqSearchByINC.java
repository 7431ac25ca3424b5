/*
 * Request holder for a traffic search by city name, road name, two INC values, coordinates, a
 * result format type and a device ID. Every field, coordinates included, is a String that stays
 * null until set, so no numeric parsing or range check happens here.
 */
package org.fenberex.drivelive.data.request.roadrank;

/**
 * 引流路况查询接口请求实体。
 */
public class DkReqSearchByINC{
	
	private String cityName;
	/**
	 * incOne and incTwo are separate fields, and no rule here links them, so callers decide which
	 * to fill.
	 */
	private String incOne;
	private String incTwo;
	private String latitude;
	private String longitude;
	private String roadName;
	/**
	 * 返回结果的格式类型。
	 */
	private String resultType;
	/**
	 * 请求者的设备号。
	 */
	private String uid;
	
	public String getCityName() {
		return cityName;
	}
	public String getIncOne() {
		return incOne;
	}
	public String getIncTwo() {
		return incTwo;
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
	public String getRoadName() {
		return roadName;
	}
	public String getUid() {
		return uid;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setIncOne(String incOne) {
		this.incOne = incOne;
	}
	public void setIncTwo(String incTwo) {
		this.incTwo = incTwo;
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
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	

}
