package org.fenberex.drivelive.ui.fragment.roadrank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens;
import org.fenberex.drivelive.ui.activity.activities.roadrank.RoadRankFragmentManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The road-rank page: traffic with a jam ahead turns the speedometer into the congestion panel, then
 * its real-time pictures; the ad server's logo.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadRankJamJobTest {

	/** The home screen, then the road-rank page opened from the road name. */
	private static DkRoadRankFragment openRoadRankPage() throws Exception {
		DkRoadRankMainActivity activity = HomeScreens.open();
		Application app = RuntimeEnvironment.getApplication();
		// the host's part: run the service the home screen started and hand its binder to binds
		Intent start;
		do {
			start = shadowOf(app).getNextStartedService();
		} while (!DkRoadRankService.class.getName().equals(start.getComponent().getClassName()));
		DkRoadRankService service = Robolectric.buildService(DkRoadRankService.class, start).create()
				.startCommand(0, 1).get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DkRoadRankService.class),
				service.onBind(start));

		activity.findViewById(R.id.road_name).performClick();
		HomeScreens.await(() -> RoadRankFragmentManager.findVisibleFragment(activity) instanceof DkRoadRankFragment);
		return (DkRoadRankFragment) RoadRankFragmentManager.findVisibleFragment(activity);
	}

	/** Drives east on 文一路 from lon, a fix every 300 ms, until shown holds (at most 20 s). */
	private static void driveEast(double lon, ImageView shown) throws InterruptedException {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		long end = System.currentTimeMillis() + 20000;
		for (int i = 0; !showsServerPicture(shown) && System.currentTimeMillis() < end; i++) {
			shadowOf(lm).simulateLocation(fix(30.28, lon + i * 0.00002));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			Thread.sleep(50);
		}
	}

	@Test
	public void aJamAheadShowsTheCongestionPanelWithTheServersPicture() throws Exception {
		DkRoadRankFragment page = openRoadRankPage();
		assertEquals(View.VISIBLE, page.fuelMeterRelative.getVisibility());

		// driving east on 文一路 in the slow section before the jam at 学院路口
		driveEast(120.125, page.congestionImage);

		assertEquals(View.VISIBLE, page.trafficRelative.getVisibility());
		assertEquals(View.GONE, page.fuelMeterRelative.getVisibility());
		assertEquals(64, ((BitmapDrawable) page.congestionImage.getDrawable()).getBitmap().getWidth());
		// after the picture's 5 s countdown the jam section's real-time pictures run as a carousel
		HomeScreens.await(() -> !page.isFalse);
		assertFalse(page.isFalse);
		assertTrue(page.rttpicImg.toString(), page.rttpicImg.get(0).endsWith("road-4-a.png"));
	}

	@Test
	public void nearACameraWithoutALimitThePageShowsTheAdServersLogo() throws Exception {
		DkRoadRankFragment page = openRoadRankPage();
		// 500 m before the camera at the end of 文一路, which gives no speed limit
		driveEast(120.177, page.distanceImage);

		assertEquals(View.VISIBLE, page.distanceImage.getVisibility());
		assertTrue(showsServerPicture(page.distanceImage));
	}

	private static boolean showsServerPicture(ImageView image) {
		Drawable d = image.getDrawable();
		return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 64;
	}

	private static Location fix(double lat, double lon) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		location.setSpeed(10);
		location.setBearing(90);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		return location;
	}
}
