package org.fenberex.drivelive.service;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** What the road-rank job tests share: the service started as the home screen starts it, and its events. */
public final class RoadRankJobs {

	public static final class Events {
		final List<Object> all = new CopyOnWriteArrayList<>();
		DkRoadRankService service;

		@Subscribe
		public void on(Object event) {
			all.add(event);
		}

		<T> List<T> of(Class<T> type) {
			List<T> list = new ArrayList<>();
			for (Object o : all) {
				if (type.isInstance(o)) list.add(type.cast(o));
			}
			return list;
		}
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts DkRoadRankService with the extras the home screen passes, and turns speech on. */
	static Events startService() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Events events = new Events();
		EventBus.getDefault().register(events);
		Intent intent = new Intent(app, DkRoadRankService.class);
		intent.putExtra("accountID", "10001");
		intent.putExtra("appKey", "YOUR_APP_KEY");
		intent.putExtra("secret", "YOUR_APP_SECRET");
		events.service = Robolectric.buildService(DkRoadRankService.class, intent).create().startCommand(0, 1).get();
		DkRoadRankService.sendTtsEnable(app, 1);
		idle(0);
		return events;
	}

	static Location fix(double lat, double lon, float speed, float bearing) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		location.setSpeed(speed);
		location.setBearing(bearing);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		return location;
	}

	/** Lets ms of the main looper's time pass, running what is due. */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper until the condition holds (the servers answer on other threads). */
	static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			idle(100);
			Thread.sleep(50);
		}
	}
}
