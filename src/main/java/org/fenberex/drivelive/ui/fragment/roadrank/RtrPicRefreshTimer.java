package org.fenberex.drivelive.ui.fragment.roadrank;

import android.os.CountDownTimer;

class RtrPicRefreshTimer extends CountDownTimer
{

    @Override
    public void onFinish()
    {
        // Pictures reload once at least four ticks were counted, since each tick adds 1000
        // whatever the interval; the count then resets.
        if (elapsedMillis >= 4000)
        {
           fragment.getRtrPic();
            elapsedMillis = 0;
        }
    }

    private long elapsedMillis = 0;
    final DkRoadRankFragment fragment;
    public RtrPicRefreshTimer(DkRoadRankFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment=fragment;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        elapsedMillis += 1000;
    }

}
