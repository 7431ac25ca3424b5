package org.fenberex.drivelive.util;

import android.media.MediaPlayer;

/**
 * 空闲状态下提示音播完后释放提示音播放器
 */
final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {

	@Override
	public void onCompletion(MediaPlayer mp) {
		AudioPlayer.stopEffect();
	}
}
