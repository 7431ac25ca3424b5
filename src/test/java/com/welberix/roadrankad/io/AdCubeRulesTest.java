package com.welberix.roadrankad.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;

import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.stubserver.ReplacementServers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AdCube's ad requests: a failed one falls back to the last repeatable ad, and only to that; one
 * that is not sent blocks none after it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCubeRulesTest {

	private final List<String> got = new CopyOnWriteArrayList<>();
	private final List<String> errors = new CopyOnWriteArrayList<>();

	@Test
	public void aFailedRequestShowsTheStoredRepeatableAdOnly() throws Exception {
		String server = ReplacementServers.start().base();
		AdCube cube = cube();
		request(cube, 30.28, 120.14); // on 文一路: a repeatable ad, kept
		request(cube, 31.0, 121.0); // elsewhere: an ad that is never repeated, not kept
		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + closed);
		try {
			request(cube, 31.0, 121.0);
		} finally {
			System.setProperty(ServerSetting.PROPERTY, server);
		}
		assertEquals("a1001 文一路加油站九折", got.get(0));
		assertEquals("a1002 安全驾驶，文明出行", got.get(1));
		assertEquals("a1001 文一路加油站九折", got.get(2));
		assertTrue(errors.isEmpty());
	}

	@Test
	public void aRequestWithoutAccountLeavesTheNextFree() throws Exception {
		ReplacementServers.start();
		AdCube cube = cube();
		cube.get("", "120.14", "30.28", 0, 0, AdCube.ADCUBE_TYPE_HEAD);
		request(cube, 30.28, 120.14);
		assertEquals("a1001 文一路加油站九折", got.get(0));
	}

	private AdCube cube() {
		AdCube cube = new AdCube(RuntimeEnvironment.getApplication(), "YOUR_APP_KEY", "YOUR_APP_SECRET", "10001", false);
		cube.setAdCubeListener(new OnAdCubeListener() {
			public void onCb(String type, String result) { }
			public void onError(String err) { errors.add(err); }
			public void onGetContent(AdCubeContent content, int type) { }
			public void onGetContent(AdCubeRespondBody body, int type) { got.add(body.getAid() + " " + body.getContent().getText()); }
		});
		return cube;
	}

	private void request(AdCube cube, double lat, double lon) throws InterruptedException {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		int before = got.size() + errors.size();
		cube.get("10001", location, AdCube.ADCUBE_TYPE_HEAD);
		long end = System.currentTimeMillis() + 15000;
		while ((got.size() + errors.size() == before || cube.isRequesting) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
	}
}
