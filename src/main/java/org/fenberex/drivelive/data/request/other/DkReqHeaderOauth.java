/*
 * Serializable holder for a token pair, an access token and a refresh token each with its own
 * expiration, plus the account ID they belong to. The expirations are Strings, so nothing here
 * parses or compares them, and callers decide their format and when a token counts as expired.
 */
package org.fenberex.drivelive.data.request.other;

import java.io.Serializable;

/**
 * 达可服务令牌实体。
 */
public class DkReqHeaderOauth implements Serializable {
	private String accessToken;
	private String accessTokenExpiration;
	/**
	 * This field is spelled accountID, while DkReqHeaderBase uses accountId, so copy values
	 * between the two by getter and setter.
	 */
	private String accountID;
	private String refreshToken;
	private String refreshTokenExpiration;

	public String getAccessToken() {
		return accessToken;
	}

	public String getAccessTokenExpiration() {
		return accessTokenExpiration;
	}

	public String getAccountID() {
		return accountID;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getRefreshTokenExpiration() {
		return refreshTokenExpiration;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAccessTokenExpiration(String accessTokenExpiration) {
		this.accessTokenExpiration = accessTokenExpiration;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setRefreshTokenExpiration(String refreshTokenExpiration) {
		this.refreshTokenExpiration = refreshTokenExpiration;
	}

}
