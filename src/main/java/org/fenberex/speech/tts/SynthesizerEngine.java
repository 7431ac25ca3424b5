package org.fenberex.speech.tts;

import android.content.Context;
import android.util.Log;

import com.sinovoice.hcicloudsdk.player.TTSCommonPlayer;
import com.sinovoice.hcicloudsdk.player.TTSPlayerListener;

/**
 * Speech synthesis over the player; the player's events go to the listener on the main thread. A
 * released engine makes a new player when it is asked to speak again.
 */
public class SynthesizerEngine {
	private static final String TAG = "SynthesizerEngine";
	private static boolean debugMode;
	private final Context context;
	private final float speed;
	private final TTSPlayerListener listener;
	private TTSCommonPlayer player;

	public SynthesizerEngine(Context context, float speed, TTSPlayerListener listener, boolean debugMode) {
		this.context = context.getApplicationContext();
		this.speed = speed;
		this.listener = listener;
		setDebugMode(debugMode);
		player();
	}

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	private TTSCommonPlayer player() {
		if (player == null) {
			player = new TTSCommonPlayer(context, listener, speed);
		}
		return player;
	}

	public int getState() {
		return player != null ? player.getPlayerState() : TTSCommonPlayer.PLAYER_STATE_NOT_INIT;
	}

	public void speak(String text) {
		if (debugMode) {
			Log.d(TAG, "speak: " + text);
		}
		player().play(text);
	}

	/** Hands the engine to text: speaks it in place of what was in play. */
	public void release(String text) {
		speak(text);
	}

	/** Falls silent, e.g. when the user starts recording. */
	public void start() {
		stop();
	}

	public void stop() {
		if (player != null) {
			player.stop();
		}
	}

	public void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public void destroy() {
		release();
	}
}
