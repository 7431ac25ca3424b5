/*
 * Holds static speech state: one lazily created SynthesizerEngine shared by the whole process,
 * plus service, controller and context references that release uses. While ServiceState is 1,
 * release acts on whichever of service and controller are set and releases the HciCloud SDK. In
 * every state it then sets the state to 0 and clears the context.
 */
package org.fenberex.speech;

import android.content.Context;

import com.sinovoice.hcicloudsdk.api.HciCloudSys;
import com.sinovoice.hcicloudsdk.player.TTSPlayerListener;

import org.fenberex.speech.tts.SynthesizerEngine;

public final class SpeechManager {
	private static SynthesizerEngine player = null;
	private static SpeechService service = null;
	private static Context context = null;
	private static PlayerController controller;

	// Creates the shared player on first use
	public static SynthesizerEngine getPlayer(Context context, float mSpeed,
			TTSPlayerListener playerListener, boolean isUsePlayer) {
		// The first check skips locking once the player exists. Later calls return that player and
		// ignore all their arguments, so the first caller's context, speed and listener stay in
		// effect.
		if (player == null) {
			synchronized (SynthesizerEngine.class) {
				// The second check runs under the lock, so two threads that both saw null cannot
				// each build an engine.
				if (player == null) {
					player = new SynthesizerEngine(context, mSpeed,
							playerListener, isUsePlayer);
				}
			}
		}
		return player;
	}

	public void release() {
		switch (ServiceState.getState()) {
		case 1:
			if (service != null) {
				service.start();
			}
			if (controller != null) {
				controller.stop();
			}
			HciCloudSys.hciRelease();
			break;
		default:
			break;
		}

		// The state becomes 0 whatever it was, so later start and stop calls in SpeechService and
		// PlayerController do nothing.
		ServiceState.setState(0);
		context = null;
	}

}
