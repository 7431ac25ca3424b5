package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.view.MotionEvent;
import android.view.View;

class TouchActivityListener implements View.OnTouchListener {

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new touch activity listener.
     *
     * @param activity the enclosing activity
     */
    TouchActivityListener(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // Only refreshes the last-interaction time; returning false leaves the touch unconsumed so
        // the view still handles it.
        activity.mTimeLastOperate = System.currentTimeMillis();
        return false;
    }
}
