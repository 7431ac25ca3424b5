package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "action_tts_on_stop" from the TTS service: speech has ended.
 */
class TtsStopReceiver extends BroadcastReceiver {

    final DkRoadRankMainActivity activity;

    TtsStopReceiver(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onTtsStop();
    }
}
