/*
 * Base holder for traffic-view query parameters: an SGID plus int codes for the result type and
 * the sort order. All three stay 0 until set, and no range is checked.
 */
package org.fenberex.drivelive.data.request.roadrank;

/**
 * 引流交通网络视图查询接口请求参数基类。
 */
public class DkReqBaseTrafficView {
	/**
	 * SGID is an int here, a String in DkReqTrafficBySGID and a long in DkReqTrafficImgBySG.
	 */
	private int SGID;
	private int resulttype;
	private int sorttype;

	public int getResulttype() {
		return resulttype;
	}

	public int getSGID() {
		return SGID;
	}

	public int getSorttype() {
		return sorttype;
	}

	public void setResulttype(int resulttype) {
		this.resulttype = resulttype;
	}

	public void setSGID(int SGID) {
		this.SGID = SGID;
	}

	public void setSorttype(int sorttype) {
		this.sorttype = sorttype;
	}

}
