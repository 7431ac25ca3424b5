package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.view.View;

import java.util.HashMap;

import org.fenberex.drivelive.util.AnalyticsUtil;

/**
 * A tap on the road name opens the road-rank page.
 */
class RoadNameClickListener implements View.OnClickListener {

    final DkRoadRankMainActivity activity;

    RoadNameClickListener(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.map = new HashMap<String, String>();
        activity.map.put("click_road_name", "进入路况播报");
        AnalyticsUtil.recordEvent(activity, "DKUMENG_EVENT_TV_ROAD_NAME", activity.map);
        activity.mTimeLastOperate = System.currentTimeMillis();
        activity.toAnotherActivity();
        activity.fragmentManager.showRoadRankFragment(activity.onChangeFragmentCallback);
    }
}
