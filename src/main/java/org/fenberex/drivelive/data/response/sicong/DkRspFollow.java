/*
 * Holds one follow message: an opt, a timestmp, the followed id, the follower's nick, head url and
 * double position, a client type and a total count. The fields are public, so they can be read
 * directly as well as through the getters.
 */
package org.fenberex.drivelive.data.response.sicong;

public class DkRspFollow {
	public String opt;//频道类型
	public long timestmp;//时间戳
	public String fuid;//跟随对象（人）id
	public String fNick;//跟随者昵称
	public String fHead;//跟随者头像url
	public double fLat;//跟随者纬度
	public double fLon;//跟随者经度
	public int fType;//跟随的对象的客户端类型
	public int fCount;//跟随总人数

	public String getFuid() {
		return fuid;
	}
	public String getOpt() {
		return opt;
	}
	public long getTimestmp() {
		return timestmp;
	}
	/**
	 * The getters keep a lower-case f after get, matching the field names as written.
	 */
	public int getfCount() {
		return fCount;
	}
	public String getfHead() {
		return fHead;
	}
	public double getfLat() {
		return fLat;
	}
	public double getfLon() {
		return fLon;
	}
	public String getfNick() {
		return fNick;
	}
	public int getfType() {
		return fType;
	}
	public void setFuid(String fuid) {
		this.fuid = fuid;
	}
	public void setOpt(String opt) {
		this.opt = opt;
	}
	public void setTimestmp(long timestmp) {
		this.timestmp = timestmp;
	}
	public void setfCount(int fCount) {
		this.fCount = fCount;
	}
	public void setfHead(String fHead) {
		this.fHead = fHead;
	}
	public void setfLat(double fLat) {
		this.fLat = fLat;
	}
	public void setfLon(double fLon) {
		this.fLon = fLon;
	}
	public void setfNick(String fNick) {
		this.fNick = fNick;
	}
	public void setfType(int fType) {
		this.fType = fType;
	} 
	
	@Override
	public String toString() {
		// Labels itself DkFollowInfo and lists the fields in a different order from their
		// declaration, with timestmp last.
		return "DkFollowInfo [opt=" + opt + ", fuid=" + fuid + ", fNick="
				+ fNick + ", fHead=" + fHead + ", fType=" + fType + ", fCount="
				+ fCount + ", fLat=" + fLat + ", fLon=" + fLon
				+ ", timestmp=" + timestmp + "]";
	}
	
}
