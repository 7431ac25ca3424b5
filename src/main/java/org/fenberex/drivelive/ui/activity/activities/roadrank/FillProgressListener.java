package org.fenberex.drivelive.ui.activity.activities.roadrank;

import org.fenberex.drivelive.ui.widget.drawable.DkFillDrawable;

class FillProgressListener implements VolumeListener {

    /** The activity. */
    final DkRoadRankMainActivity activity;
    
    /** The fill drawable. */
    final DkFillDrawable fillDrawable;

    /**
     * Instantiates a new fill progress listener.
     *
     * @param enclosing the enclosing activity
     * @param fillDrawable the fill drawable
     */
    FillProgressListener(DkRoadRankMainActivity enclosing, DkFillDrawable fillDrawable) {
        this.activity = enclosing;
        this.fillDrawable = fillDrawable;
    }

    /* (non-Javadoc)
     * @see VolumeListener#onVolumeChanged(float)
     */
    @Override
    public void onVolumeChanged(float volume) {
        // The volume goes straight through as fill progress, with no scaling or clamping, so its
        // range must suit DkFillDrawable.setProgress.
        fillDrawable.setProgress(volume);
    }
}
