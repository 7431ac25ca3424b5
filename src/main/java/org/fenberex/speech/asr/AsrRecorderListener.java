/*
 * Receives callbacks from the HciCloud ASR recorder and reposts them as Runnable tasks on the
 * engine's handler. Those tasks call the engine's result, recorder and progress listeners on the
 * handler's thread. Each listener is checked for null before its task is posted, and error and
 * state-change events are dropped.
 */
package org.fenberex.speech.asr;

import com.sinovoice.hcicloudsdk.common.asr.AsrRecogResult;
import com.sinovoice.hcicloudsdk.recorder.ASRCommonRecorder.RecorderEvent;
import com.sinovoice.hcicloudsdk.recorder.ASRRecorderListener;

class AsrRecorderListener implements ASRRecorderListener{
	final RecognizerEngine engine;

	AsrRecorderListener(RecognizerEngine engine) {
		this.engine = engine;
	}

	@Override
	public void onRecorderEventError(RecorderEvent event, int errorCode) {
	}

	@Override
	public void onRecorderEventRecogFinsh(RecorderEvent event,
			AsrRecogResult result) {
	
			if (engine.resultListener != null) {
				// Both final results here and intermediate results below reach
				// resultListener.onResult. The finish case also forwards the raw event to
				// recorderListener.
				engine.handler.post(new RecogResultTask(this, result));
			}
			if (engine.recorderListener != null) {
				engine.handler.post(new RecorderEventTask(this, event,
						result));
			}
	}

	@Override
	public void onRecorderEventRecogProcess(RecorderEvent event,
			AsrRecogResult result) {
			if (engine.resultListener != null) {
				engine.handler
						.post(new ProcessResultTask(this, result));
			}
	}

	@Override
	public void onRecorderEventStateChange(RecorderEvent event) {
	}

	/**
	 * The recorder reports the input volume level with the audio; it also goes out as the progress value.
	 */
	@Override
	public void onRecorderRecording(byte[] datas, int size) {
		if (engine.recorderListener != null) {
			engine.handler.post(new RecordingDataTask(this, datas, size));
		}
		if (engine.progressListener != null) {
			// The size argument, not a value read from the audio, is what VolumeTask hands to
			// onProgress.
			engine.handler.post(new VolumeTask(this, size));
		}
	}
}
