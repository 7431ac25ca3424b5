package org.fenberex.drivelive.ui.activity.activities.roadrank;

import org.fenberex.drivelive.util.roadrank.RoadRankCallback;

/**
 * Answer of the idle countdown dialog: OK keeps the current page and restarts the idle clock;
 * when the countdown runs out the road-rank page is shown.
 */
class ActivityIdleListener implements RoadRankCallback {

    final DkRoadRankMainActivity activity;

    ActivityIdleListener(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.mTimeLastOperate = System.currentTimeMillis();
    }

    @Override
    public void onTimeout() {
        activity.mTimeLastOperate = System.currentTimeMillis();
        activity.fragmentManager.showRoadRankFragment(activity.onChangeFragmentCallback);
    }
}
