package org.fenberex.drivelive.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.fenberex.core.service.MtIOService;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.stubserver.ReplacementServers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the voice-intercom job tests share: the host's part (device, media, binding) and the IO services started. */
final class VoiceIntercom {

	static final String DEVICE = "860000000000001";

	static ServiceController<DkWelberixIOService> io;
	static ServiceController<MtIOService> mtio;
	static ServiceController<DkMediaService> media;

	/** Starts DkWelberixIOService as the boot service does, then the core IO service behind the key check. */
	static DkWelberixIOService start() throws Exception {
		ReplacementServers.start();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(DEVICE);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// binding DkRecorderService gives its binder, as Android would
		DkRecorderService recorder = Robolectric.buildService(DkRecorderService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DkRecorderService.class), recorder.onBind(null));
		// as at a fresh start: no SDK client yet, not configured
		DkWelberixIOService.sdk = null;
		WorkStatus.setStatus(0);
		io = Robolectric.buildService(DkWelberixIOService.class).create().startCommand(0, 1);
		until(() -> io.get().voiceRecorder != null);
		// the media service that it started
		media = Robolectric.buildService(DkMediaService.class).create().startCommand(0, 1);
		// IoServiceClient.checkParameters refuses the key the code passes, so the client starts no
		// IO service; the host starts it here as the client would after the check
		mtio = Robolectric.buildService(MtIOService.class).create();
		until(() -> WorkStatus.getStatus() == 1);
		return io.get();
	}

	static void stop() {
		mtio.destroy();
		media.destroy();
		io.destroy();
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}
}
