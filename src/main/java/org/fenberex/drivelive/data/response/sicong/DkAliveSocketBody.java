/*
 * Carries a socket message body: an opt type, an account id, a token code, a long timestamp and a
 * double lat/lon position. It is built either empty and then filled through setters, or all at
 * once through the six-argument constructor.
 */
package org.fenberex.drivelive.data.response.sicong;

public class DkAliveSocketBody {

    private String opt;//请求消息类型
    private String accountID;//用户id
    private String tokenCode;//身份验证码
    private long timestamp;//时间戳
    private double lat;//纬度
    private double lon;//经度

    /**
     * This constructor leaves the Strings null and the numbers at zero until the setters run.
     */
    public DkAliveSocketBody(){

    }

    /**
     * Sets every field at once. The arguments go in the order opt, account id, token code,
     * timestamp, lat, lon, so lat must be passed before lon.
     */
    public DkAliveSocketBody(String opt,String accountID,String tokenCode,long timestamp,
            double lat,double lon){
        this.opt = opt;
        this.accountID = accountID;
        this.tokenCode = tokenCode;
        this.timestamp = timestamp;
        this.lat = lat;
        this.lon = lon;
    }

    public String getAccountID() {
        return accountID;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getOpt() {
        return opt;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }
}
