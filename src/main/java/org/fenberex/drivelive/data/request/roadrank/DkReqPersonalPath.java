/*
 * Request holder for personal paths to one destination, with destId as a String (an int in
 * DkReqOftenLine) and a result count that defaults to 0.
 */
package org.fenberex.drivelive.data.request.roadrank;

public class DkReqPersonalPath {
	private String destId;
	private int returnNUM;

	public String getDestId() {
		return destId;
	}

	public int getReturnNUM() {
		return returnNUM;
	}

	public void setDestId(String destId) {
		this.destId = destId;
	}

	public void setReturnNUM(int returnNUM) {
		this.returnNUM = returnNUM;
	}

}
