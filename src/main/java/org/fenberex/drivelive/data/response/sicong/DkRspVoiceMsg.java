/*
 * Holds one voice message with a list of audio file entries. Each entry is an instance of the
 * nested URL type, which keeps an address, an index and a fixed link to the message it was built
 * for. Getters and setters neither check nor copy, so unset fields keep Java defaults and the list
 * is shared with whoever set it. DkQueuedVoiceMsg reuses URL for its single entry.
 */
package org.fenberex.drivelive.data.response.sicong;

import java.util.List;

/**
 * <pre>
 *      模块：语音系统
 *      描述：语音消息信息
 * </pre>
 */
public class DkRspVoiceMsg{
	
	private String opt;//操作命令
	private String voiceID;//语音ID
	private String voiceType;//语音类型
	private String senderID;//消息发送者ID
	/**
	 * May be null or empty. Each entry's index sits in URL.idx, and nothing here sorts the list or
	 * keeps idx values unique.
	 */
	private List<URL> voiceURL;//语音文件地址
	private double senderLat;//发送者纬度
	private double senderLon;//发送者经度
	private String senderNick;//发送者昵称
	private String senderHead;//发送者头像
	private long sendTimestmp;//发送者消息发出时间戳
	private int isReadReport;//是否读取汇报
	private String bid;
	private int msgType;//消息类型
	private int isShowHead;//是否显示头像
	private String msgText;//消息内容
	private String callbackurl;//回调地址

	public String getBid() {
		return bid;
	}

	public String getCallbackurl() {
		return callbackurl;
	}

	public int getIsReadReport() {
		return isReadReport;
	}

	public int getIsShowHead() {
		return isShowHead;
	}

	public String getMsgText() {
		return msgText;
	}

	public int getMsgType() {
		return msgType;
	}

	public String getOpt() {
		return opt;
	}

	public long getSendTimestmp() {
		return sendTimestmp;
	}

	public String getSenderHead() {
		return senderHead;
	}

	public String getSenderID() {
		return senderID;
	}

	public double getSenderLat() {
		return senderLat;
	}

	public double getSenderLon() {
		return senderLon;
	}

	public String getSenderNick() {
		return senderNick;
	}

	public String getVoiceID() {
		return voiceID;
	}

	public String getVoiceType() {
		return voiceType;
	}

	public List<URL> getVoiceURL() {
		return voiceURL;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public void setCallbackurl(String callbackurl) {
		this.callbackurl = callbackurl;
	}

	public void setIsReadReport(int isReadReport) {
		this.isReadReport = isReadReport;
	}

	public void setIsShowHead(int isShowHead) {
		this.isShowHead = isShowHead;
	}

	public void setMsgText(String msgText) {
		this.msgText = msgText;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public void setOpt(String opt) {
		this.opt = opt;
	}

	public void setSendTimestmp(long sendTimestmp) {
		this.sendTimestmp = sendTimestmp;
	}

	public void setSenderHead(String senderHead) {
		this.senderHead = senderHead;
	}

	public void setSenderID(String senderID) {
		this.senderID = senderID;
	}

	public void setSenderLat(double senderLat) {
		this.senderLat = senderLat;
	}

	public void setSenderLon(double senderLon) {
		this.senderLon = senderLon;
	}

	public void setSenderNick(String senderNick) {
		this.senderNick = senderNick;
	}

	public void setVoiceID(String voiceID) {
		this.voiceID = voiceID;
	}

	public void setVoiceType(String voiceType) {
		this.voiceType = voiceType;
	}

	/**
	 * Stores the list by reference. Entries in it need not point back to this message, since
	 * URL.msg is set by whoever built them.
	 */
	public void setVoiceURL(List<URL> voiceURL) {
		this.voiceURL = voiceURL;
	}

	@Override
	public String toString() {
		// The label reads DkVoiceMsgInfo, not the class name, and DkQueuedVoiceMsg prints the same
		// label, so log lines of the two types look alike. List elements print as class name plus
		// hash code because URL defines no toString.
		return "DkVoiceMsgInfo [opt=" + opt + ", voiceID=" + voiceID + ", voiceType=" + voiceType + ", senderID="
				+ senderID + ", voiceURL=" + voiceURL + ", senderLat=" + senderLat + ", senderLon=" + senderLon
				+ ", senderNick=" + senderNick + ", senderHead=" + senderHead + ", sendTimestmp=" + sendTimestmp
				+ ", isReadReport=" + isReadReport + ", bid=" + bid + ", msgType=" + msgType + ", isShowHead="
				+ isShowHead + ", msgText=" + msgText + ", callbackurl=" + callbackurl + "]";
	}

	

	/**
	 * <pre>
	 *      模块：语音系统
	 *      描述：语音文件URL地址
	 * </pre>
	 */
	public static class URL{
		private String url;
		private int idx;
		/**
		 * Final and set only in the constructor, so an entry can never be moved to another
		 * message; it has no getter, so only code in this package reads it.
		 */
		final DkRspVoiceMsg msg;

		/**
		 * URL is static, so it holds no hidden outer reference; this explicit parent is the only
		 * link, and a null parent is accepted.
		 */
		public URL(DkRspVoiceMsg msg){
			this.msg = msg;
		}
		public int getIdx() {
			return idx;
		}
		public String getUrl() {
			return url;
		}
		/**
		 * idx defaults to 0, so an entry whose index was never set cannot be told apart from index
		 * 0.
		 */
		public void setIdx(int idx) {
			this.idx = idx;
		}
		public void setUrl(String url) {
			this.url = url;
		}
	}
}
