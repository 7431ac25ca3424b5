package org.fenberex.core.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fenberex.core.IoServiceClient;
import org.fenberex.core.listener.IntEventListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class GpsCodesJobTest {

	@Test
	public void gpsCodesAreForwarded() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		List<Integer> codes = new CopyOnWriteArrayList<>();
		IoServiceClient.listener = flag -> { };
		IoServiceClient.callback = new IntEventListener() {
			@Override
			public void onLevelChanged(int level) {
			}

			@Override
			public void onCodeChanged(int code) {
				codes.add(code);
			}
		};
		ServiceController<MtIOService> service = Robolectric.buildService(MtIOService.class).create();
		for (int i = 0; i < 140 && codes.size() < 2; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		service.destroy();
		// five seconds without a fix: "no GPS", then the end of the report
		assertEquals(List.of(11, 2), codes.subList(0, 2));
	}
}
