package org.fenberex.speech.asr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sinovoice.hcicloudsdk.common.asr.AsrRecogResult;
import com.sinovoice.hcicloudsdk.recorder.ASRCommonRecorder;
import com.sinovoice.hcicloudsdk.recorder.ASRRecorderListener;

import org.fenberex.speech.ProgressListener;
import org.fenberex.speech.TextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Speech recognition over the recorder; listeners are called on the main thread. As its callers use
 * it, stop() opens the microphone for a new request and start() starts over: it drops the request in
 * progress.
 */
public class RecognizerEngine {
	final Handler handler = new Handler(Looper.getMainLooper());
	TextListener resultListener;
	ProgressListener progressListener;
	ASRRecorderListener recorderListener;
	private final ASRCommonRecorder recorder;
	private final AsrRecorderListener listener = new AsrRecorderListener(this);

	public RecognizerEngine(Context context) {
		recorder = new ASRCommonRecorder(context);
	}

	public void setResultListener(TextListener resultListener) {
		this.resultListener = resultListener;
	}

	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public void start() {
		recorder.cancel();
	}

	public void stop() {
		recorder.start(listener);
	}

	/** The candidate texts, best first, without punctuation or spaces; empty ones dropped. */
	public static List<String> parseResult(AsrRecogResult result) {
		List<String> texts = new ArrayList<String>();
		for (String item : result.getRecogItemList()) {
			String text = item.replaceAll("[\\p{P}\\s]", "");
			if (!text.isEmpty()) {
				texts.add(text);
			}
		}
		return texts;
	}
}
