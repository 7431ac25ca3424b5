/*
 * Handles a long press that flips the shared GPS collector on or off, logs an analytics event and
 * shows a long toast with the new state. It also stamps the activity's last-operation time, so a
 * long press counts as user activity.
 */
package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.view.View;

import java.util.HashMap;

import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.drivelive.util.roadrank.DkGpsCollector;

class GpsToggleLongClickListener implements View.OnLongClickListener {

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new gps toggle long click listener.
     *
     * @param enclosing the enclosing activity
     */
    GpsToggleLongClickListener(DkRoadRankMainActivity enclosing) {
        this.activity = enclosing;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnLongClickListener#onLongClick(android.view.View)
     */
    @Override
    public boolean onLongClick(View v) {
        activity.map = new HashMap<String, String>();
        activity.map.put("longClick_org_roadrank_gps", "开关闭GPS");
        AnalyticsUtil.recordEvent(activity, "DKUMENG_EVENT_TV_ROADRANK_GPS", activity.map);
        activity.mTimeLastOperate = System.currentTimeMillis();
        // Reads the current flag and writes its inverse. The check below reads it again, so the
        // toast reports the state actually stored.
        DkGpsCollector.getDefault().setOpenCollector(!DkGpsCollector.getDefault().isOpenCollector());
        if (DkGpsCollector.getDefault().isOpenCollector())
            activity.showLongToast("已开启GPS采集");
        else
            activity.showLongToast("已关闭GPS采集");
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
