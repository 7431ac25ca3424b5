/*
 * Holds the result of a token refresh: new access and refresh tokens, their expirations and the
 * account ID, all as strings.
 */
package org.fenberex.drivelive.data.response.other;

/**
 * Has the same five fields as DkRspOauth but is a separate type with no shared parent. Code that
 * stores either one must copy the values field by field.
 */
public class DkRspRefresh {

    private String accessToken;
    private String accessTokenExpiration;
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
