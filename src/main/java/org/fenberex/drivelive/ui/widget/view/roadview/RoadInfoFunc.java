/*
 * Rx mapping step that reduces a DkRspPath to a RoadInfo. It walks every RoadTraffic of every
 * trend and sums RL and PT. Entries whose TT is neither 1 nor 4 are collected, ordered with
 * RoadTrafficComparator, and the first three become RankedSegment entries.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.fenberex.drivelive.data.response.roadrank.DkRspPath;

import rx.functions.Func1;

final class RoadInfoFunc implements Func1<DkRspPath, RoadInfo> {

    public RoadInfo toRoadInfo(DkRspPath path) {

        RoadInfo roadInfo = new RoadInfo();

        DkRspPath.Traffic traffic = path.getTraffic();
        List<DkRspPath.Traffic.TrendInfo> trendInfo = traffic.getTrendInfo();

        int passTime = 0;
        int roadLength = 0;
        List<DkRspPath.Traffic.TrendInfo.RoadTraffic> roadTraffics = new ArrayList<>();
        for (DkRspPath.Traffic.TrendInfo trend : trendInfo) {
            for (DkRspPath.Traffic.TrendInfo.RoadTraffic traffic1 : trend.getRoadTraffic()) {
                // The totals are summed before the type check, so segments of TT 1 or 4 still
                // count toward length and time.
                roadLength += traffic1.getRL();
                passTime += traffic1.getPT();

                int type = traffic1.getTT();
                if (type == 1 || type == 4) {
                    continue;
                }
                roadTraffics.add(traffic1);
            }
        }
        // The list is sorted by TT, then RL, then PT, all in descending order.
        Collections.sort(roadTraffics, new RoadTrafficComparator(this));

        List<RankedSegment> rankedSegments = new ArrayList<>();
        for (int i = 0, size = roadTraffics.size(); i < size; i++) {
            DkRspPath.Traffic.TrendInfo.RoadTraffic roadTraffic = roadTraffics.get(i);
            RankedSegment rank = new RankedSegment();
            rank.setRoadLength(roadTraffic.getRL());
            rank.setPassTime(roadTraffic.getPT());
            rank.setMs(roadTraffic.getMS());
            rank.setTrafficType(roadTraffic.getTT());
            rankedSegments.add(rank);
            // The loop stops after three entries. An empty or fully excluded path yields an empty
            // list, and the totals are still set.
            if (rankedSegments.size() >= 3) break;
        }
        roadInfo.setRoadLength(roadLength);
        roadInfo.setPassTime(passTime);
        roadInfo.setRoadRanks(rankedSegments);

        return roadInfo;
    }

    @Override public RoadInfo call(DkRspPath path) {
        return toRoadInfo(path);
    }
}
