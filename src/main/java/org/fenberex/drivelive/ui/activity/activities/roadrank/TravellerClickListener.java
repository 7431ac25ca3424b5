package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import org.fenberex.drivelive.ui.activity.activities.DkPromptSiCongActivity;
import org.fenberex.drivelive.util.AnalyticsUtil;

/**
 * A tap on the fellow travellers opens the SiCong voice-channel prompt.
 */
class TravellerClickListener implements View.OnClickListener {

    final DkRoadRankMainActivity activity;

    TravellerClickListener(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.map = new HashMap<String, String>();
        activity.map.put("click_traveller", "进入语聊");
        AnalyticsUtil.recordEvent(activity, "DKUMENG_EVENT_RLY_TRAVELLER", activity.map);
        activity.mTimeLastOperate = System.currentTimeMillis();
        activity.toAnotherActivity();
        activity.startActivity(new Intent(activity, DkPromptSiCongActivity.class));
    }
}
