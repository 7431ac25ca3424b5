/*
 * Describes one channel: its master's id, name and header url, a show type, four coordinate
 * strings and the list of users in it. It is Serializable and sits inside DkRspChannelList as
 * channelInfo, whose toString prints this object in turn.
 */
package org.fenberex.drivelive.data.response.sicong;

import java.io.Serializable;
import java.util.List;

public class DkRspChannel implements Serializable {
	
	private String masterID;//频道房主id
	private String masterName;//频道房主昵称
	private String headerUrl;//频道房主头像url
	/**
	 * The coordinates are kept as Strings, unlike the double lat/lon in DkAliveSocketBody.
	 */
	private String showType;
	private String llon;
	private String llat;
	private String rlon;
	private String rlat;
	/**
	 * Each element's toString returns an empty string, so this list prints without any user
	 * details.
	 */
	private List<DkRspChannelUserList> userList;
	
	public String getHeaderUrl() {
		return headerUrl;
	}
	public String getLlat() {
		return llat;
	}
	public String getLlon() {
		return llon;
	}
	public String getMasterID() {
		return masterID;
	}
	public String getMasterName() {
		return masterName;
	}
	public String getRlat() {
		return rlat;
	}
	public String getRlon() {
		return rlon;
	}
	public String getShowType() {
		return showType;
	}
	public List<DkRspChannelUserList> getUserList() {
		return userList;
	}
	public void setHeaderUrl(String headerUrl) {
		this.headerUrl = headerUrl;
	}
	public void setLlat(String llat) {
		this.llat = llat;
	}
	public void setLlon(String llon) {
		this.llon = llon;
	}
	public void setMasterID(String masterID) {
		this.masterID = masterID;
	}
	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}
	public void setRlat(String rlat) {
		this.rlat = rlat;
	}
	public void setRlon(String rlon) {
		this.rlon = rlon;
	}
	public void setShowType(String showType) {
		this.showType = showType;
	}
	public void setUserList(List<DkRspChannelUserList> userList) {
		this.userList = userList;
	}
	
	@Override
    public String toString() {
        // Labels itself DkChannelInfo and quotes each String field. With two users the userList
        // part reads [, ], and a null list prints as null.
        return "DkChannelInfo{" +
                "masterID='" + masterID + '\'' +
                ", masterName='" + masterName + '\'' +
                ", headerUrl='" + headerUrl + '\'' +
                ", showType='" + showType + '\'' +
                ", llon='" + llon + '\'' +
                ", llat='" + llat + '\'' +
                ", rlon='" + rlon + '\'' +
                ", rlat='" + rlat + '\'' +
                ", userList=" + userList +
                '}';
    }
}
