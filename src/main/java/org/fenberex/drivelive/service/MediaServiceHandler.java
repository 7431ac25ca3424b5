package org.fenberex.drivelive.service;

import android.os.Handler;
import android.os.Message;

import org.fenberex.core.playlist.PlayList;
import org.fenberex.drivelive.R;
import org.fenberex.drivelive.util.AudioPlayer;

class MediaServiceHandler extends Handler {

    final AddMediaReceiver owner;

    MediaServiceHandler(AddMediaReceiver addMediaReceiver) {
        owner = addMediaReceiver;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Plays the join-playlist prompt, then appends AudioPlayer.pendingPath to the
            // playlist; other codes are ignored.
            case 1:
                AudioPlayer.playResource(this.owner.mediaService, R.raw.join_playlist);
                PlayList.addItem(AudioPlayer.pendingPath);
                break;
            default:
                break;
        }
    }
}
