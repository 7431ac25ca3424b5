package org.fenberex.drivelive.data.response.sicong;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level channel message: opt plus a list of DkRspChannelList entries, each holding its own
 * DkRspChannel.
 */
public class DkRspChannnelGroup implements Serializable {
	
	private String opt;
	/**
	 * Stays null until set, so check it before iterating.
	 */
	private List<DkRspChannelList> channelList;
	/**
	 * @return the channelList
	 */
	public List<DkRspChannelList> getChannelList() {
		return channelList;
	}
	/**
	 * @return the opt
	 */
	public String getOpt() {
		return opt;
	}
	/**
	 * @param channelList the channelList to set
	 */
	public void setChannelList(List<DkRspChannelList> channelList) {
		this.channelList = channelList;
	}
	/**
	 * @param opt the opt to set
	 */
	public void setOpt(String opt) {
		this.opt = opt;
	}
	
	
	 @Override
	    public String toString() {
	        return "DkChannnelGroup{" +
	                "channelList=" + channelList +
	                '}';
	    }
}
