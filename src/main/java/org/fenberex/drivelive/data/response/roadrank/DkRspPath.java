/*
 * Holds a three-level traffic reply: one Traffic object with a text summary and a list of
 * TrendInfo entries. Each TrendInfo names a road by ID and name and carries its own list of
 * RoadTraffic segment records. Data flows only downward through getters and no class computes
 * anything, so totals or summaries across roads or segments are left to callers. Every list getter
 * returns the stored list itself, and lists stay null until set.
 */
package org.fenberex.drivelive.data.response.roadrank;

import java.util.List;

public class DkRspPath {

    private Traffic traffic;

    public Traffic getTraffic() {
        return traffic;
    }

    public void setTraffic(Traffic traffic) {
        this.traffic = traffic;
    }

    /**
     * When traffic is missing, getTraffic returns null. Callers walking the tree need a null check
     * at each level, including both lists.
     */
    public static class Traffic {

        private String textInfo;
        private List<DkRspPath.Traffic.TrendInfo> trendInfo;

        public String getTextInfo() {
            return textInfo;
        }

        public List<DkRspPath.Traffic.TrendInfo> getTrendInfo() {
            return trendInfo;
        }

        public void setTextInfo(String textInfo) {
            this.textInfo = textInfo;
        }

        public void setTrendInfo(List<DkRspPath.Traffic.TrendInfo> trendInfo) {
            this.trendInfo = trendInfo;
        }

        /**
         * roadID is an int that is 0 when absent, so a missing ID cannot be told apart from a real
         * ID of 0.
         */
        public static class TrendInfo {

            private int roadID;
            private String roadName;
            private List<DkRspPath.Traffic.TrendInfo.RoadTraffic> roadTraffic;

            public int getRoadID() {
                return roadID;
            }

            public String getRoadName() {
                return roadName;
            }

            public List<DkRspPath.Traffic.TrendInfo.RoadTraffic> getRoadTraffic() {
                return roadTraffic;
            }

            public void setRoadID(int roadID) {
                this.roadID = roadID;
            }

            public void setRoadName(String roadName) {
                this.roadName = roadName;
            }

            public void setRoadTraffic(List<DkRspPath.Traffic.TrendInfo.RoadTraffic> roadTraffic) {
                this.roadTraffic = roadTraffic;
            }

            /**
             * Field names match the keys of the server's JSON.
             */
            public static class RoadTraffic {

                /**
                 * Eleven of these fields repeat, with the same names and types, in
                 * DkRspPathDetail.SGInfoEntity. The two classes share no parent, so changing a
                 * type in one does not change the other.
                 */
                private int AS;
                private int CT;
                private int HT;
                /**
                 * IB and IL are the only fractional fields here and IN is the only string. All
                 * other values are ints and are 0 when the key is missing.
                 */
                private double IB;
                private double IL;
                private String IN;
                private int IR;
                private int MS;
                private int PT;
                private int RL;
                /**
                 * segmentID is the one field in camel case, with accessors getSegmentID and
                 * setSegmentID. The rest use the upper-case name unchanged, such as getAS.
                 */
                private int segmentID;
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

                public int getSegmentID() {
                    return segmentID;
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

                public void setSegmentID(int segmentID) {
                    this.segmentID = segmentID;
                }

                public void setTT(int TT) {
                    this.TT = TT;
                }
            }

        }
    }
}
