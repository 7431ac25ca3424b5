package org.fenberex.drivelive.data.request.roadrank;

/**
 * 获取拥堵路段前方图片的请求体
 */
public class DkReqTrafficByAround {

	private String sgid;
	private String imei;
	private String time;

	public String getSgid() {
		return sgid;
	}

	public void setSgid(String sgid) {
		this.sgid = sgid;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
