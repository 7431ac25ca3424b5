package org.fenberex.drivelive.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import org.fenberex.speech.SpeechManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TtsJobTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final List<Integer> stopCodes = new ArrayList<Integer>();
	/** Utterances the device's TTS is still speaking: they end when the test says so. */
	private final List<String> speaking = new ArrayList<String>();
	private UtteranceProgressListener player;
	private TextToSpeech tts;

	@Before
	public void startService() {
		ReflectionHelpers.setStaticField(SpeechManager.class, "player", null); // a fresh engine per test
		Robolectric.buildService(DkTTSService.class).create();
		tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		player = shadowOf(tts).getUtteranceProgressListener();
		tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
			@Override
			public void onStart(String id) {
				player.onStart(id);
				speaking.add(id);
			}

			@Override
			public void onDone(String id) {
			}

			@Override
			public void onError(String id) {
			}
		});
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				stopCodes.add(intent.getIntExtra("param_tts_request_code", 0));
			}
		}, new IntentFilter("action_tts_on_stop"));
	}

	private void request(String levelAction) {
		app.sendBroadcast(new Intent(levelAction));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<String> spoken() {
		return shadowOf(tts).getSpokenTextList();
	}

	@Test
	public void levelBroadcastSpeaksAndLowerLevelWaitsForItsEnd() {
		DkTTSService.setTtsTagAndCode("前方拥堵", 7);
		request("tts_condition");
		DkTTSService.setTtsTag("请说出路名");
		request("tts_homepage_voice_ask");
		assertEquals(Arrays.asList("前方拥堵"), spoken());
		assertEquals(0, stopCodes.size());

		player.onDone(speaking.get(0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(7), stopCodes);
		assertEquals(Arrays.asList("前方拥堵", "请说出路名"), spoken());
	}

	@Test
	public void higherLevelInterruptsLowerOne() {
		DkTTSService.setTtsTag("请说出路名");
		request("tts_homepage_voice_ask");
		DkTTSService.setTtsTag("前方电子眼");
		request("tts_ele_dog");
		assertEquals(Arrays.asList("请说出路名", "前方电子眼"), spoken());
	}

	@Test
	public void stopBroadcastEndsTheSpeechSoAnyLevelSpeaksNext() {
		DkTTSService.setTtsTagAndCode("前方拥堵", 7);
		request("tts_condition");
		request("android.intent.action.ACTION_DK_TTS_STOP");
		assertEquals(Arrays.asList(7), stopCodes);

		DkTTSService.setTtsTag("请说出路名");
		request("tts_homepage_voice_ask");
		assertEquals(Arrays.asList("前方拥堵", "请说出路名"), spoken());
	}
}
