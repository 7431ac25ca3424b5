/*
 * Mutable holder of five request values: account ID, app key, sign and timestamp as strings, and a
 * token as an int. The accessors store and return values without checks.
 */
package org.fenberex.drivelive.data.request.sicong;

public class DkReqChannelNearby {

    private String accountID;
    private String appKey;
    private String sign;
    private String timestamp;
    /**
     * Unlike the other fields the token is an int, so it is 0 rather than null when never set.
     */
    private int token;

    public String getAccountID() {
        return accountID;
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

    public int getToken() {
        return token;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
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

    public void setToken(int token) {
        this.token = token;
    }
}
