/*
 * Holds the reply to a road lookup: one road's basic info, its trend and traffic text, two int
 * indicators and the list of segments along it. Instances are filled through the setters and read
 * back through the getters, and the class has no logic of its own.
 */
package org.fenberex.drivelive.data.response.roadrank;

import java.util.List;

/**
 * 国标查询的返回信息：
 */
public class DkRspSearchByINC {
	private DkRspRoadInfo roadInfo;// 道路信息

	private String trend;// 趋势描述

	private int flowIndex;// 全量标识

	private String trafficText; // 交通状况描述

	private int trafficLight; // 红绿灯
	
	/**
	 * This count is set separately from SGInfo, and nothing here checks that it equals the list
	 * size.
	 */
	private int SGNumber;// 路段个数

	private List<DkRspRoadSegment> SGInfo;// 路段

	/**
	 * The getters return the stored references themselves, so changes made through them show up in
	 * this object.
	 */
	public DkRspRoadInfo getRoadInfo() {
		return roadInfo;
	}

	public void setRoadInfo(DkRspRoadInfo roadInfo) {
		this.roadInfo = roadInfo;
	}

	public String getTrend() {
		return trend;
	}

	public void setTrend(String trend) {
		this.trend = trend;
	}

	public int getFlowIndex() {
		return flowIndex;
	}

	public void setFlowIndex(int flowIndex) {
		this.flowIndex = flowIndex;
	}

	public String getTrafficText() {
		return trafficText;
	}

	public void setTrafficText(String trafficText) {
		this.trafficText = trafficText;
	}

	public int getTrafficLight() {
		return trafficLight;
	}

	public void setTrafficLight(int trafficLight) {
		this.trafficLight = trafficLight;
	}

	
	public int getSGNumber() {
		return SGNumber;
	}

	public void setSGNumber(int sGNumber) {
		this.SGNumber = sGNumber;
	}

	public List<DkRspRoadSegment> getSGInfo() {
		return SGInfo;
	}

	public void setSGInfo(List<DkRspRoadSegment> sGInfo) {
		this.SGInfo = sGInfo;
	}
	
	
	
	

}
