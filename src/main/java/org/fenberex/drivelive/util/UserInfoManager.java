/*
 * Lazily created singleton holding account and session identifiers, plus the user-information
 * endpoint address resolved through ServerSetting.
 */
package org.fenberex.drivelive.util;

import org.fenberex.drivelive.config.ServerSetting;

public class UserInfoManager {
	
	private static volatile UserInfoManager instance = null;
	/**
	 * Double-checked locking: declaring instance volatile makes the second check and the
	 * publication of the new object correct across threads.
	 */
	public static UserInfoManager getInstance(){
		if(instance == null){
			synchronized (UserInfoManager.class){
				if(instance == null){
					instance = new UserInfoManager();
				}
			}
		}
		return instance;
	}
	private String accountId = null;
	private String appKey = null;
	private String token = null;
	private String sessionId = null;
	
	/**
	 * Resolved once, when the class is initialized.
	 */
	public static String userInfoUrl = ServerSetting.resolve("http://203.0.113.3:9527/app/index.php/User/getUserInformation");
	
	public String getAccountId(){
		return accountId;
	}
	
	public String getSessionId(){
		return sessionId;
	}
}
