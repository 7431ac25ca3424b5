/*
 * Runnable that passes a recorded audio chunk and its size on to the engine's recorderListener on
 * the handler's thread.
 */
package org.fenberex.speech.asr;

class RecordingDataTask implements Runnable {
	final AsrRecorderListener owner;
	final byte[] data;
	final int size;

	RecordingDataTask(AsrRecorderListener owner, byte[] data,
			int size) {
		this.owner = owner;
		this.data = data;
		this.size = size;
	}

	@Override
	public void run() {
		owner.engine.recorderListener.onRecorderRecording(data,
				size);
	};
}
