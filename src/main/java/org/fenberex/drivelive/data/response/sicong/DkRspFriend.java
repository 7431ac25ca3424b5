package org.fenberex.drivelive.data.response.sicong;

public class DkRspFriend {
	private String headName;
	private String nickname;
	private String friendID;
	
	public DkRspFriend(){
		
	}
	
	/**
	 * Argument order is friendID, headName, nickname, which differs from the field order; all
	 * three are strings, so a swap still compiles.
	 */
	public DkRspFriend(String friendID,String headName,String nickname){
		this.friendID = friendID;
		this.headName = headName;
		this.nickname = nickname;
	}
	
	/**
	 * @return the friendID
	 */
	public String getFriendID() {
		return friendID;
	}
	/**
	 * @return the headName
	 */
	public String getHeadName() {
		return headName;
	}
	/**
	 * @return the nickname
	 */
	public String getNickname() {
		return nickname;
	}
	/**
	 * @param friendID the friendID to set
	 */
	public void setFriendID(String friendID) {
		this.friendID = friendID;
	}
	/**
	 * @param headName the headName to set
	 */
	public void setHeadName(String headName) {
		this.headName = headName;
	}
	/**
	 * @param nickname the nickname to set
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	@Override
	public String toString() {
		// The label for the nickname field is printed as nickName.
		return "DkFriendInfo [friendID=" + friendID + ","
				+ "headName=" + headName + "," + "nickName=" + nickname + "]";
	}
}
