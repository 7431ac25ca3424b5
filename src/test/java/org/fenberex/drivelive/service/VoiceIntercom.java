package org.fenberex.drivelive.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.stubserver.ReplacementServers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the voice-intercom job tests share: the boot that starts the app's services, and the
 * host's part (device, media, binding, creating each service that the app starts).
 */
public final class VoiceIntercom {

	public static final String DEVICE = "860000000000001";

	/** what the media players were given, in order */
	public static final List<String> played = new CopyOnWriteArrayList<>();

	static final Map<Class<?>, ServiceController<?>> running = new LinkedHashMap<>();

	/** Boots the app as the head unit does and waits until the IO service is configured. */
	public static DkWelberixIOService start() throws Exception {
		ReplacementServers.start();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(DEVICE);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source.toString());
			return new ShadowMediaPlayer.MediaInfo(300, 0);
		});
		// binding DkRecorderService gives its binder, as Android would
		DkRecorderService recorder = Robolectric.buildService(DkRecorderService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DkRecorderService.class), recorder.onBind(null));
		// as at a fresh start: no SDK client yet, not configured
		DkWelberixIOService.sdk = null;
		WorkStatus.setStatus(0);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		until(() -> WorkStatus.getStatus() == 1);
		return (DkWelberixIOService) running.get(DkWelberixIOService.class).get();
	}

	public static void stop() {
		List<ServiceController<?>> services = new ArrayList<>(running.values());
		Collections.reverse(services);
		for (ServiceController<?> service : services) {
			service.destroy();
		}
		running.clear();
	}

	/** The host's part: creates each service that the app started and that does not run yet. */
	static void runStartedServices() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
			Class<? extends Service> type = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
			if (!running.containsKey(type)) {
				running.put(type, Robolectric.buildService(type, i).create().startCommand(0, 1));
			}
		}
	}

	/** Runs the main looper and the started services until the condition holds (60 s at most). */
	public static void until(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			runStartedServices();
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}
}
