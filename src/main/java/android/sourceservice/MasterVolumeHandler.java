package android.sourceservice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Locale;

/**
 * Posted by MuxThread (what 80) when a call starts at volume 0: mutes the master once the call
 * audio is routed.
 */
class MasterVolumeHandler extends Handler {
	final MuxThread muxThread;

	MasterVolumeHandler(MuxThread muxThread) {
		super(Looper.getMainLooper());
		this.muxThread = muxThread;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 80) {
			MuxThread.SendCmdAudioMux(String.format(Locale.ENGLISH, "-master %d", 0));
		}
	}
}
