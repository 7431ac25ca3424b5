/*
 * Orders RoadTraffic entries for RoadInfoFunc in descending order: larger TT first, then longer
 * RL, then longer PT. Each key returns dst minus src, so comparing a TT 3 entry with a TT 2 entry
 * gives 2 - 3 = -1, which puts the TT 3 entry first.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import java.util.Comparator;

import org.fenberex.drivelive.data.response.roadrank.DkRspPath;

class RoadTrafficComparator implements Comparator<DkRspPath.Traffic.TrendInfo.RoadTraffic> {

    final RoadInfoFunc owner;

    RoadTrafficComparator(RoadInfoFunc roadInfoFunc) {
        this.owner = roadInfoFunc;
    }

    public int compareTraffic(DkRspPath.Traffic.TrendInfo.RoadTraffic src, DkRspPath.Traffic.TrendInfo.RoadTraffic dst) {
        if (dst.getTT() == src.getTT()) {
            if (dst.getRL() == src.getRL()) {
                return dst.getPT() - src.getPT();
            } else {
                return dst.getRL() - src.getRL();
            }
        } else {
            return dst.getTT() - src.getTT();
        }
    }

    @Override public int compare(DkRspPath.Traffic.TrendInfo.RoadTraffic lhs, DkRspPath.Traffic.TrendInfo.RoadTraffic rhs) {
        return compareTraffic(lhs, rhs);
    }
}
