package org.fenberex.drivelive.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.WorkStatus;

/**
 * 提示音播完后：新语音消息的提示音之后播放已下载的语音消息（状态3），录音提示音之后开始录音（状态2），
 * 录音完成和播放结束的提示音之后回到状态1，其他提示音之后释放焦点
 */
final class CompletionActionListener implements MediaPlayer.OnCompletionListener {

	final int resourceId;
	final Context context;

	CompletionActionListener(int resourceId, Context context) {
		this.resourceId = resourceId;
		this.context = context;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		AudioPlayer.stopEffect();
		if (resourceId == R.raw.siconglishi && !VoiceFileCache.voiceFiles.isEmpty()) {
			WorkStatus.setStatus(3);
			AudioPlayer.startPlayback(context);
		} else if (resourceId == R.raw.join_playlist && AudioPlayer.pendingPath != null) {
			// 加入播放列表的提示音之后播放收到的语音
			VoiceFileCache.voiceFiles.add(AudioPlayer.pendingPath);
			AudioPlayer.pendingPath = null;
			WorkStatus.setStatus(3);
			AudioPlayer.startPlayback(context);
		} else {
			if (resourceId == R.raw.prompt_record_start) {
				// 录音提示音之后开始录音
				WorkStatus.setStatus(2);
				context.sendBroadcast(new Intent("recorderHeadVoiceCompleted"));
			}
			if (resourceId == R.raw.chongtiji_wancheng || resourceId == R.raw.talk_start) {
				WorkStatus.setStatus(1);
			}
			AudioPlayer.releaseFocus();
		}
	}
}
