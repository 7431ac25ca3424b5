/*
 * Holds one int path ID; the no-arg constructor leaves it at 0, and the other constructor sets it
 * directly.
 */
package org.fenberex.drivelive.data.request.roadrank;

/**
 * 热门路线实体。
 */
public class DkReqPath {
	private int pathID;
	public DkReqPath(){}
	public DkReqPath(int pathId){
		pathID=pathId;
		
	}
	public int getPathID() {
		return pathID;
	}

	public void setPathID(int pathID) {
		this.pathID = pathID;
	}

}
