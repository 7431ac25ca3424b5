/*
 * Wraps a RecognizerEngine that is built in the constructor only when mode is 1, with the given
 * result and progress listeners attached. start and stop are forwarded to that engine only while
 * ServiceState reports 1, and do nothing in other states.
 */
package org.fenberex.speech;

import android.content.Context;

import org.fenberex.speech.asr.RecognizerEngine;

public class SpeechService {
	private Context context;
	private int mode;
	private TextListener resultListener;
	private ProgressListener progressListener;
	private RecognizerEngine engine;

	public SpeechService(Context context, int mode,TextListener resultListener,ProgressListener progressListener) {
		this.context = context;
		this.mode = mode;
		this.resultListener=resultListener;
		this.progressListener=progressListener;
		
		// The engine is built from the fields set just above, so this call must come after those
		// assignments.
		initEngine();
	}

	private void initEngine() {
		switch (mode) {
		case 1:
			engine = new RecognizerEngine(context);
			engine.setResultListener(resultListener);
			engine.setProgressListener(progressListener);
			break;
		// Any other mode builds no engine and leaves engine null.
		default:
			break;
		}
	}

	public void start() {
		switch (ServiceState.getState()) {
		case 1:
			engine.start();
			break;
		default:
			break;
		}
	}

	public void stop() {
		switch (ServiceState.getState()) {
		case 1:
			engine.stop();
			break;
		default:
			break;
		}
	}
}
