/*
 * Callback contract for receiving events from the speech player.
 */
package org.fenberex.drivelive.service;

import com.sinovoice.hcicloudsdk.player.TTSCommonPlayer;

public interface TtsPlayerEventListener {
    void onPlayerEvent(TTSCommonPlayer.PlayerEvent event);
}
