/*
 * Stand-in for the sinovoice hcicloud SDK: the listener of the ASR recorder (see ASRCommonRecorder).
 */
package com.sinovoice.hcicloudsdk.recorder;

import com.sinovoice.hcicloudsdk.common.asr.AsrRecogResult;

public interface ASRRecorderListener {

	void onRecorderEventError(ASRCommonRecorder.RecorderEvent event, int errorCode);

	void onRecorderEventRecogFinsh(ASRCommonRecorder.RecorderEvent event, AsrRecogResult result);

	void onRecorderEventRecogProcess(ASRCommonRecorder.RecorderEvent event, AsrRecogResult result);

	void onRecorderEventStateChange(ASRCommonRecorder.RecorderEvent event);

	/** data: the last audio buffer heard, level: the input volume, 0 (quiet) to 6 (loud). */
	void onRecorderRecording(byte[] data, int level);
}
