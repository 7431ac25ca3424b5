/*
 * Runnable posted when recognition finishes. run parses the final result with
 * RecognizerEngine.parseResult and passes the list to resultListener, with no null check of its
 * own.
 */
package org.fenberex.speech.asr;

import com.sinovoice.hcicloudsdk.common.asr.AsrRecogResult;

class RecogResultTask implements Runnable {
	final AsrRecorderListener owner;
	final AsrRecogResult result;

	RecogResultTask(AsrRecorderListener owner, AsrRecogResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		owner.engine.resultListener.onResult(RecognizerEngine
				.parseResult(result));
	};
}
