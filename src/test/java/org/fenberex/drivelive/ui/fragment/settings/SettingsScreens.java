package org.fenberex.drivelive.ui.fragment.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens;
import org.fenberex.drivelive.ui.activity.activities.settings.DkSettingsActivity;
import org.fenberex.stubserver.ReplacementServers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Test helper: a signed-in account (13800000003) and the settings screen opened on it. */
final class SettingsScreens {

	private SettingsScreens() {
	}

	static DkSettingsActivity open() throws Exception {
		ReplacementServers.start();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		HomeScreens.logIn(app, "13800000003");
		// the host's part: binding to the road-rank service hands over its binder
		Intent intent = new Intent(app, DkRoadRankService.class);
		Service service = Robolectric.buildService(DkRoadRankService.class, intent).create().get();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
		return Robolectric.buildActivity(DkSettingsActivity.class).setup().get();
	}

	static void click(View root, int id) {
		assertTrue(root.findViewById(id).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper task by task until the condition holds (the server answers on other threads). */
	static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				Thread.sleep(10);
			} else {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
		}
		assertTrue("timed out", condition.getAsBoolean());
	}
}
