package org.fenberex.drivelive.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.speech.tts.TextToSpeech;

import com.welberix.roadrank.io.RoadRankInfo;
import com.welberix.roadrankad.io.AdCubeContent;

import org.fenberex.stubserver.ReplacementServers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** GPS fixes on a road with a jam ahead -> one traffic request -> RoadRankInfo posted -> jam text spoken with the ad. */
@RunWith(RobolectricTestRunner.class)
public class RoadRankTrafficJobTest {

	@Test
	public void fixesBeforeAJamGiveOneRequestTheInfoAndASpokenJamText() throws Exception {
		ReplacementServers.start();
		RoadRankJobs.Events events = RoadRankJobs.startService();
		Context context = RoadRankJobs.context();
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		// driving east on 文一路 at 36 km/h, a kilometre before the slow and jammed sections
		for (int i = 0; i < 6; i++) {
			shadowOf(lm).simulateLocation(RoadRankJobs.fix(30.28, 120.101 + i * 0.0001, 10, 90));
			RoadRankJobs.idle(300);
		}
		RoadRankJobs.await(() -> events.of(RoadRankInfo.class).size() > 0 && spoken() != null);

		RoadRankInfo info = events.of(RoadRankInfo.class).get(0);
		assertEquals("文一路", info.getCurrent().getRoadName());
		assertEquals("丰潭路口", info.getTraffic().getRoadSegment().get(0).getIN());
		assertEquals(1, events.of(String.class).size()); // one request for the whole series
		assertNotNull(events.of(AdCubeContent.class).get(0).getText());
		assertTrue(spoken(), spoken().startsWith("文一路加油站九折提醒您：前方古墩路口到教工路口有拥堵和缓行"));
	}

	private static String spoken() {
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		return tts == null ? null : shadowOf(tts).getLastSpokenText();
	}
}
