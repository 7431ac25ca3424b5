package org.fenberex.drivelive.ui.fragment.roadrank;

import static org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens.openAt;
import static org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens.search;
import static org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens;
import org.fenberex.drivelive.ui.activity.activities.roadrank.RoadRankFragmentManager;
import org.fenberex.drivelive.ui.widget.data.ClickRegion;
import org.fenberex.drivelive.ui.widget.view.roadview.DkRoadRealityClickableView;
import org.fenberex.drivelive.util.roadrank.PictureListData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A road search result: its figures, its segments in the path pager and the server's pictures. */
@RunWith(RobolectricTestRunner.class)
public class RoadPathJobTest {

	/** Searches the road on the home screen and returns the path page that shows its result. */
	private static RoadRankPathFragment pathPage(DkRoadRankMainActivity activity, String road) throws Exception {
		search(activity, road);
		HomeScreens.await(() -> RoadRankFragmentManager.findVisibleFragment(activity) instanceof RoadRankPathFragment);
		return (RoadRankPathFragment) RoadRankFragmentManager.findVisibleFragment(activity);
	}

	@Test
	public void searchResultShowsItsSegmentsAndPictures() throws Exception {
		DkRoadRankMainActivity activity = openAt(30.27, 120.12);
		RoadRankPathFragment page = pathPage(activity, "古墩路");
		// the pictures load one section after another; the page checks them every second
		for (int i = 0; i < 100 && page.roadPathInfos == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			Thread.sleep(20);
		}

		// each direction from its first crossing to its last
		assertEquals("天目山路口 - 余杭塘路口", text(activity, R.id.vTextRoadRealitySortOrder));
		assertEquals("余杭塘路口 - 天目山路口", text(activity, R.id.vTextRoadRealityReversedOrder));
		assertEquals("4.5", text(activity, R.id.vTextRoadLength));
		assertEquals("4", text(activity, R.id.vTextTrafficLightCount));
		assertEquals(1, page.pathPager.getAdapter().getCount());
		// northbound: section 1 (天目山路口-文二路口) first, with the server's two pictures, then one slot a section
		PictureListData north = page.roadPathInfos.get(0);
		assertEquals(5, page.imagePager.getAdapter().getCount());
		assertTrue(north.urls.toString(), north.urls.get(0).endsWith("road-1001-a.png"));
		assertEquals(1, page.currentSegmentIndex);
		// the ad server answered the pictures' ad request, and its content was read
		assertNotNull(page.imageConfig.getContent());

		// the picture after section 1's two moves the segment pager's eye to section 2
		activity.findViewById(R.id.vButtonRoadRealityNext).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.vButtonRoadRealityNext).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, page.imagePager.getCurrentItem());
		assertEquals(2, page.currentSegmentIndex);
		// a tap on section 2 in the segment bar picks it again, which speaks it once
		int spoken = spoken();
		tapSection(page.pathPager.findViewById(R.id.roadRealityView), 2);
		assertEquals(2, page.currentSegmentIndex);
		assertEquals(spoken + 1, spoken());

		// the other direction flips the page to the southbound pictures
		activity.findViewById(R.id.vTextRoadRealityReversedOrder).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, page.currentTrendIndex);
		assertTrue(page.roadPathInfos.get(1).urls.get(3).endsWith("road-1001-a.png"));
	}

	@Test
	public void secondSearchWhilePicturesLoadShowsTheSecondRoadAndSpeaksOnce() throws Exception {
		DkRoadRankMainActivity activity = openAt(30.27, 120.12);
		RoadRankPathFragment page = pathPage(activity, "文一路");
		// at once a road of 4 sections, while the 8 of the first still load their pictures
		search(activity, "古墩路");
		HomeScreens.await(() -> page.rtrPicGroups.get(0).size() == 4 && page.roadPathInfos != null
				&& page.roadPathInfos.get(0).urls.size() == 5);

		assertEquals("天目山路口 - 余杭塘路口", text(activity, R.id.vTextRoadRealitySortOrder));
		assertTrue(page.roadPathInfos.get(0).urls.get(0).endsWith("road-1001-a.png"));
		// the first search's check ended with it: nothing more is spoken while the page stays
		int spoken = spoken();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(spoken, spoken());
	}

	/** A finger's tap, down and up, on the middle of a section in the drawn segment bar. */
	@SuppressWarnings("unchecked")
	private static void tapSection(View bar, int section) throws Exception {
		bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
		Field regions = DkRoadRealityClickableView.class.getDeclaredField("hitRegions");
		regions.setAccessible(true);
		ClickRegion region = ((List<ClickRegion>) regions.get(bar)).get(section - 1);
		float x = (region.getLeft() + region.getRight()) / 2, y = (region.getTop() + region.getBottom()) / 2;
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private static int spoken() {
		return HomeScreens.broadcasts("tts_search_roadpath");
	}
}
