/*
 * Runnable posted for intermediate recognition results. run converts the result with
 * RecognizerEngine.parseResult and passes the list to the engine's resultListener.
 */
package org.fenberex.speech.asr;

import com.sinovoice.hcicloudsdk.common.asr.AsrRecogResult;

class ProcessResultTask implements Runnable {
	final AsrRecorderListener owner;
	final AsrRecogResult result;

	ProcessResultTask(AsrRecorderListener owner, AsrRecogResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		owner.engine.resultListener.onResult(RecognizerEngine
				.parseResult(result));
	};
}
