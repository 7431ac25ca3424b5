package org.fenberex.drivelive.ui.fragment.roadrank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens;
import org.fenberex.drivelive.ui.activity.activities.roadrank.RoadRankFragmentManager;
import org.fenberex.drivelive.ui.widget.view.roadview.DkBeatenPathView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's start page: frequent destinations, then the routes to the first one. */
@RunWith(RobolectricTestRunner.class)
public class RouteDiscoveryJobTest {

	@Test
	public void showsTheServersDestinationsThenTheRoutesToTheFirst() throws Exception {
		DkRoadRankMainActivity activity = HomeScreens.open();
		DkRoadLineFragment page = (DkRoadLineFragment) RoadRankFragmentManager.findVisibleFragment(activity);
		HomeScreens.await(() -> page.rspDests != null);

		// most frequent first, with its share of all trips
		assertEquals("西湖文化广场", page.endNameTvs[0].getText().toString());
		assertEquals("杭州东站", page.endNameTvs[1].getText().toString());
		assertEquals("62%", page.org_roadrank_percents[0].getText().toString());
		assertTrue(page.countdownTv.getText().toString().endsWith("秒后进入查看路况"));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		HomeScreens.await(() -> page.mPathPager.getAdapter() != null && page.mPathPager.getChildCount() > 0);
		View routes = activity.findViewById(org.fenberex.drivelive.R.id.ll_personalPath);
		assertEquals(View.VISIBLE, routes.getVisibility());
		assertEquals(1, page.mPathPager.getAdapter().getCount());
		assertTrue(page.mPathPager.getChildAt(0) instanceof DkBeatenPathView);
		assertEquals("文一路", ((android.widget.TextView) activity.findViewById(
				org.fenberex.drivelive.R.id.org_suggest_route_roadname)).getText().toString());
		assertEquals("7.4", ((android.widget.TextView) activity.findViewById(
				org.fenberex.drivelive.R.id.tv_total_length)).getText().toString());
	}
}
