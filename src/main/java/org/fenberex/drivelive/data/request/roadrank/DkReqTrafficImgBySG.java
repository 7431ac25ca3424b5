/*
 * Request holder for traffic media by SGID: a long SGID, which allows values beyond the int range,
 * plus int codes for media type and sort type, all 0 until set.
 */
package org.fenberex.drivelive.data.request.roadrank;

public class DkReqTrafficImgBySG {
	private int mediatype;
	private long SGID;
	private int sorttype;

	public int getMediatype() {
		return mediatype;
	}

	public long getSGID() {
		return SGID;
	}

	public int getSorttype() {
		return sorttype;
	}

	public void setMediatype(int mediatype) {
		this.mediatype = mediatype;
	}

	public void setSGID(long sGID) {
		SGID = sGID;
	}

	public void setSorttype(int sorttype) {
		this.sorttype = sorttype;
	}

}
