package org.fenberex.drivelive.ui.activity.activities.sicong;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.data.response.login.DkRspOauth;
import org.fenberex.drivelive.net.StringIntListener;
import org.fenberex.drivelive.service.AliveSocketBinder;
import org.fenberex.drivelive.service.DkAliveSocketService;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.service.RoadRankBinder;
import org.fenberex.drivelive.service.VoiceIntercom;
import org.fenberex.drivelive.ui.activity.activities.DkLoginActivity;
import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.drivelive.util.FileUploader;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.stubserver.ReplacementServers;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * What the SiCong screen tests share: the login, this device's socket that the screens bind,
 * other drivers' sockets, and closing them all after each test.
 */
final class SiCongScreens {

	final Application app = RuntimeEnvironment.getApplication();
	/** this device's socket, as the screens bind it */
	AliveSocketBinder socketBinder;
	/** the driver near when the screen opened */
	AliveSocketBinder near;
	private final List<ServiceController<?>> services = new ArrayList<>();
	private final List<ActivityController<?>> screens = new ArrayList<>();

	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		if (!done.getAsBoolean()) {
			fail("timed out");
		}
	}

	/** Logs in with saved tokens, as the app does on start. */
	void logIn() throws Exception {
		ReplacementServers.start();
		if (DkLoginActivity.rspLogin == null) {
			String page;
			try (InputStream in = new URL(DkLoginActivity.driveyes_login_url + "&phone=13800000001").openStream()) {
				page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			Matcher m = Pattern.compile("var result = (\\{.*?\\});").matcher(page);
			assertTrue(m.find());
			OauthStore.getInstance(app).saveOauth(JsonUtils.fromJson(m.group(1), DkRspOauth.class));
			Robolectric.buildActivity(DkLoginActivity.class, new Intent()).setup();
			await(() -> DkLoginActivity.rspLogin != null);
		}
	}

	/** The host's part: the screens bind the real services; home takes the socket's messages first. */
	void bindServices(StringIntListener home) {
		ServiceController<DkAliveSocketService> socket = Robolectric.buildService(DkAliveSocketService.class);
		new AliveSocketBinder(socket.get()).setCallback(home);
		socket.create();
		services.add(socket);
		socketBinder = (AliveSocketBinder) socket.get().onBind(new Intent());
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DkAliveSocketService.class),
				new ComponentName(app, DkAliveSocketService.class), socketBinder);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DkRoadRankService.class),
				new ComponentName(app, DkRoadRankService.class), new RoadRankBinder(Robolectric.buildService(DkRoadRankService.class).get()));
	}

	/** Another driver's socket: a second alive-socket service with its own connection. */
	AliveSocketBinder driver(final List<String> received) {
		ServiceController<DkAliveSocketService> socket = Robolectric.buildService(DkAliveSocketService.class).create();
		services.add(socket);
		AliveSocketBinder binder = (AliveSocketBinder) socket.get().onBind(new Intent());
		binder.setCallback((value, type) -> received.add(type + ":" + value));
		return binder;
	}

	/**
	 * Another driver is near before this device connects, while the home screen holds the socket;
	 * then the SiCong screen opens and learns the group from the server.
	 */
	DkSiCongActivity openWithADriverNear(List<String> other) throws Exception {
		logIn();
		near = driver(other);
		VoiceIntercom.until(() -> other.toString().contains("52:"));
		List<String> home = new CopyOnWriteArrayList<>();
		bindServices((value, type) -> home.add(type + ":" + value));
		VoiceIntercom.until(() -> home.toString().contains("52:"));
		DkSiCongActivity screen = open();
		VoiceIntercom.until(() -> screen.groupInfo != null && screen.getSicongTCP() == 188);
		return screen;
	}

	DkSiCongActivity open() {
		ActivityController<DkSiCongActivity> screen = Robolectric.buildActivity(DkSiCongActivity.class).setup();
		screens.add(screen);
		return screen.get();
	}

	/** Another driver's device uploads a recording and sends it to the drivers near it. */
	static void sendVoice(DkSiCongActivity screen, AliveSocketBinder driver, String device, String senderId) throws Exception {
		File voice = File.createTempFile("voice", ".amr");
		Files.write(voice.toPath(), new byte[1000]);
		DownloadPaths.path = device;
		assertTrue(FileUploader.upload(voice));
		driver.sendText(new JSONObject().put("opt", "send2near").put("senderID", senderId)
				.put("voiceURL", FileUploader.getResultUrl()).put("groupID", screen.groupInfo.getGroupID()).toString());
	}

	/** Closes the screens and the sockets, so no driver stays on the server for the next test. */
	void close() {
		for (ActivityController<?> screen : screens) {
			screen.pause().stop().destroy();
		}
		for (ServiceController<?> socket : services) {
			socket.destroy();
		}
	}
}
