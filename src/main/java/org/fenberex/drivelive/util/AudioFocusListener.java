package org.fenberex.drivelive.util;

import android.media.AudioManager;

/**
 * 语音播放的音频焦点：焦点被长期占去时停止播放
 */
final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

	final AudioPlayer player;

	AudioFocusListener(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
			AudioPlayer.stopPlayer();
		}
	}
}
