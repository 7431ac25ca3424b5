package org.fenberex.drivelive.data.response.roadrank;

/**
 * 个人出行
 * 
 */
public class DkRspPersonalPath {
	/**
	 * Plain holder with no validation: every setter stores its argument as given, and every field
	 * except count is null until set.
	 */
	private String pathID; // 个人路线ID
	/**
	 * Kept as text, so the codes must be matched as the strings "0" to "3", not as numbers; an
	 * unset value is null, not "0".
	 */
	private String pathSign; // 个人路线标识：0-不变，1-更新，2-新建，3-删除
	private String startRN; // 路线名称
	/**
	 * Coordinates, times, lengths and mileage are all strings here, so callers must parse them
	 * before any arithmetic or comparison.
	 */
	private String startLon;// 起点经度
	private String startLat;// 起点纬度
	private String startPOI;// 起点名称
	private String startTime;// 行程开始时间
	private String endRN;// 路线名称
	private String endLon;// 终点经度
	private String endLat;// 终点纬度
	private String endPOI;// 终点POI名称
	private String endTime;// 行程结束时间
	private String trafficlight;// 安全驾驶提示
	/**
	 * The only primitive field, so it reads 0 when never set, and a missing value cannot be told
	 * apart from a real zero.
	 */
	private int count;// 统计信息
	/**
	 * passLen and mileage are separate strings, and nothing here relates one to the other.
	 */
	private String passLen;// 现已完成的长度
	private String mileage;// 里程
	/**
	 * @return the pathID
	 */
	public String getPathID() {
		return pathID;
	}
	/**
	 * @param pathID the pathID to set
	 */
	public void setPathID(String pathID) {
		this.pathID = pathID;
	}
	/**
	 * @return the pathSign
	 */
	public String getPathSign() {
		return pathSign;
	}
	/**
	 * @param pathSign the pathSign to set
	 */
	public void setPathSign(String pathSign) {
		this.pathSign = pathSign;
	}
	/**
	 * @return the startRN
	 */
	public String getStartRN() {
		return startRN;
	}
	/**
	 * @param startRN the startRN to set
	 */
	public void setStartRN(String startRN) {
		this.startRN = startRN;
	}
	/**
	 * @return the startLon
	 */
	public String getStartLon() {
		return startLon;
	}
	/**
	 * @param startLon the startLon to set
	 */
	public void setStartLon(String startLon) {
		this.startLon = startLon;
	}
	/**
	 * @return the startLat
	 */
	public String getStartLat() {
		return startLat;
	}
	/**
	 * @param startLat the startLat to set
	 */
	public void setStartLat(String startLat) {
		this.startLat = startLat;
	}
	/**
	 * @return the startPOI
	 */
	public String getStartPOI() {
		return startPOI;
	}
	/**
	 * @param startPOI the startPOI to set
	 */
	public void setStartPOI(String startPOI) {
		this.startPOI = startPOI;
	}
	/**
	 * @return the startTime
	 */
	public String getStartTime() {
		return startTime;
	}
	/**
	 * @param startTime the startTime to set
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	/**
	 * @return the endRN
	 */
	public String getEndRN() {
		return endRN;
	}
	/**
	 * @param endRN the endRN to set
	 */
	public void setEndRN(String endRN) {
		this.endRN = endRN;
	}
	/**
	 * @return the endLon
	 */
	public String getEndLon() {
		return endLon;
	}
	/**
	 * @param endLon the endLon to set
	 */
	public void setEndLon(String endLon) {
		this.endLon = endLon;
	}
	/**
	 * @return the endLat
	 */
	public String getEndLat() {
		return endLat;
	}
	/**
	 * @param endLat the endLat to set
	 */
	public void setEndLat(String endLat) {
		this.endLat = endLat;
	}
	/**
	 * @return the endPOI
	 */
	public String getEndPOI() {
		return endPOI;
	}
	/**
	 * @param endPOI the endPOI to set
	 */
	public void setEndPOI(String endPOI) {
		this.endPOI = endPOI;
	}
	/**
	 * @return the endTime
	 */
	public String getEndTime() {
		return endTime;
	}
	/**
	 * @param endTime the endTime to set
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	/**
	 * @return the trafficlight
	 */
	public String getTrafficlight() {
		return trafficlight;
	}
	/**
	 * @param trafficlight the trafficlight to set
	 */
	public void setTrafficlight(String trafficlight) {
		this.trafficlight = trafficlight;
	}
	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}
	/**
	 * @param count the count to set
	 */
	public void setCount(int count) {
		this.count = count;
	}
	/**
	 * @return the passLen
	 */
	public String getPassLen() {
		return passLen;
	}
	/**
	 * @param passLen the passLen to set
	 */
	public void setPassLen(String passLen) {
		this.passLen = passLen;
	}
	/**
	 * @return the mileage
	 */
	public String getMileage() {
		return mileage;
	}
	/**
	 * @param mileage the mileage to set
	 */
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	
	

}
