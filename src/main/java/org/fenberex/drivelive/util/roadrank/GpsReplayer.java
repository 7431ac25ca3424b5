/*
 * Starts and stops one background thread that replays the bundled track asset, handing each parsed
 * Location to the given action on the main thread through AssetReplayTask. The static replayThread
 * field is the only guard: startReplay does nothing while a thread is recorded. A thread that
 * finishes on its own stays recorded, so stopReplay must run before a new startReplay takes
 * effect.
 */
package org.fenberex.drivelive.util.roadrank;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import org.fenberex.drivelive.data.DkGps;
import org.fenberex.drivelive.util.JsonUtils;

import rx.functions.Action1;

/**
 * @DESCRIPTION 加载asset中的轨迹文件2015-05-08.txt, 来做回放源.
 */
public class GpsReplayer {
	public static Thread replayThread = null;
	public static int playbackSpeed = 1;
	
	public static void stopReplay() {
		if(replayThread != null){
			replayThread.interrupt();
			replayThread = null;
		}
	}
	
	public static void startReplay(Context context,final Action1<Location> locationAction){
		if(replayThread == null){
			final Handler handler = new Handler(Looper.getMainLooper());
			Runnable replayTask = new AssetReplayTask(context, handler,locationAction);
			replayThread = new Thread(replayTask);
			replayThread.start();
		}
	}
	
	/**从文件中读取的数据是从DkGps解析的.
	 */
	static Location parseLocation(String record){
		DkGps gps = JsonUtils.fromJson(record, DkGps.class);
		return DkGpsCollector.gpsToLocation(gps);
	}
}
