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
            // Plays the join-playlist prompt; the newest playlist file becomes
            // AudioPlayer.pendingPath and goes to the history. Other codes are ignored.
            case 1:
                AudioPlayer.playResource(this.owner.mediaService, R.raw.join_playlist);
                AudioPlayer.pendingPath = PlayList.getCurrentPath();
                PlayList.addHistory(AudioPlayer.pendingPath);
                break;
            default:
                break;
        }
    }
}
