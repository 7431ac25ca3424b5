package android.sourceservice;

import android.os.Build;

import java.util.EnumSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The audio-source arbiter: each change of the set of active audio paths is queued for MuxThread,
 * which switches the mixer and tells the MCU.
 */
public class SourceMux {
	public enum PATH {
		HFP, RADIO, RDS, A2DP, IPOD, AUX, XMHD, GSM, ONSTAR, TV, MPEG, MUSIC, DOWN, BT_CONNTECTED, BT_UI, MIX
	}

	private static EnumSet<PATH> current = EnumSet.noneOf(PATH.class);
	final BlockingQueue<EnumSet<PATH>> pathQueue = new LinkedBlockingQueue<EnumSet<PATH>>();

	public void setPaths(EnumSet<PATH> paths) {
		current = paths.clone();
		pathQueue.offer(paths.clone());
	}

	public static boolean isNaviBoxDevice() {
		return Build.DEVICE.toLowerCase().contains("navibox");
	}

	public static String getCurrentSource() {
		return current.toString();
	}
}
