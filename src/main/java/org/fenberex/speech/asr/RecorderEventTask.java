/*
 * Runnable that forwards a finished-recognition event and its raw result unchanged to the engine's
 * recorderListener on the handler's thread. It does no null check itself, because
 * AsrRecorderListener posts it only when recorderListener is set.
 */
package org.fenberex.speech.asr;

import com.sinovoice.hcicloudsdk.common.asr.AsrRecogResult;
import com.sinovoice.hcicloudsdk.recorder.ASRCommonRecorder.RecorderEvent;

class RecorderEventTask implements Runnable {
	final AsrRecorderListener owner;
	final RecorderEvent event;
	final AsrRecogResult result;

	RecorderEventTask(AsrRecorderListener owner, RecorderEvent event,
			AsrRecogResult result) {
		this.owner = owner;
		this.event = event;
		this.result = result;
	}

	@Override
	public void run() {
		owner.engine.recorderListener
				.onRecorderEventRecogFinsh(event, result);
	};
}
