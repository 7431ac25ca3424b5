/*
 * Holds one live image record for a road segment: the image url, position, altitude, speed,
 * heading and county code. It is plain fields with getters and setters and no logic.
 */
package org.fenberex.drivelive.data.response.roadrank;

/**
 * 根据路段编号获取实况图片：
 * 
 */
public class DkRspTrafficImgBySG {
	/**
	 * SGID is a String here, while DkRspRoadSegment keeps SGID as an int, so matching the two
	 * needs a conversion.
	 */
	private String SGID;// 路段编号

	private String RT; // 实况拍摄时间yyyyMMddHHmmss

	private String url;// 图片url

	private int altitude;// 高度

	private int speed;// 速度h/km

	/**
	 * Latitude and longitude are Strings here, unlike the int altitude and speed.
	 */
	private String latitude;// 纬度

	private String longitude;// 经度

	private String direction;// 车辆方向(N：北，E：东，S：南，W：西等)

	private String countyCode;// 区县码

	public String getSGID() {
		return SGID;
	}

	public void setSGID(String sGID) {
		// The parameter differs from the field only in case, so this bare assignment still writes
		// the field.
		SGID = sGID;
	}

	public String getRT() {
		return RT;
	}

	public void setRT(String rT) {
		RT = rT;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getAltitude() {
		return altitude;
	}

	public void setAltitude(int altitude) {
		this.altitude = altitude;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getCountyCode() {
		return countyCode;
	}

	public void setCountyCode(String countyCode) {
		this.countyCode = countyCode;
	}

}
