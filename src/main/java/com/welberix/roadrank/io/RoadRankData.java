/*
 * Holds one road segment of a traffic response as plain fields, with getters and setters that do
 * no checking. The setter parameter names give each field's meaning, such as trafficLevel for IR
 * and segmentId for SGID.
 */
package com.welberix.roadrank.io;

public class RoadRankData {
	private int AS;
	private int CT;
	private int HT;
	private double IB;
	private double IL;
	private String IN;
	/**
	 * RoadRank.filterRoadRankInfo compares IR with TRAFFIC_TYPE_SMOOTH (1) and TRAFFIC_TYPE_AMBLE
	 * (2) to decide where to cut the segment list.
	 */
	private int IR;
	private int MS;
	private int PT;
	private int RL;
	private long SGID;
	private int TT;

	public int getAS() {
		return AS;
	}

	public int getCT() {
		return CT;
	}

	public int getHT() {
		return HT;
	}

	public double getIB() {
		return IB;
	}

	public double getIL() {
		return IL;
	}

	public String getIN() {
		return IN;
	}

	public int getIR() {
		return IR;
	}

	public int getMS() {
		return MS;
	}

	public int getPT() {
		return PT;
	}

	public int getRL() {
		return RL;
	}

	public long getSGID() {
		return SGID;
	}

	public int getTT() {
		return TT;
	}

	public void setAS(int averageSpeed) {
		AS = averageSpeed;
	}

	public void setCT(int carCount) {
		CT = carCount;
	}

	public void setHT(int highRoadFlag) {
		HT = highRoadFlag;
	}

	public void setIB(double latitude) {
		IB = latitude;
	}

	public void setIL(double longitude) {
		IL = longitude;
	}

	public void setIN(String roadName) {
		IN = roadName;
	}

	public void setIR(int trafficLevel) {
		IR = trafficLevel;
	}

	public void setMS(int meanSpeed) {
		MS = meanSpeed;
	}

	public void setPT(int pointType) {
		PT = pointType;
	}

	public void setRL(int roadLength) {
		RL = roadLength;
	}

	public void setSGID(long segmentId) {
		SGID = segmentId;
	}

	public void setTT(int travelTime) {
		TT = travelTime;
	}

}
