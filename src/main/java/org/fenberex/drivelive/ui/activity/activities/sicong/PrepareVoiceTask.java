/*
 * Downloads the voice file at one index of the shared voice queue and tells the activity's handler
 * the outcome as message 161 or 162.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.os.Message;
import android.util.Log;

import org.fenberex.core.log.MtLogUtil;
import org.fenberex.drivelive.util.VoiceFileCache;

class PrepareVoiceTask implements Runnable {

	final DkSiCongActivity activity;

	final int index;

	PrepareVoiceTask(DkSiCongActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void run() {
		// An invalid index or a missing URL throws here and is only logged, with no message sent.
		try {
			String url = DkSiCongActivity.dkVoiceVector.get(index).getVoiceURL().getUrl();
			if (VoiceFileCache.downloadVoiceFile(this.activity, url)) {
				// Success is reported only while the activity waits for a file and no ad shows;
				// clearing isNoFile keeps later successes silent.
				if (this.activity.isNoFile && !this.activity.isShowAD) {
					this.activity.isNoFile = false;
					Message msg = new Message();
					msg.what = 161;
					this.activity.handler.sendMessage(msg);
					MtLogUtil.log("LOG HANDLER VOICE_FILE_OK!");
				}
			} else {
				Message msg = new Message();
				msg.what = 162;
				this.activity.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			Log.e("sicong  prepareLodVoice", String.valueOf(e.getMessage()));
		}
	}
}
