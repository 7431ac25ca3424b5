package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.os.CountDownTimer;

/**
 * The listening window of the voice search: the user counts as active while it runs, and at its
 * end the volume fill drops back to empty.
 */
class VoiceCountdownTimer extends CountDownTimer {

    final DkRoadRankMainActivity activity;

    VoiceCountdownTimer(DkRoadRankMainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.mTimeLastOperate = System.currentTimeMillis();
    }

    @Override
    public void onFinish() {
        // Also called directly to end the window early, so the timer is stopped here.
        cancel();
        DkRoadRankMainActivity.mVoice = 0;
    }
}
