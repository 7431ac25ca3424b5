package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.support.v4.app.Fragment;

import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.ui.fragment.roadrank.DkRoadRankFragment;

/**
 * Road-rank speech is on only while the road-rank page is shown, as in onResume/onPause.
 */
class FragmentChangeHandler implements FragmentChangeListener {

    final DkRoadRankMainActivity activity;

    FragmentChangeHandler(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentSwitched(Fragment previous, Fragment next) {
        activity.mTimeLastOperate = System.currentTimeMillis();
        if (next instanceof DkRoadRankFragment) {
            DkRoadRankService.sendTtsEnable(activity.getApplicationContext(), 1);
        } else if (previous instanceof DkRoadRankFragment) {
            DkRoadRankService.sendTtsEnable(activity.getApplicationContext(), 2);
        }
    }
}
