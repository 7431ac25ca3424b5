/*
 * Records each player event in DkTTSService. When playback ends it broadcasts a stop, then either
 * runs the request that TtsLevelHandler deferred or calls ttsLevel(-1) when none is pending.
 */
package org.fenberex.drivelive.service;

import com.sinovoice.hcicloudsdk.player.TTSCommonPlayer;
import com.umeng.socialize.utils.Log;

import org.fenberex.speech.tts.PlayerEventAdapter;

/**
 * 监听Tts停止播放事件
 */
class TtsPlayerListener extends PlayerEventAdapter {
    final DkTTSService ttsService;

    TtsPlayerListener(DkTTSService ttsService) {
        this.ttsService = ttsService;
    }

    @Override
    public void onPlayerEventStateChange(TTSCommonPlayer.PlayerEvent ttsEvent) {

        DkTTSService.lastPlayerEvent = ttsEvent;
        // 播放结束
        if (ttsEvent == TTSCommonPlayer.PlayerEvent.PLAYER_EVENT_END) {
            // 发全局广播
            DkTTSService.sendStopBroadcast(ttsService.getApplicationContext());
            // stopRequested is cleared before ttsLevel runs, so the deferred code runs only once.
            if (ttsService.stopRequested) {

                ttsService.stopRequested = false;
                DkTTSService.ttsEngine.release(DkTTSService.ttsTag);
                ttsService.ttsLevel(ttsService.pendingCode);
                Log.e("ttsevent", "" + ttsEvent);

            } else {
                Log.e("ttsevent22", "" + ttsEvent);
                ttsService.ttsLevel(-1);
            }
        }
    }
}
