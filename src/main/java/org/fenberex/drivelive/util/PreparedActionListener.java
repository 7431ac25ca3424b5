package org.fenberex.drivelive.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 提示音准备好后开始播放
 */
final class PreparedActionListener implements MediaPlayer.OnPreparedListener {

	final int resourceId;
	final Context context;

	PreparedActionListener(int resourceId, Context context) {
		this.resourceId = resourceId;
		this.context = context;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}
}
