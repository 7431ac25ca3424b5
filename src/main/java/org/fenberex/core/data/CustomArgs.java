package org.fenberex.core.data;

import java.io.Serializable;

/**
 * 配置中的用户自定义参数（customargs），由 Gson 按字段名填入
 */
public class CustomArgs implements Serializable {

	private String token;
	private String secretKey;
	private String channel;
	private String userAgent;
	private String appId;
	private String serverUrl;
	private String accountId;
	private String region;
	private int timeoutSeconds;
	private int maxRetries;
	private int bufferSize;

	public String getToken() {
		return token;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public String getChannel() {
		return channel;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public String getAppId() {
		return appId;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public String getAccountId() {
		return accountId;
	}

	public String getRegion() {
		return region;
	}

	public int getTimeoutSeconds() {
		return timeoutSeconds;
	}

	public int getMaxRetries() {
		return maxRetries;
	}

	public int getBufferSize() {
		return bufferSize;
	}

	@Override
	public String toString() {
		return "CustomArgs [appId=" + appId + ", channel=" + channel + ", userAgent=" + userAgent + "]";
	}
}
