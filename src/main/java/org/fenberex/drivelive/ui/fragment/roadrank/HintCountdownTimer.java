/*
 * Drives the countdown on the fragment's hint layout: each tick rewrites countdownTv with the
 * whole seconds left, and when time runs out it selects destination 0 and removes the hint layout.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.os.CountDownTimer;

/**
 * 提示倒计时
 */
class HintCountdownTimer extends CountDownTimer {
    final DkRoadLineFragment fragment;

    public HintCountdownTimer(DkRoadLineFragment fragment, long
            millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.selectDest(0);
        fragment.removeHintLayout();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.countdownTv.setText(formatCountdownText(millisUntilFinished));
    }

    private String formatCountdownText(long millis) {
        // Integer division truncates, so 4999 ms remaining shows as 4 seconds.
        long seconds = millis / 1000;
        return seconds + "秒后进入查看路况";
    }
}
