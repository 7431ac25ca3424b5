/*
 * Holds the parsed reply to a login: an account ID, a message token and a token code as strings,
 * plus four nested value groups. BaseBean carries a file URL, a msgServer string with its msgPort,
 * and a heart value. RoadRankBean carries askTime, highRoad, normalRoad and rrIoUrl. SicongBean
 * carries one serverType int, and UserInfoEntity carries city, header URL, nickname and sex. The
 * outer class only links these groups by reference and adds no logic, so callers must null-check
 * each nested bean before reading it.
 */
package org.fenberex.drivelive.data.response.login;

public class DkRspLogin {

    private String accountID;
    private BaseBean base;
    private String msgToken;
    private RoadRankBean roadRank;
    private SicongBean sicong;
    private String tokenCode;

    /**
     * Unlike the other fields, userInfo has a getter but no setter, so it can only be filled from
     * inside this class or by reflective field access.
     */
    private UserInfoEntity userInfo;

    public String getAccountID() {
        return accountID;
    }

    public BaseBean getBase() {
        return base;
    }

    public String getMsgToken() {
        return msgToken;
    }

    public RoadRankBean getRoadRank() {
        return roadRank;
    }

    public SicongBean getSicong() {
        return sicong;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setBase(BaseBean base) {
        this.base = base;
    }

    public void setMsgToken(String msgToken) {
        this.msgToken = msgToken;
    }

    public void setRoadRank(RoadRankBean roadRank) {
        this.roadRank = roadRank;
    }

    public void setSicong(SicongBean sicong) {
        this.sicong = sicong;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    /**
     * Every int here is 0 when absent, so a heart or msgPort of 0 may mean the value was never
     * supplied.
     */
    public static class BaseBean {

        private String fileUrl;
        private int heart;
        private int msgPort;
        private String msgServer;

        public String getFileUrl() {
            return fileUrl;
        }

        public int getHeart() {
            return heart;
        }

        public int getMsgPort() {
            return msgPort;
        }

        public String getMsgServer() {
            return msgServer;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setHeart(int heart) {
            this.heart = heart;
        }

        public void setMsgPort(int msgPort) {
            this.msgPort = msgPort;
        }

        public void setMsgServer(String msgServer) {
            this.msgServer = msgServer;
        }
    }

    /**
     * askTime, highRoad and normalRoad are plain ints whose units this class does not fix. It
     * stores them as received.
     */
    public static class RoadRankBean {

        private int askTime;
        private int highRoad;
        private int normalRoad;
        private String rrIoUrl;

        public int getAskTime() {
            return askTime;
        }

        public int getHighRoad() {
            return highRoad;
        }

        public int getNormalRoad() {
            return normalRoad;
        }

        public String getRrIoUrl() {
            return rrIoUrl;
        }

        public void setAskTime(int askTime) {
            this.askTime = askTime;
        }

        public void setHighRoad(int highRoad) {
            this.highRoad = highRoad;
        }

        public void setNormalRoad(int normalRoad) {
            this.normalRoad = normalRoad;
        }

        public void setRrIoUrl(String rrIoUrl) {
            this.rrIoUrl = rrIoUrl;
        }
    }

    /**
     * Wraps a single int, so a caller can tell a missing sicong object (null) apart from a
     * serverType of 0.
     */
    public static class SicongBean {

        private int serverType;

        public int getServerType() {
            return serverType;
        }

        public void setServerType(int serverType) {
            this.serverType = serverType;
        }
    }


    /**
     * sex is stored as a bare int with no mapping in this class, so interpreting its codes is left
     * to callers.
     */
    public static class UserInfoEntity {

        private String cityName;
        private String headerUrl;
        private String nickName;
        private int sex;

        public String getCityName() {
            return cityName;
        }

        public String getHeaderUrl() {
            return headerUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setHeaderUrl(String headerUrl) {
            this.headerUrl = headerUrl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
