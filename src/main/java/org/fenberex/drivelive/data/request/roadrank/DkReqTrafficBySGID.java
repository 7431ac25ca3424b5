/*
 * Request holder for traffic by SGID, with the SGID as a String plus an int interval that defaults
 * to 0.
 */
package org.fenberex.drivelive.data.request.roadrank;

public class DkReqTrafficBySGID {
	
	private String SGID;
	private int interval;
	
	public int getInterval() {
		return interval;
	}
	public String getSGID() {
		return SGID;
	}
	public void setInterval(int interval) {
		this.interval = interval;
	}
	public void setSGID(String sGID) {
		SGID = sGID;
	}
	

}
