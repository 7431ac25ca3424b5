/*
 * Request holder asking for frequent routes to one destination, named by an int destId and capped
 * at returnNUM results, both of which default to 0.
 */
package org.fenberex.drivelive.data.request.roadrank;

/**
 * 常去路线实体。
 */
public class DkReqOftenLine {
	private int destId;
	private int returnNUM;

	public int getDestId() {
		return destId;
	}

	public int getReturnNUM() {
		return returnNUM;
	}

	public void setDestId(int destId) {
		this.destId = destId;
	}

	public void setReturnNUM(int returnNUM) {
		this.returnNUM = returnNUM;
	}

}
