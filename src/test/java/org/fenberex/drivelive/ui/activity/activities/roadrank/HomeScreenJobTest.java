package org.fenberex.drivelive.ui.activity.activities.roadrank;

import static org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens.openAt;
import static org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens.search;
import static org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.support.v4.app.Fragment;

import com.welberix.roadrank.io.CurrentInfo;
import com.welberix.roadrank.io.RoadRankInfo;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.service.RoadRankState;
import org.fenberex.drivelive.ui.fragment.base.VoiceAskFragment;
import org.fenberex.drivelive.ui.fragment.roadrank.DkRoadRankFragment;
import org.fenberex.drivelive.ui.fragment.roadrank.RoadRankPathFragment;
import org.fenberex.drivelive.ui.widget.drawable.DkFillDrawable;
import org.fenberex.drivelive.ui.widget.view.DkFillImageView;
import org.fenberex.drivelive.util.roadrank.DkGpsCollector;
import org.greenrobot.eventbus.EventBus;
import org.fenberex.stubserver.ReplacementServers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The road-rank home screen: panel, road search by keyboard and voice, GPS toggle and the idle prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenJobTest {

	private static Fragment visible(DkRoadRankMainActivity activity) {
		return RoadRankFragmentManager.findVisibleFragment(activity);
	}

	/** How often the app asked the TTS service to speak its home-screen text. */
	private static int spoken() {
		return HomeScreens.broadcasts("tts_homepage_voice_ask");
	}

	@Test
	public void searchByTextShowsThePathPageWithTheServersResult() throws Exception {
		DkRoadRankMainActivity activity = openAt(30.28, 120.125);
		search(activity, "文一路从古墩路到学院路");
		HomeScreens.await(() -> visible(activity) instanceof RoadRankPathFragment);

		Fragment page = visible(activity);
		assertTrue(page instanceof RoadRankPathFragment);
		assertEquals("type_search_by_RS", page.getArguments().getString("type"));
		String result = page.getArguments().getString("param");
		assertTrue(result, result.contains("古墩路口 - 学院路口"));
		assertTrue(result, result.contains("\"SGNumber\":2"));
	}

	@Test
	public void unknownRoadShowsTheNotFoundPageAndSpeaksIt() throws Exception {
		DkRoadRankMainActivity activity = openAt(30.28, 120.125);
		search(activity, "火星路");
		HomeScreens.await(() -> visible(activity) instanceof VoiceAskFragment);

		assertTrue(visible(activity) instanceof VoiceAskFragment);
		assertEquals("\"searching\", then \"not found\"", 2, spoken());
	}

	@Test
	public void twoSearchesInARowWhilePicturesLoadBothFindTheirRoad() throws Exception {
		DkRoadRankMainActivity activity = openAt(30.28, 120.125);
		search(activity, "古墩路");
		HomeScreens.await(() -> visible(activity) instanceof RoadRankPathFragment);
		// the replacement server routes nothing while its routes are locked: the path page's next
		// picture request is held there when the second search goes out
		synchronized (ReplacementServers.start()) {
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
			search(activity, "文一路");
			Thread.sleep(500);
		}
		long end = System.currentTimeMillis() + 2000;
		HomeScreens.await(() -> spoken() > 2 || System.currentTimeMillis() > end);

		assertEquals("\"searching\" twice, never \"not found\"", 2, spoken());
		assertTrue(visible(activity) instanceof RoadRankPathFragment);
	}

	@Test
	public void voiceSearchShowsTheLevelThenSearchesWhatWasSaid() throws Exception {
		DkRoadRankMainActivity activity = openAt(30.28, 120.125);
		activity.findViewById(R.id.voice_icon).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
		recognizer.triggerOnRmsChanged(10f);
		DkFillDrawable fill = ((DkFillImageView) activity.findViewById(R.id.trash)).getFillDrawable();
		HomeScreens.await(() -> fill.getFill() == 100f);

		Bundle heard = new Bundle();
		heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<String>(Arrays.asList("古墩路")));
		recognizer.triggerOnResults(heard);
		HomeScreens.await(() -> visible(activity) instanceof RoadRankPathFragment);

		assertEquals("古墩路", text(activity, R.id.road_search_edit));
		assertEquals("type_search_by_name", visible(activity).getArguments().getString("type"));
	}

	@Test
	public void locationAndRoadEventsFillThePanel() throws Exception {
		DkRoadRankMainActivity activity = HomeScreens.open();
		EventBus.getDefault().post(HomeScreens.location(30.28, 120.126));
		CurrentInfo current = new CurrentInfo();
		current.setCityName("杭州市");
		current.setRoadName("文一路");
		current.setCityVols(7);
		RoadRankInfo info = new RoadRankInfo();
		info.setCurrent(current);
		EventBus.getDefault().post(info);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("经度:120.13     纬度:30.28", text(activity, R.id.location_info));
		assertEquals("文一路", text(activity, R.id.road_name));
		assertEquals("杭州市", text(activity, R.id.city_name));
		assertEquals("7", text(activity, R.id.fenberex_num));
	}

	@Test
	public void longPressOnTheUserNameTogglesGpsCollection() throws Exception {
		DkRoadRankMainActivity activity = HomeScreens.open();
		boolean before = DkGpsCollector.getDefault().isOpenCollector();
		activity.findViewById(R.id.user_name).performLongClick();
		assertEquals(!before, DkGpsCollector.getDefault().isOpenCollector());
		assertEquals(before ? "已关闭GPS采集" : "已开启GPS采集", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.user_name).performLongClick();
		assertEquals(before, DkGpsCollector.getDefault().isOpenCollector());
	}

	@Test
	public void idleWhileMovingPromptsThenOpensTheRoadRankPage() throws Exception {
		DkRoadRankMainActivity activity = HomeScreens.open();
		RoadRankState moving = new RoadRankState();
		moving.info = new RoadRankInfo();
		activity.mTimeLastOperate = System.currentTimeMillis();
		EventBus.getDefault().post(moving);
		assertEquals("no prompt right after a touch", 0, spoken());

		activity.mTimeLastOperate = System.currentTimeMillis() - 11_000;
		EventBus.getDefault().post(moving);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		assertEquals(1, spoken());

		// the countdown runs 5 s on the wall clock
		HomeScreens.await(() -> !prompt.isShowing());
		assertFalse(prompt.isShowing());
		assertTrue(visible(activity) instanceof DkRoadRankFragment);
	}
}
