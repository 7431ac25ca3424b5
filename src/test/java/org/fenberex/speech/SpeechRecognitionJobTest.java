package org.fenberex.speech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeechRecognitionJobTest {

	@Test
	public void recognitionHandsItsResultsToTheTextListener() {
		final List<List<String>> results = new ArrayList<List<String>>();
		final List<Integer> levels = new ArrayList<Integer>();
		SpeechService asr = new SpeechService(RuntimeEnvironment.getApplication(), 1, new TextListener() {
			@Override
			public void onResult(List<String> result) {
				results.add(result);
			}
		}, new ProgressListener() {
			@Override
			public void onProgress(int level) {
				levels.add(level);
			}
		});
		asr.stop(); // the voice key: listen
		shadowOf(Looper.getMainLooper()).idle();

		// the device's recognition service hears the driver
		ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
		recognizer.triggerOnRmsChanged(10f);
		Bundle heard = new Bundle();
		heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<String>(Arrays.asList("中山路。", " 中山 ")));
		recognizer.triggerOnResults(heard);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Arrays.asList(6), levels);
		assertEquals(Arrays.asList(Arrays.asList("中山路", "中山")), results);
	}
}
