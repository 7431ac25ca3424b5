/*
 * Keeps a broadcast receiver for new media and finished recordings registered for the service's
 * lifetime and offers static helpers that stop playback. applyPlayState acts only when WorkStatus
 * reports 3: it stops and clears the audio player, sets the status to 1, marks stopping and
 * applies the media play lock. stopMedia does the same with the lock released and also clears the
 * shared PlayList.
 */
package org.fenberex.drivelive.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import org.fenberex.core.log.DeviceInfo;
import org.fenberex.core.playlist.PlayList;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.util.AudioPlayer;

public class DkMediaService extends Service {
    /**
     * Static flag shared with other code; it is set true here when playback is stopped or the
     * service is destroyed, and nothing in this class resets it.
     */
    public static boolean stopping = false;

    private AddMediaReceiver receiver;

    public static String currentMedia = null;


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerMediaReceiver();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        // The null check avoids unregistering when onCreate never registered a receiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        stopping = true;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_REDELIVER_INTENT asks Android to recreate the service and pass the last intent
        // again if its process is killed.
        return Service.START_REDELIVER_INTENT;
    }


    private void registerMediaReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("addNewMedia");
        filter.addAction("recorderCompleted");
        filter.addAction("android.intent.action.ACTION_DK_COMPLETE_RECORD");
        receiver = new AddMediaReceiver(this);
        registerReceiver(receiver, filter);
    }

    /*
     * 设置播放状态
	 */
    public static void applyPlayState(boolean holdOnAudio) {

        // Any status other than 3 leaves playback and the play lock unchanged.
        int status = WorkStatus.getStatus();
        switch (status) {
            case 3:
                AudioPlayer.stopPlayer();
                stopping = true;
                WorkStatus.setStatus(1);
                AudioPlayer.clearPlayList();
                DeviceInfo.setMediaPlayLock(holdOnAudio);
                break;

            default:
                break;
        }
    }

    public static void stopMedia() {
        applyPlayState(false);
        PlayList.clearItems();
    }


}
