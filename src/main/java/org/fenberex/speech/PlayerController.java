/*
 * Stops the player only while ServiceState reports state 1; in any other state stop() does
 * nothing.
 */
package org.fenberex.speech;

import org.fenberex.speech.tts.SynthesizerEngine;

public class PlayerController {
	private SynthesizerEngine player;

	public void stop() {
		switch (ServiceState.getState()) {
		case 1:
			player.stop();
			break;
		default:
			break;
		}
	}

}
