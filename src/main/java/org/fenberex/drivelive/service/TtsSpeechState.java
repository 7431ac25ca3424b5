package org.fenberex.drivelive.service;

import com.sinovoice.hcicloudsdk.player.TTSCommonPlayer;

/**
 * 路况播报的最近一次播放器事件
 */
class TtsSpeechState {

    TTSCommonPlayer.PlayerEvent lastEvent;

    void update(TTSCommonPlayer.PlayerEvent event) {
        lastEvent = event;
    }
}
