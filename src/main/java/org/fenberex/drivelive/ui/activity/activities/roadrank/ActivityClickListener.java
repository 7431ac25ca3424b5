package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new activity click listener.
     *
     * @param activity2 the enclosing activity
     */
    ActivityClickListener(DkRoadRankMainActivity activity2) {
        this.activity = activity2;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // A click only refreshes the activity's last-interaction time; nothing else happens here.
        activity.mTimeLastOperate = System.currentTimeMillis();
    }
}
