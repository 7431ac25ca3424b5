package org.fenberex.speech.asr;

/**
 * volume holds the input volume level passed by AsrRecorderListener.
 */
class VolumeTask implements Runnable {
	final AsrRecorderListener owner;
	final int volume;

	VolumeTask(AsrRecorderListener owner, int volume) {
		this.owner = owner;
		this.volume = volume;
	}

	@Override
	public void run() {
		owner.engine.progressListener.onProgress(volume);
	};
}
