/*
 * Streams the bundled track asset to the callback on the handler's thread. Each line is parsed
 * with GpsReplayer.parseLocation, delivered through LocationDispatch and followed by a one-second
 * pause. Lines that yield no Location are skipped without pausing. When the file ends,
 * CompletionToast is posted.
 */
package org.fenberex.drivelive.util.roadrank;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import rx.functions.Action1;

final class AssetReplayTask implements Runnable {
	final Context context;
	final Handler handler;
	final Action1 locationAction;

	AssetReplayTask(Context context, Handler handler, Action1 locationAction) {
		this.context = context;
		this.handler = handler;
		this.locationAction = locationAction;
	}

	@Override
	public void run() {
		BufferedReader bufferedReader = null;
		try {
			bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("2015-05-08.txt")));
			String line;
			while((line = bufferedReader.readLine()) != null){
				Location location = GpsReplayer.parseLocation(line.trim());
				if(location != null) {
					Message.obtain(handler, new LocationDispatch(this, location)).sendToTarget();
					// An interrupt during this sleep, as GpsReplayer.stopReplay sends, lands in
					// the catch below and ends the replay without posting the completion toast.
					Thread.sleep(1000);
				}
			}
			Message.obtain(handler, new CompletionToast(this)).sendToTarget();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}finally {
			if(bufferedReader != null){
				try {
					bufferedReader.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
