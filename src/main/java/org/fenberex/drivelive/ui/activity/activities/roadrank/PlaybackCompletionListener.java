package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.media.MediaPlayer;

import org.fenberex.drivelive.util.AudioPlayer;

/**
 * After the voice-search theme sound, the audio focus taken for it is given back so the
 * recognizer hears the user alone.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final DkRoadRankMainActivity activity;

    PlaybackCompletionListener(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        AudioPlayer.releaseFocus();
    }
}
