/*
 * Holds one road segment's ranking figures as integers that can only be written through setters.
 * toString is the only method that reads them back.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

public class RankedSegment {

    private int ms;    //最大速度
    private int trafficType;   //实时路况
    private int roadLength;  //路段距离
    private int passTime;  //通行时间

    public void setMs(int ms) {
        this.ms = ms;
    }

    public void setPassTime(int passTime) {
        this.passTime = passTime;
    }

    public void setRoadLength(int roadLength) {
        this.roadLength = roadLength;
    }

    public void setTrafficType(int trafficType) {
        this.trafficType = trafficType;
    }

    /**
     * Keys MS, TT, RL and PT follow the field order, and the printed label reads RoadRank rather
     * than the class name.
     */
    @Override public String toString() {
        return "RoadRank{" +
                "MS=" + ms +
                ", TT=" + trafficType +
                ", RL=" + roadLength +
                ", PT=" + passTime +
                '}';
    }
}
