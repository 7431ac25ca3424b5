/*
 * Counts down, showing the remaining whole seconds in a long toast on each tick. It finishes the
 * fragment's activity when the count reads 1 and removes the fragment's hint layout when it ends,
 * so the fragment field must be set before starting.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.os.CountDownTimer;
import android.widget.Toast;

class ExitCountdownTimer extends CountDownTimer {
    DkRoadRankFragment fragment;

    protected ExitCountdownTimer() {
        super(0, 0);
    }

    @Override
    public void onFinish() {
        fragment.removeHintLayout();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Toast.makeText(fragment.getActivity(), millisUntilFinished / 1000 + "", Toast.LENGTH_LONG).show();
        if (Integer.parseInt(millisUntilFinished / 1000 + "") == 1) {
            fragment.getActivity().finish();
        }
    }
}
