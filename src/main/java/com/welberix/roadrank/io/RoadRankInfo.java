/*
 * Result part of a successful reply: current-position info plus the traffic ahead, both of which
 * the response handler requires to be non-null.
 */
package com.welberix.roadrank.io;

public class RoadRankInfo {

	private CurrentInfo current;
	private RoadRankTraffic traffic;
	
	public CurrentInfo getCurrent() {
		return current;
	}
	public RoadRankTraffic getTraffic() {
		return traffic;
	}
	public void setCurrent(CurrentInfo current) {
		this.current = current;
	}
	public void setTraffic(RoadRankTraffic traffic) {
		this.traffic = traffic;
	}
}
