/*
 * Carries the sicong screen's state changes onto the activity: it flips isChange, sends voice,
 * forwards record levels, redraws controls, gates record clicks and checks the voice cache after
 * downloads.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.util.AudioPlayer;
import org.fenberex.drivelive.util.VoiceFileCache;

/**
 * Runs on the thread whose Looper it was built with and dispatches by msg.what: 161/162 come from
 * PrepareVoiceTask, 106 from TrackingTask and 107 from FriendsTask.
 */
class SiCongHandler extends Handler {

	final DkSiCongActivity activity;

	SiCongHandler(DkSiCongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = new Bundle();
		switch (msg.what) {
			case 1:
				activity.isChange = !activity.isChange;
				break;
			case 3073:
				Log.e("VOICEURL_IS_OK", "VOICEURL_IS_OKssssssssssssss");
				activity.forceSend2near();
				break;
			case 50:
				// Levels go to the record fragment only while FRAGMENT_SICONGMAIN is 2;
				// RecordCallback sets it to 1 when leaving.
				if (activity.mRecordFragment != null && activity.FRAGMENT_SICONGMAIN == 2) {
					activity.mRecordFragment.onRecordUpdate(msg.arg1);
				}
				break;
			case 128:
				activity.redrawControlPage();
				break;
			case 134:
				// isClick gates record clicks, so a second 134 within a second of the first is
				// dropped.
				if (activity.isClick) {
					activity.isClick = false;
					activity.recordInto();
					// Re-enable clicks one second later
					activity.handler.postDelayed(new EnableClickTask(this), 1000);
				}
				break;
			case 130:
				activity.redrawControlPage();
				break;
			case 161:
			case 162: // a failed download: the cache and the queue are checked as after a success
				Log.e("VOICE_FILE_OK size  :", DkSiCongActivity.getVoiceCount() + "");
				// A null or empty queue ends the check here.
				if (DkSiCongActivity.dkVoiceVector != null &&
						DkSiCongActivity.dkVoiceVector.size() != 0) {
					// A queue of 3 with 1 cached file plays the sound when status is 1; with 0
					// cached files, both lists are cleared.
					if (VoiceFileCache.getVoiceFileCount() > 0
							&& DkSiCongActivity.dkVoiceVector.size() > 0) {
						if (1 == WorkStatus.getStatus()) {
							AudioPlayer.playResource(activity, R.raw.siconglishi);
						}
					} else {
						// With a non-empty queue and no cached file the counts always differ, so
						// this clears.
						if (VoiceFileCache.getVoiceFileCount() != DkSiCongActivity.dkVoiceVector.size()) {
							VoiceFileCache.voiceFiles.clear();
							activity.clearVoiceList();
						}
					}
				}
				break;
			case 106:
				bundle.putInt("trackNumber", activity.trackNumber);
				break;
			case 107:
				bundle.putInt("friendsNumber", activity.friendsNumber);
				break;
			default:
				break;
		}
	}
}
