package com.welberix.roadrank.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.stubserver.ReplacementServers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** When RoadRank asks the traffic server again, and what it does with the replies. */
@RunWith(RobolectricTestRunner.class)
public class RoadRankRulesTest {

	private final List<String> replies = new CopyOnWriteArrayList<>();
	private final List<RoadRankInfo> infos = new CopyOnWriteArrayList<>();
	private final List<String> texts = new CopyOnWriteArrayList<>();
	private RoadRank rank;

	@Before
	public void setUp() throws Exception {
		ReplacementServers.start();
		rank = new RoadRank(RuntimeEnvironment.getApplication(), "YOUR_APP_KEY", "YOUR_APP_SECRET", "10001",
				new OnRoadRankListener() {
					public void onGetJsonString(String json) { replies.add(json); }
					public void onGetRoadRankInfo(RoadRankInfo info) { infos.add(info); }
					public void onGetRoadRankTxt(int type, String text) { texts.add(text); }
				}, false, false);
	}

	@Test
	public void aStoppedCarAsksNothing() throws Exception {
		drive(30.28, 120.101, 0.5f, 90, 0, 6);
		assertEquals(0, replies.size());
	}

	@Test
	public void fixesAHairApartAreATinyDistanceNotNaN() {
		// The distance sum that asks again after a kilometre would stay NaN from then on.
		for (int i = 0; i <= 300; i++) {
			double lat = 30.0 + i * 0.001;
			assertTrue(LatLonUtil.getDistance(120.0, lat, 120.0000001, lat) < 1);
		}
	}

	@Test
	public void aKilometreOrATurnAsksAgainButSteadyDrivingDoesNot() throws Exception {
		drive(30.28, 120.101, 15, 90, 0.0002, 8); // first fix asks, then 350 m of steady driving
		assertEquals(1, replies.size());
		drive(30.28, 120.1026, 15, 90, 0.002, 6); // more than 1000 m further
		assertEquals(2, replies.size());
		drive(30.28, 120.115, 15, 270, -0.0002, 6); // turned back west
		assertEquals(3, replies.size());
		List<RoadRankData> westward = infos.get(2).getTraffic().getRoadSegment();
		assertEquals("丰潭路口", westward.get(0).getIN());
	}

	@Test
	public void anErrorReplyGivesNoInfo() throws Exception {
		drive(30.30, 120.30, 15, 90, 0.0002, 3); // off every road
		assertEquals(1, replies.size());
		assertTrue(replies.get(0).contains("\"ERRORCODE\":\"10001\""));
		assertEquals(0, infos.size());
		assertTrue(texts.contains("返回错误"));
	}

	@Test
	public void aFailedRequestIsSentAgainTenSecondsLater() throws Exception {
		String server = System.getProperty(ServerSetting.PROPERTY);
		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + closed);
		try {
			drive(30.28, 120.101, 15, 90, 0, 1);
		} finally {
			System.setProperty(ServerSetting.PROPERTY, server);
		}
		assertTrue(texts.contains("请求失败"));
		long end = System.currentTimeMillis() + 30000;
		while (infos.isEmpty() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, infos.size());
	}

	/** n fixes a second apart, each dLon further, each answered before the next. */
	private void drive(double lat, double lon, float speed, float bearing, double dLon, int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(lat);
			fix.setLongitude(lon + i * dLon);
			fix.setSpeed(speed);
			fix.setBearing(bearing);
			rank.locationChanged(fix);
			long end = System.currentTimeMillis() + 15000;
			while (rank.isReqService && System.currentTimeMillis() < end) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}
}
