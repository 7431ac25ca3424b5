package org.fenberex.drivelive.util;

import android.media.MediaPlayer;

import org.fenberex.core.log.DeviceInfo;

/**
 * 录音回放结束后释放播放器并清除录音状态
 */
final class ResetCompletionListener implements MediaPlayer.OnCompletionListener {

	@Override
	public void onCompletion(MediaPlayer mp) {
		AudioPlayer.stopPlayer();
		DeviceInfo.setRecordStatus(false);
	}
}
