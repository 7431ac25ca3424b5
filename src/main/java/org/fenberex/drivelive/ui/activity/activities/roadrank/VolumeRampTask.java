package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.os.Handler;

/**
 * Moves the displayed volume a step towards the recognizer's level (mVoice) on every run and
 * posts itself again, so the fill of the voice view rises and falls smoothly.
 */
class VolumeRampTask implements Runnable {

    private static final long INTERVAL = 50;
    private static final float STEP = 10f;

    final Handler handler;
    final VolumeListener listener;
    private float volume;

    VolumeRampTask(Handler handler, VolumeListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void run() {
        float target = DkRoadRankMainActivity.mVoice;
        if (volume < target) {
            volume = Math.min(target, volume + STEP);
        } else if (volume > target) {
            volume = Math.max(target, volume - STEP);
        }
        listener.onVolumeChanged(volume);
        handler.postDelayed(this, INTERVAL);
    }
}
