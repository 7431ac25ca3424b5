/*
 * Pairs header-name constants with a bean that holds per-request header values. The static
 * constants give the key strings and two content-type values, and the instance fields hold the
 * values that callers fill in through setters.
 */
package org.fenberex.drivelive.data.request.other;

/**
 * 达可接口请求头基类。
 */
public class DkReqHeaderBase {
	/**
	 * 应用ID
	 */
	public static final String APP_KEY = "appKey";
	/**
	 * 应用密钥
	 */
	public static final String APP_SECRET = "secret";
	/**
	 * 内容长度
	 */
	public static final String CONTENT_LENGTH = "Content-Length";
	/**
	 * 内容类型
	 */
	public static final String CONTENT_TYPE = "Content-Type";
	/**
	 * 授权标识
	 */
	public static final String SIGN = "sign";
	/**
	 * 时间戳
	 */
	public static final String TIMESTAMP = "timestamp";

	/**
	 * 用户ID
	 */
	public static final String ACCOUNT_ID = "accountId";
	/**
	 * token
	 */
	public static final String TOKEN = "token";

	/**
	 * The VALUE_ constants are values for the CONTENT_TYPE key, not header names; the form-encoded
	 * one carries its charset inline.
	 */
	public static final String VALUE_CONTENT_TYPE_JSON = "application/json";

	public static final String VALUE_CONTENT_TYPE_X_WWW_FORM_URLENCODED = "application/x-www-form-urlencoded;charset=utf-8";

	/**
	 * Only five keys have a backing field here, and APP_SECRET, CONTENT_LENGTH and CONTENT_TYPE
	 * have none. Each field stays null until it is set.
	 */
	private String accountId;
	private String appKey;
	private String sign;
	/**
	 * The timestamp is stored as a String, so no format is enforced here.
	 */
	private String timestamp;
	private String token;

	public String getAccountId() {
		return accountId;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getSign() {
		return sign;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getToken() {
		return token;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
