/*
 * Holds one nearby person's nickname, header url, longitude and latitude, all as Strings, with
 * getters, setters and a toString. Because the coordinates are Strings, callers must parse them
 * before doing any arithmetic.
 */
package org.fenberex.drivelive.data.response.sicong;

public class DkRspPersonByAround {
    /**用户昵称*/
    private String nickName;
    /**用户头像*/
    private String headerUrl;
    /**经度*/
    private String lon;
    /**纬度*/
    private String lat;

    public String getNickName() {
        return nickName;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getLon() {
        return lon;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Sits apart from the other getters but reads the same lat field that setLat writes.
     */
    public String getLat() {
        return lat;
    }

    /**
     * Labels itself DkAroundPerson and quotes each field, so a null lon prints as lon='null'.
     */
    @Override
    public String toString() {
        return "DkAroundPerson{" +
                "nickName='" + nickName + '\'' +
                ", headerUrl='" + headerUrl + '\'' +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                '}';
    }
}
