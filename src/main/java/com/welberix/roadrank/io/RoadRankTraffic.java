/*
 * Traffic part of a reply: the ordered road segments, the total length and pass time, and the text
 * items, with print giving one line per segment.
 */
package com.welberix.roadrank.io;

import java.util.List;

public class RoadRankTraffic {

	private List<RoadRankData> roadSegment;
	private int totalLength;
	private int totalPassTime;
	private List<TrafficText> trafficText;

	public List<RoadRankData> getRoadSegment() {
		return roadSegment;
	}

	public int getTotalLength() {
		return totalLength;
	}

	public int getTotalPassTime() {
		return totalPassTime;
	}

	public List<TrafficText> getTrafficText() {
		return trafficText;
	}

	/**
	 * Writes IN, a colon and the status word for TT 1 to 4, with CRLF after each line; any other
	 * TT leaves only the name and colon. An empty list gives an empty string.
	 */
	public String print() {
		StringBuilder result = new StringBuilder();
		for (RoadRankData item : roadSegment) {
			result.append(item.getIN());
			result.append(":");
			switch (item.getTT()) {
			case 1:
				result.append("畅通");
				break;
			case 2:
				result.append("缓行");
				break;
			case 3:
				result.append("拥堵");
				break;
			case 4:
				result.append("无路况");
				break;
			default:
				break;
			}
			result.append("\r\n");
		}
		return result.toString();
	}

	public void setRoadSegment(List<RoadRankData> roadSegment) {
		this.roadSegment = roadSegment;
	}

	public void setTotalLength(int totalLength) {
		this.totalLength = totalLength;
	}

	public void setTotalPassTime(int totalPassTime) {
		this.totalPassTime = totalPassTime;
	}

	public void setTrafficText(List<TrafficText> trafficText) {
		this.trafficText = trafficText;
	}
}
