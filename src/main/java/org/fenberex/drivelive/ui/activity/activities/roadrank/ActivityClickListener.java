package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new activity click listener.
     *
     * @param activity the enclosing activity
     */
    ActivityClickListener(DkRoadRankMainActivity activity) {
        this.activity = activity;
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
