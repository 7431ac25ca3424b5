/*
 * Stand-in for the sinovoice hcicloud SDK (no package registry serves it): its ASR recorder. It hands
 * recording and recognition on to Android's own SpeechRecognizer (the device's recognition service)
 * and reports to ASRRecorderListener: the input volume while listening and the results.
 */
package com.sinovoice.hcicloudsdk.recorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.sinovoice.hcicloudsdk.common.asr.AsrRecogResult;

public class ASRCommonRecorder implements RecognitionListener {

	public enum RecorderEvent {
		RECORDER_EVENT_BEGIN_RECORD, RECORDER_EVENT_END_RECORD, RECORDER_EVENT_RECOGNIZE_PROCESS,
		RECORDER_EVENT_RECOGNIZE_COMPLETE, RECORDER_EVENT_ENGINE_ERROR
	}

	private final SpeechRecognizer recognizer;
	private ASRRecorderListener listener;
	private byte[] lastBuffer = new byte[0];

	public ASRCommonRecorder(Context context) {
		recognizer = SpeechRecognizer.createSpeechRecognizer(context);
		recognizer.setRecognitionListener(this);
	}

	/** Opens the microphone; results and volume go to listener. */
	public void start(ASRRecorderListener listener) {
		this.listener = listener;
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
		recognizer.startListening(intent);
	}

	public void cancel() {
		listener = null;
		recognizer.cancel();
	}

	@Override
	public void onReadyForSpeech(Bundle params) {
		if (listener != null) {
			listener.onRecorderEventStateChange(RecorderEvent.RECORDER_EVENT_BEGIN_RECORD);
		}
	}

	@Override
	public void onBeginningOfSpeech() {
	}

	@Override
	public void onRmsChanged(float rmsdB) {
		// the recognizer reports about -2 dB (silence) to 10 dB (loud): level 0 to 6
		if (listener != null) {
			listener.onRecorderRecording(lastBuffer, Math.max(0, Math.min(6, Math.round((rmsdB + 2) / 2))));
		}
	}

	@Override
	public void onBufferReceived(byte[] buffer) {
		lastBuffer = buffer;
	}

	@Override
	public void onEndOfSpeech() {
		if (listener != null) {
			listener.onRecorderEventStateChange(RecorderEvent.RECORDER_EVENT_END_RECORD);
		}
	}

	@Override
	public void onError(int error) {
		if (listener != null) {
			listener.onRecorderEventError(RecorderEvent.RECORDER_EVENT_ENGINE_ERROR, error);
		}
	}

	@Override
	public void onResults(Bundle results) {
		if (listener != null) {
			listener.onRecorderEventRecogFinsh(RecorderEvent.RECORDER_EVENT_RECOGNIZE_COMPLETE,
					new AsrRecogResult(results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)));
		}
	}

	@Override
	public void onPartialResults(Bundle partialResults) {
		if (listener != null) {
			listener.onRecorderEventRecogProcess(RecorderEvent.RECORDER_EVENT_RECOGNIZE_PROCESS,
					new AsrRecogResult(partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)));
		}
	}

	@Override
	public void onEvent(int eventType, Bundle params) {
	}
}
