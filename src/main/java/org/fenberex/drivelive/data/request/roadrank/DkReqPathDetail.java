/*
 * Request holder pairing a device imei with a pathID, which is a String here rather than the int
 * used in DkReqPath.
 */
package org.fenberex.drivelive.data.request.roadrank;

public class DkReqPathDetail {
	private String imei;
	private String pathID;

	public String getImei() {
		return imei;
	}

	public String getPathID() {
		return pathID;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setPathID(String pathID) {
		this.pathID = pathID;
	}
}
