/*
 * Receives speech-recognition progress and stores it in the shared static
 * DkRoadRankMainActivity.mVoice as (progress + 4) * 10, so progress 2 becomes 60.
 */
package org.fenberex.drivelive.ui.activity.activities.roadrank;

import org.fenberex.speech.ProgressListener;

class AsrVolumeCallback implements ProgressListener {
    final DkRoadRankMainActivity activity;

    AsrVolumeCallback(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        DkRoadRankMainActivity.mVoice = (progress + 4) * 10;
    }
}
