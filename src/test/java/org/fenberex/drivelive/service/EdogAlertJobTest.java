package org.fenberex.drivelive.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.speech.tts.TextToSpeech;

import com.RenveNia.WmSearchResult;

import org.fenberex.stubserver.ReplacementServers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** A fix heading for a speed camera -> the edog search result posted and its warning spoken. */
@RunWith(RobolectricTestRunner.class)
public class EdogAlertJobTest {

	@Test
	public void aFixBeforeASpeedCameraIsWarnedWithDistanceAndLimit() throws Exception {
		ReplacementServers.start();
		RoadRankJobs.Events events = RoadRankJobs.startService();
		LocationManager lm = (LocationManager) RoadRankJobs.context().getSystemService(Context.LOCATION_SERVICE);

		// northbound on 古墩路 at 90 km/h, 445 m before the average-speed camera of the edog data
		shadowOf(lm).simulateLocation(RoadRankJobs.fix(30.258, 120.12, 25, 0));
		RoadRankJobs.await(() -> spoken().contains("前方445米区间测速路段，限速80"));

		WmSearchResult result = events.of(WmSearchResult.class).get(0);
		assertEquals(1, result.getType());
		assertEquals(80, result.getPortSpeed());
		assertEquals(result, events.service.getSearchResult());
	}

	private static java.util.List<String> spoken() {
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		return tts == null ? java.util.Collections.emptyList() : shadowOf(tts).getSpokenTextList();
	}
}
