/*
 * Holds an access token and a refresh token, each with its expiration, plus the account ID, all as
 * strings with plain getters and setters.
 */
package org.fenberex.drivelive.data.response.login;

public class DkRspOauth {

    private String accessToken;
    /**
     * Expirations are kept as unparsed strings, so the caller must parse them before comparing
     * them with the current time. They stay null when the reply omits them.
     */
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
