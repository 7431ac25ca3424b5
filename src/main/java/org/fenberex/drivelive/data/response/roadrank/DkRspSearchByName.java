/*
 * Holds the reply to a road lookup by name: the road's basic info and a list of trend entries.
 * Each entry has its own trend text, traffic text, indicators and segment list. Callers walk
 * trendInfo and then each entry's SGInfo.
 */
package org.fenberex.drivelive.data.response.roadrank;

import java.util.List;

/**
 * 用Json_Name方式进行导航：
 * 
 */
public class DkRspSearchByName {
	
	private DkRspRoadInfo roadInfo;// 路段名称
	
	/**
	 * The list is stored and returned as the same reference, so edits made through the getter show
	 * up here. It stays null until setTrendInfo runs.
	 */
	private List<TrendInfoBean> trendInfo;

	public DkRspRoadInfo getRoadInfo() {
		return roadInfo;
	}

	public void setRoadInfo(DkRspRoadInfo roadInfo) {
		this.roadInfo = roadInfo;
	}

	public List<TrendInfoBean> getTrendInfo() {
		return trendInfo;
	}

	public void setTrendInfo(List<TrendInfoBean> trendInfo) {
		this.trendInfo = trendInfo;
	}
	
	/**
	 * Because the class is static, it can be created without an outer DkRspSearchByName instance.
	 * It repeats the per-road fields of DkRspSearchByINC, without roadInfo.
	 */
	public static class TrendInfoBean {
		private String trend;// 趋势描述，顺行方向

		private int flowIndex;// 全量标识

		private String trafficText; // 交通状况描述

		private int trafficLight; // 红绿灯

		private int SGNumber;// 路段个数

		private List<DkRspRoadSegment> SGInfo;// 路段

		public int getFlowIndex() {
			return flowIndex;
		}

		public void setFlowIndex(int flowIndex) {
			this.flowIndex = flowIndex;
		}

		public int getSGNumber() {
			return SGNumber;
		}

		public void setSGNumber(int sGNumber) {
			this.SGNumber = sGNumber;
		}

		public String getTrend() {
			return trend;
		}

		public void setTrend(String trend) {
			this.trend = trend;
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

		public List<DkRspRoadSegment> getSGInfo() {
			return SGInfo;
		}

		public void setSGInfo(List<DkRspRoadSegment> sGInfo) {
			this.SGInfo = sGInfo;
		}

	}
	
}
