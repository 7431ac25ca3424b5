/*
 * Prepared callback that starts the shared AudioPlayer.mediaPlayer rather than the player passed
 * in.
 */
package org.fenberex.drivelive.util;

import android.media.MediaPlayer;

final class PreparedStartListener implements MediaPlayer.OnPreparedListener
{
	@Override
	public void onPrepared(
			MediaPlayer mediaPlayer)
	{
			AudioPlayer.mediaPlayer.start();	
	}
}
