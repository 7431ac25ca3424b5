package org.fenberex.drivelive.data.response.sicong;

import java.io.Serializable;

/**
 * Wraps one channel; its details sit in channelInfo, which stays null until set.
 */
public class DkRspChannelList implements Serializable {
	
	private String channelName;
	private String channelID;
	/**
	 * channelType and userNum are ints, so both read 0 when never set.
	 */
	private int channelType;
	private int userNum;
	private DkRspChannel channelInfo;
	/**
	 * @return the channelID
	 */
	public String getChannelID() {
		return channelID;
	}
	/**
	 * @return the channelInfo
	 */
	public DkRspChannel getChannelInfo() {
		return channelInfo;
	}
	/**
	 * @return the channelName
	 */
	public String getChannelName() {
		return channelName;
	}
	/**
	 * @return the channelType
	 */
	public int getChannelType() {
		return channelType;
	}
	/**
	 * @return the userNum
	 */
	public int getUserNum() {
		return userNum;
	}
	/**
	 * @param channelID the channelID to set
	 */
	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}
	/**
	 * @param channelInfo the channelInfo to set
	 */
	public void setChannelInfo(DkRspChannel channelInfo) {
		this.channelInfo = channelInfo;
	}
	/**
	 * @param channelName the channelName to set
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	/**
	 * @param channelType the channelType to set
	 */
	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}
	/**
	 * @param userNum the userNum to set
	 */
	public void setUserNum(int userNum) {
		this.userNum = userNum;
	}
	
	
	/**
	 * Labelled DkChannelList rather than the class name; channelInfo is printed through
	 * DkRspChannel.toString, so one line holds the channel and its user list.
	 */
	@Override
    public String toString() {
        return "DkChannelList{" +
                "channelName='" + channelName + '\'' +
                ", channelID='" + channelID + '\'' +
                ", channelType=" + channelType +
                ", userNum=" + userNum +
                ", channelInfo=" + channelInfo +
                '}';
    }
}
