package org.fenberex.speech;

public interface ProgressListener {
	/**
	 * From the recorder, this receives each recorded chunk's byte size.
	 */
	public void onProgress(int process);
}
