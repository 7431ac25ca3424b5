/*
 * Completion callback for voice playback. It frees the player, drops the finished file from
 * VoiceFileCache and then picks the next step from StatusHolder.getLimit(). Limit 0 clears
 * DkMediaService.stopping, takes music focus again and starts the two-second countdown. Limit 1
 * plays a fixed resource. Any other value ends the chain.
 */
package org.fenberex.drivelive.util;

import android.content.Context;
import android.media.MediaPlayer;

import org.fenberex.core.log.DeviceInfo;
import org.fenberex.core.log.StatusHolder;
import org.fenberex.drivelive.service.DkMediaService;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
	final Context context;

	PlaybackCompletionListener(Context context)
	{
		this.context = context;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer)
	{
		// stopPlayer releases focus, which is why case 0 requests it again before the countdown.
		AudioPlayer.stopPlayer();
		VoiceFileCache.removeVoiceFile(AudioPlayer.currentFilePath);
		AudioPlayer.currentFilePath = null;
	
		switch (StatusHolder.getLimit()) {
		case 0:
			DeviceInfo.setDelay2sStatus(true);
			DkMediaService.stopping = false;
			AudioPlayer.requestFocus(context);
			AudioPlayer.startCountdown(context);
			
			break;
		case 1:
			AudioPlayer.playResource(context, 2131099668);
			break;
		default:
			break;
		}
	}
}
