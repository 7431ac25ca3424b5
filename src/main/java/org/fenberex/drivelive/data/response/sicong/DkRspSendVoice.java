/*
 * Holds one voice message: the opt, sender id, voice file url, group id, a double lon/lat position
 * and int dir, alt and speed values. The fields are public and also reachable through getters and
 * setters, and there is no other logic.
 */
package org.fenberex.drivelive.data.response.sicong;

public class DkRspSendVoice {
	
	public String opt;//频道类型
	public String senderID;//说话的人id
	public String voiceURL;//语音文件url
	public String groupID;//频道id
	public double lon;//发送者语音经度
	public double lat;//发送者语音纬度
	/**
	 * dir, alt and speed are plain ints with no range checks, so any value passed to a setter is
	 * stored as is.
	 */
	public int dir;//发送语音或方向方位code
	public int alt;//转发文件提示信息
	public int speed;//速度
	
	public String getOpt() {
		return opt;
	}
	public String getSenderID() {
		return senderID;
	}
	public int getAlt() {
		return alt;
	}
	public int getDir() {
		return dir;
	}
	public double getLat() {
		return lat;
	}
	public double getLon() {
		return lon;
	}
	public int getSpeed() {
		return speed;
	}
	public String getVoiceURL() {
		return voiceURL;
	}
	public void setAlt(int alt) {
		this.alt = alt;
	}
	public void setDir(int dir) {
		this.dir = dir;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public void setOpt(String opt) {
		this.opt = opt;
	}
	public void setSenderID(String senderID) {
		this.senderID = senderID;
	}
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	public void setVoiceURL(String voiceURL) {
		this.voiceURL = voiceURL;
	}
	public String getGroupID() {
		return groupID;
	}
	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
	
	@Override
	public String toString() {
		// Labels itself DkSendVoiceInfo and prints every field in declaration order.
		return "DkSendVoiceInfo [opt=" + opt + ", senderID=" + senderID
				+ ", voiceURL=" + voiceURL + ", groupID=" + groupID + ", lon="
				+ lon + ", lat=" + lat + ", dir=" + dir + ", alt=" + alt
				+ ", speed=" + speed + "]";
	}
}
