package org.fenberex.drivelive.ui.fragment.roadrank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens;
import org.fenberex.drivelive.ui.activity.activities.roadrank.RoadRankFragmentManager;
import org.fenberex.drivelive.util.roadrank.PictureListData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A road search result: its figures, its segments in the path pager and the server's pictures. */
@RunWith(RobolectricTestRunner.class)
public class RoadPathJobTest {

	@Test
	public void searchResultShowsItsSegmentsAndPictures() throws Exception {
		DkRoadRankMainActivity activity = HomeScreens.open();
		((EditText) activity.findViewById(R.id.road_search_edit)).setText("古墩路");
		activity.findViewById(R.id.wopai_search).performClick();
		HomeScreens.await(() -> RoadRankFragmentManager.findVisibleFragment(activity) instanceof RoadRankPathFragment);
		RoadRankPathFragment page = (RoadRankPathFragment) RoadRankFragmentManager.findVisibleFragment(activity);
		HomeScreens.await(() -> page.roadPathInfos != null && page.imagePager.getAdapter() != null);

		assertEquals("天目山路口 - 余杭塘路口", text(activity, R.id.vTextRoadRealitySortOrder));
		assertEquals("余杭塘路口 - 天目山路口", text(activity, R.id.vTextRoadRealityReversedOrder));
		// four sections of 1.1 km, one of them slow
		assertEquals("4.4", text(activity, R.id.vTextRoadLength));
		assertEquals(1, page.pathPager.getAdapter().getCount());
		// the pictures of the sections the server has, one slot for each section without
		PictureListData pictures = page.roadPathInfos.get(page.currentTrendIndex);
		assertTrue(pictures.urls.toString(), pictures.urls.get(0).endsWith("road-1001-a.png"));
		assertTrue(pictures.urls.toString(), pictures.urls.get(1).endsWith("road-1001-b.png"));
		assertEquals(pictures.urls.size(), page.imagePager.getAdapter().getCount());
	}

	private static String text(DkRoadRankMainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
