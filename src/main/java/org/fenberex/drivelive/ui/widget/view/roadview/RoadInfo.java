/*
 * Summary of a path built by RoadInfoFunc: the total PT and RL across every road traffic, plus up
 * to three RankedSegment entries. Values are set through setters and read back only by toString.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import java.util.List;

public class RoadInfo {

    private int passTime;
    private int roadLength;
    private List<RankedSegment> roadRanks;

    public void setPassTime(int passTime) {
        this.passTime = passTime;
    }

    public void setRoadRanks(List<RankedSegment> roadRanks) {
        this.roadRanks = roadRanks;
    }

    public void setRoadLength(int roadLength) {
        this.roadLength = roadLength;
    }

    @Override public String toString() {
        return "RoadInfo{" +
                "PT=" + passTime +
                ", RL=" + roadLength +
                ", roadRanks=" + roadRanks +
                '}';
    }
}
