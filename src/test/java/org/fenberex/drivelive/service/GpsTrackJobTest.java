package org.fenberex.drivelive.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import org.fenberex.drivelive.config.AppConstants;
import org.fenberex.drivelive.data.DkGps;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.roadrank.DkGpsCollector;
import org.fenberex.drivelive.util.roadrank.GpsReplayer;
import org.fenberex.stubserver.ReplacementServers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** GPS track recording (fixes -> one JSON line each in rootDir/2015-05-08) and replay from the asset track. */
@RunWith(RobolectricTestRunner.class)
public class GpsTrackJobTest {

	@Test
	public void collectorWritesEachFixOfTheServiceAsAJsonLine() throws Exception {
		ReplacementServers.start();
		File track = new File(AppConstants.rootDir, "2015-05-08");
		track.delete();
		RoadRankJobs.startService();
		LocationManager lm = (LocationManager) RoadRankJobs.context().getSystemService(Context.LOCATION_SERVICE);
		DkGpsCollector.getDefault().setOpenCollector(true); // as the home screen's long press does
		try {
			shadowOf(lm).simulateLocation(RoadRankJobs.fix(30.2741, 120.1551, 12.5f, 90));
			RoadRankJobs.idle(1000); // the service asks for a fix a second
			shadowOf(lm).simulateLocation(RoadRankJobs.fix(30.2741, 120.1564, 12.8f, 90));
			RoadRankJobs.await(() -> track.exists() && Files.readAllLines(track.toPath()).size() == 2);
		} finally {
			DkGpsCollector.getDefault().setOpenCollector(false);
		}
		List<String> lines = Files.readAllLines(track.toPath());
		DkGps second = JsonUtils.fromJson(lines.get(1), DkGps.class);
		assertEquals(120.1564, second.getLon(), 1e-9);
		assertEquals(12.8f, second.getSpeed(), 1e-6f);
	}

	@Test
	public void replayModeFeedsTheAssetTrackToTheService() throws Exception {
		ReplacementServers.start();
		Field mode = DkRoadRankService.class.getDeclaredField("roadRankMode");
		mode.setAccessible(true);
		mode.set(null, true); // the service's replay switch
		try {
			DkRoadRankService service = RoadRankJobs.startService().service;
			RoadRankJobs.await(() -> "完成".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(120.1590, service.lastLocation.getLongitude(), 1e-9);
			assertEquals(88f, service.lastLocation.getBearing(), 1e-6f);
		} finally {
			GpsReplayer.stopReplay();
			mode.set(null, false);
		}
	}
}
