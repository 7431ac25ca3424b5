/*
 * Relays TTS player state changes to the road-rank service. Each event is logged and kept in the
 * static lastPlayerEvent, then passed to onPlayerEvent and finally to ttsSpeechState. Being
 * static, lastPlayerEvent is shared across service instances, and ReleasePlayerOnSubscribe clears
 * it when the engine is released.
 */
package org.fenberex.drivelive.service;

import com.sinovoice.hcicloudsdk.player.TTSCommonPlayer;

import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.speech.tts.PlayerEventAdapter;

class PlayerEventListener extends PlayerEventAdapter {

    final DkRoadRankService service;

    PlayerEventListener(DkRoadRankService roadRankService) {
        service = roadRankService;
    }

    @Override
    public void onPlayerEventStateChange(TTSCommonPlayer.PlayerEvent playerEvent) {
        DkLogUtil.info("playerEvent -> " + playerEvent);
        DkRoadRankService.lastPlayerEvent = playerEvent;
        service.onPlayerEvent(playerEvent);
        service.ttsSpeechState.update(playerEvent);
    }
}
