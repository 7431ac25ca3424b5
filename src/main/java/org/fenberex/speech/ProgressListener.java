package org.fenberex.speech;

public interface ProgressListener {
	/**
	 * From the recorder, this receives the input volume level, 0 (quiet) to 6 (loud).
	 */
	public void onProgress(int process);
}
