/*
 * Value holder for one road's MS, TT, RL and PT figures. Fields are set only through the setters
 * and read back only by toString, which labels its output RoadRank.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

public class RoadFigures {
    private int meanSpeed;
    private int trafficType;
    private int roadLength;
    private int passTime;

    public void setMeanSpeed(int meanSpeed) {
        this.meanSpeed = meanSpeed;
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

    @Override
    public String toString() {
        return "RoadRank{" +
                "MS=" + meanSpeed +
                ", TT=" + trafficType +
                ", RL=" + roadLength +
                ", PT=" + passTime +
                '}';
    }
}
