package org.fenberex.drivelive.ui.fragment.roadrank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens;
import org.fenberex.drivelive.ui.activity.activities.roadrank.RoadRankFragmentManager;
import org.fenberex.drivelive.ui.widget.view.roadview.DkBeatenPathView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home screen's start page: frequent destinations, then the routes to the first one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
		assertEquals("需要30分钟", ((android.widget.TextView) activity.findViewById(
				org.fenberex.drivelive.R.id.org_suggest_route_needtime)).getText().toString());
	}

	/** At the start's screen size each line of the three "猜你要去" cards shows whole inside its card. */
	@Test
	public void eachDestinationCardsLinesFitTheCard() throws Exception {
		DkRoadRankMainActivity activity = HomeScreens.open();
		DkRoadLineFragment page = (DkRoadLineFragment) RoadRankFragmentManager.findVisibleFragment(activity);
		HomeScreens.await(() -> page.rspDests != null);
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 3; i++) {
			ViewGroup card = page.destViews[i];
			for (TextView line : new TextView[] {page.guess_you_wants[i], page.endNameTvs[i], page.roadInfoTvs[i],
					page.org_roadrank_matchings[i], page.org_roadrank_percents[i]}) {
				Rect inCard = new Rect();
				line.getDrawingRect(inCard);
				card.offsetDescendantRectToMyCoords(line, inCard);
				assertEquals(line.getText().toString(), 1, line.getLineCount());
				assertTrue(line.getText() + " " + inCard, new Rect(0, 0, card.getWidth(), card.getHeight()).contains(inCard));
			}
		}
	}
}
