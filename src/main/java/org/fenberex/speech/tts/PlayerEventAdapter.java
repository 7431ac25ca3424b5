/*
 * TTSPlayerListener whose three callbacks do nothing. Subclasses can override only the player
 * events they need, and an instance can be passed wherever a listener is required, such as
 * SpeechManager.getPlayer.
 */
package org.fenberex.speech.tts;

import com.sinovoice.hcicloudsdk.player.TTSCommonPlayer.PlayerEvent;
import com.sinovoice.hcicloudsdk.player.TTSPlayerListener;

public class PlayerEventAdapter implements TTSPlayerListener {
	@Override
	public void onPlayerEventStateChange(PlayerEvent arg0) {
	}

	@Override
	public void onPlayerEventProgressChange(PlayerEvent arg0, int arg1,
			int arg2) {
	}

	@Override
	public void onPlayerEventPlayerError(PlayerEvent arg0, int arg1) {
	}
	
}
