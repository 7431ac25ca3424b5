/*
 * Polls DkMediaService.stopping every 100 ms and, if it is still false after 20 polls, sets it
 * itself and plays the thinking prompt through mediaService. The delay-2s flag is cleared on exit
 * in every case.
 */
package org.fenberex.drivelive.service;

import org.fenberex.core.log.DeviceInfo;
import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.util.AudioPlayer;

/**
 * 等待播放线程
 */
class MediaReadyThread extends Thread {
    int waitCount;
    /**
     * Must be assigned before start, because the prompt is played through it.
     */
    DkMediaService mediaService;

    @Override
    public void run() {
        try {
            // 等待超过2秒仍未停止时，置为停止并播放提示音
            while (!DkMediaService.stopping) {
                sleep(100);
                waitCount++;
                if (waitCount == 20) {
                    DkMediaService.stopping = true;
                    AudioPlayer.playResource(mediaService, R.raw.dk_player_tts_thinking);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            WorkStatus.setStatus(1);
            DeviceInfo.setMediaPlayLock(false);
        } finally {
            DeviceInfo.setDelay2sStatus(false);
        }
    }
}
