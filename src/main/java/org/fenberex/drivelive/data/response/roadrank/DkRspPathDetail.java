/*
 * Holds a route detail reply: one PathInfoEntity with route-wide numbers and a list of
 * SGInfoEntity records, one per segment. PathInfoEntity carries estimate and usual times, a flow
 * index, a length, a TrafficLight int and a text. Each SGInfoEntity carries coded values plus RN,
 * RT, SGID and SGText. The classes only store what they receive, and the list getter returns the
 * stored list itself, which is null until set.
 */
package org.fenberex.drivelive.data.response.roadrank;

import java.util.List;

public class DkRspPathDetail {

    private PathInfoEntity pathInfo;
    /**
     * The field name starts with two capitals, so its accessors are getSGInfo and setSGInfo rather
     * than a camel-case form.
     */
    private List<SGInfoEntity> SGInfo;

    public PathInfoEntity getPathInfo() {
        return pathInfo;
    }

    public List<SGInfoEntity> getSGInfo() {
        return SGInfo;
    }

    public void setPathInfo(PathInfoEntity pathInfo) {
        this.pathInfo = pathInfo;
    }

    public void setSGInfo(List<SGInfoEntity> SGInfo) {
        this.SGInfo = SGInfo;
    }

    public static class PathInfoEntity {

        /**
         * The times, length and flowIndex are plain ints with no unit fixed here, and each is 0
         * when absent.
         */
        private int estimateTime;
        private int flowIndex;
        private int length;
        /**
         * TrafficLight starts with a capital, unlike its neighbours. Its setter assigns it without
         * "this." because the parameter trafficLight differs only in case, so the two names do not
         * clash.
         */
        private int TrafficLight;
        private String trafficText;
        private int usualTime;

        public int getEstimateTime() {
            return estimateTime;
        }

        public int getFlowIndex() {
            return flowIndex;
        }

        public int getLength() {
            return length;
        }

        public int getTrafficLight() {
            return TrafficLight;
        }

        public String getTrafficText() {
            return trafficText;
        }

        public int getUsualTime() {
            return usualTime;
        }

        public void setEstimateTime(int estimateTime) {
            this.estimateTime = estimateTime;
        }

        public void setFlowIndex(int flowIndex) {
            this.flowIndex = flowIndex;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setTrafficLight(int trafficLight) {
            TrafficLight = trafficLight;
        }

        public void setTrafficText(String trafficText) {
            this.trafficText = trafficText;
        }

        public void setUsualTime(int usualTime) {
            this.usualTime = usualTime;
        }
    }

    /**
     * Field names match the keys of the server's JSON.
     */
    public static class SGInfoEntity {

        /**
         * Shares eleven fields, with the same names and types, with DkRspPath's RoadTraffic. It
         * has no segmentID and instead adds RN, RT, SGID and SGText.
         */
        private int AS;
        private int CT;
        private int HT;
        /**
         * IB and IL are doubles, and IN, RN and SGText are strings. Every other field is an int
         * that is 0 when its key is missing.
         */
        private double IB;
        private double IL;
        private String IN;
        private int IR;
        private int MS;
        private int PT;
        private int RL;
        private String RN;
        private int RT;
        /**
         * SGID is an int, so a segment without one reads as 0 and cannot be told apart from a real
         * ID of 0.
         */
        private int SGID;
        private String SGText;
        private int TT;


        public int getAS() {
            return AS;
        }

        public int getCT() {
            return CT;
        }

        public int getHT() {
            return HT;
        }

        public double getIB() {
            return IB;
        }

        public double getIL() {
            return IL;
        }

        public String getIN() {
            return IN;
        }

        public int getIR() {
            return IR;
        }

        public int getMS() {
            return MS;
        }

        public int getPT() {
            return PT;
        }

        public int getRL() {
            return RL;
        }

        public String getRN() {
            return RN;
        }

        public int getRT() {
            return RT;
        }

        public int getSGID() {
            return SGID;
        }

        public String getSGText() {
            return SGText;
        }

        public int getTT() {
            return TT;
        }

        public void setAS(int AS) {
            this.AS = AS;
        }

        public void setCT(int CT) {
            this.CT = CT;
        }

        public void setHT(int HT) {
            this.HT = HT;
        }

        public void setIB(double IB) {
            this.IB = IB;
        }

        public void setIL(double IL) {
            this.IL = IL;
        }

        public void setIN(String IN) {
            this.IN = IN;
        }

        public void setIR(int IR) {
            this.IR = IR;
        }

        public void setMS(int MS) {
            this.MS = MS;
        }

        public void setPT(int PT) {
            this.PT = PT;
        }

        public void setRL(int RL) {
            this.RL = RL;
        }

        public void setRN(String RN) {
            this.RN = RN;
        }

        public void setRT(int RT) {
            this.RT = RT;
        }

        public void setSGID(int SGID) {
            this.SGID = SGID;
        }

        public void setSGText(String SGText) {
            this.SGText = SGText;
        }

        public void setTT(int TT) {
            this.TT = TT;
        }
    }

}
