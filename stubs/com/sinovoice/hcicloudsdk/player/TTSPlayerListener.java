/*
 * Stand-in for the sinovoice hcicloud SDK: the listener of the TTS player (see TTSCommonPlayer).
 */
package com.sinovoice.hcicloudsdk.player;

public interface TTSPlayerListener {

	void onPlayerEventStateChange(TTSCommonPlayer.PlayerEvent event);

	void onPlayerEventProgressChange(TTSCommonPlayer.PlayerEvent event, int start, int end);

	void onPlayerEventPlayerError(TTSCommonPlayer.PlayerEvent event, int errorCode);
}
