/*
 * Holds the reply to a private-chat login: account and profile fields, the app server host and
 * port, a file server, heartInt, a token and a list of user button tags. It is a plain bean with
 * unchecked getters and setters, so absent values stay null or 0.
 */
package org.fenberex.drivelive.data.response.sicong;

import java.util.List;

/**
 * 私聊登录
 */
public class DkRspSicongLogin {
	private String accountID;
	private String appServer;
	/**
	 * appPort and heartInt are ints, so a missing value reads 0 rather than null.
	 */
	private int appPort;
	private String fenberexPassword;
	private int gender;
	private String headName;
	/**
	 * Kept as a String, unlike the long timestamps of the voice message types, so no numeric
	 * parsing happens here.
	 */
	private String loginTimesmtp;
	private String mobile;
	private String nickname;
	private int heartInt;
	private String tokenCode;
	private String fileServer;
	private List<DkRspSicongUserButtonTag> tagList;

	public String getAccountID() {
		return accountID;
	}

	public int getAppPort() {
		return appPort;
	}

	public String getAppServer() {
		return appServer;
	}

	public String getFenberexPassword() {
		return fenberexPassword;
	}

	public String getFileServer() {
		return fileServer;
	}

	public int getGender() {
		return gender;
	}

	public String getHeadname() {
		return headName;
	}

	public int getHeartInt() {
		return heartInt;
	}

	public String getLoginTimesmtp() {
		return loginTimesmtp;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes show up in this object; null if
	 * never set.
	 */
	public List<DkRspSicongUserButtonTag> getTagList() {
		return tagList;
	}

	public String getTokenCode() {
		return tokenCode;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public void setAppPort(int appPort) {
		this.appPort = appPort;
	}

	public void setAppServer(String appServer) {
		this.appServer = appServer;
	}

	public void setFenberexPassword(String fenberexPassword) {
		this.fenberexPassword = fenberexPassword;
	}

	public void setFileServer(String fileServer) {
		this.fileServer = fileServer;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setHeadname(String headname) {
		this.headName = headname;
	}

	public void setHeartInt(int heartInt) {
		this.heartInt = heartInt;
	}

	public void setLoginTimesmtp(String loginTimesmtp) {
		this.loginTimesmtp = loginTimesmtp;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setTagList(List<DkRspSicongUserButtonTag> tagList) {
		this.tagList = tagList;
	}

	public void setTokenCode(String tokenCode) {
		this.tokenCode = tokenCode;
	}
}
