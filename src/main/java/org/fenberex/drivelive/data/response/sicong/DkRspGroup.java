/*
 * Holds a group's id, an int count and a list of Strings. All three are public and are also
 * exposed through getters and setters.
 */
package org.fenberex.drivelive.data.response.sicong;

import java.util.List;

public class DkRspGroup {
	public String groupID;//频道id
	public int groupCount;//出席总人数

	public List<String> groupList; //认证
	
	public int getGroupCount() {
		return groupCount;
	}
	public String getGroupID() {
		return groupID;
	}
	public List<String> getGroupList() {
		return groupList;
	}
	public void setGroupCount(int groupCount) {
		this.groupCount = groupCount;
	}
	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
	public void setGroupList(List<String> groupList) {
		this.groupList = groupList;
	}
	
	@Override
	public String toString() {
		// Labels itself NewGroupInfo. groupCount is printed as stored and is not taken from
		// groupList's size.
		return "NewGroupInfo [groupID=" + groupID + ", groupCount="
				+ groupCount + ", groupList=" + groupList + "]";
	}
}
