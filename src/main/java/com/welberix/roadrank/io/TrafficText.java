/*
 * Bean for one traffic text item of a reply: the status TT, start and end segment numbers, an int
 * isCurrent flag and the text. It is the element type of RoadRankTraffic's trafficText list, which
 * print does not render.
 */
package com.welberix.roadrank.io;

public class TrafficText {

	private int TT;
	private int endSG;
	private int isCurrent;
	private int startSG;
	private String text;
	
	public int getEndSG() {
		return endSG;
	}
	public int getIsCurrent() {
		return isCurrent;
	}
	public int getStartSG() {
		return startSG;
	}
	public int getTT() {
		return TT;
	}
	public String getText() {
		return text;
	}

	public void setEndSG(int endSG) {
		this.endSG = endSG;
	}
	public void setIsCurrent(int isCurrent) {
		this.isCurrent = isCurrent;
	}
	public void setStartSG(int startSG) {
		this.startSG = startSG;
	}
	public void setTT(int tT) {
		TT = tT;
	}
	public void setText(String text) {
		this.text = text;
	}
}
