package org.fenberex.drivelive.data.response.roadrank;

/**
 * 道路基本信息类
 * 
 */
public class DkRspRoadInfo {
	/**
	 * 路长度
	 */
	private int roadLength;
	/**
	 * 路名称
	 */
	private String roadName;
	/**
	 * 城市名称
	 */
	private String cityName;
	/**
	 * 起始国标
	 */
	private String startIN;
	/**
	 * 结束国标
	 */
	private String endIN;

	/**
	 * @return the roadLength
	 */
	public int getRoadLength() {
		// An int field, so an unset length reads 0, while the String fields of this class stay
		// null until set.
		return roadLength;
	}

	/**
	 * @param roadLength
	 *            the roadLength to set
	 */
	public void setRoadLength(int roadLength) {
		this.roadLength = roadLength;
	}

	/**
	 * @return the roadName
	 */
	public String getRoadName() {
		return roadName;
	}

	/**
	 * @param roadName
	 *            the roadName to set
	 */
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	/**
	 * @return the cityName
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * @param cityName
	 *            the cityName to set
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * @return the startIN
	 */
	public String getStartIN() {
		// startIN and endIN are kept as strings, so leading zeros or non-digit characters are kept
		// as sent.
		return startIN;
	}

	/**
	 * @param startIN
	 *            the startIN to set
	 */
	public void setStartIN(String startIN) {
		this.startIN = startIN;
	}

	/**
	 * @return the endIN
	 */
	public String getEndIN() {
		return endIN;
	}

	/**
	 * @param endIN
	 *            the endIN to set
	 */
	public void setEndIN(String endIN) {
		this.endIN = endIN;
	}

}
