package org.fenberex.drivelive.ui.activity.activities.roadrank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.data.response.login.DkRspOauth;
import org.fenberex.drivelive.net.callback.JsonResponseListener;
import org.fenberex.drivelive.service.DkAliveSocketService;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.ui.activity.activities.DkLoginActivity;
import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.stubserver.ApiRoutes;
import org.greenrobot.eventbus.EventBus;
import org.fenberex.stubserver.ReplacementServers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: a signed-in account and the home screen opened as after login. */
public final class HomeScreens {

	/** The road-rank service that the last opened home screen runs. */
	public static DkRoadRankService roadRankService;
	/** EventBus outlives a test: the screen of an earlier test must not take this test's events. */
	private static DkRoadRankMainActivity last;

	private HomeScreens() {
	}

	/** Signs the account in (the replacement OAuth page's tokens) and logs it in through ApiClient. */
	public static void logIn(Application app, String phone) throws Exception {
		OauthStore.getInstance(app).saveOauth(JsonUtils.fromJson(ApiRoutes.signIn(phone), DkRspOauth.class));
		ApiClient.init(app);
		final String[] code = new String[1];
		ApiClient.login(DkLoginActivity.getBodyLogin(app), new JsonResponseListener() {
			@Override
			public void onJsonResult(String errorCode, JsonElement result) {
				code[0] = errorCode;
			}
		}, null);
		await(() -> code[0] != null);
		assertEquals("0", code[0]);
	}

	/** Starts the replacement servers, signs an account in and logs it in, then opens the home screen. */
	public static DkRoadRankMainActivity open() throws Exception {
		ReplacementServers.start();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
				Manifest.permission.ACCESS_FINE_LOCATION);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		logIn(app, "13800000001");
		// the host's part: the app's services run, and binding to one hands over its binder
		roadRankService = run(app, DkRoadRankService.class);
		Service alive = run(app, DkAliveSocketService.class);
		if (last != null && EventBus.getDefault().isRegistered(last)) {
			EventBus.getDefault().unregister(last);
		}
		DkRoadRankMainActivity activity = last = Robolectric.buildActivity(DkRoadRankMainActivity.class).setup().get();
		for (Intent started : shadowOf(app).getAllStartedServices()) {
			String name = started.getComponent() == null ? "" : started.getComponent().getClassName();
			if (name.equals(DkRoadRankService.class.getName())) {
				roadRankService.onStartCommand(started, 0, 1);
			} else if (name.equals(DkAliveSocketService.class.getName())) {
				alive.onStartCommand(started, 0, 1);
			}
		}
		return activity;
	}

	private static <T extends Service> T run(Application app, Class<T> type) {
		Intent intent = new Intent(app, type);
		T service = Robolectric.buildService(type, intent).create().get();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
		return service;
	}

	/** Opens the home screen, then gives it a GPS fix and waits until it has it. */
	public static DkRoadRankMainActivity openAt(double lat, double lon) throws Exception {
		DkRoadRankMainActivity activity = open();
		EventBus.getDefault().post(location(lat, lon));
		await(() -> activity.getLastLocation() != null);
		return activity;
	}

	/** Types a road into the home screen's search box and taps search. */
	public static void search(DkRoadRankMainActivity activity, String text) {
		((EditText) activity.findViewById(R.id.road_search_edit)).setText(text);
		activity.findViewById(R.id.wopai_search).performClick();
	}

	public static String text(DkRoadRankMainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** How many broadcasts with this action the app has sent, e.g. its asks to the TTS service. */
	public static int broadcasts(String action) {
		int count = 0;
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				count++;
			}
		}
		return count;
	}

	public static Location location(double lat, double lon) {
		Location location = new Location("gps");
		location.setLatitude(lat);
		location.setLongitude(lon);
		return location;
	}

	/** Runs the main looper, its clock keeping pace with the wall clock, until done holds, for at most 20 s. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.nanoTime() + 20_000_000_000L;
		while (!done.getAsBoolean() && System.nanoTime() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
	}
}
