/*
 * Stand-in for the sinovoice hcicloud SDK (no package registry serves it): its TTS player. It hands
 * the text on to Android's own TextToSpeech and reports to TTSPlayerListener, on the main thread,
 * PLAYER_EVENT_BEGIN when speech starts and PLAYER_EVENT_END when it ends or is stopped.
 */
package com.sinovoice.hcicloudsdk.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

public class TTSCommonPlayer {

	public enum PlayerEvent {
		PLAYER_EVENT_BEGIN, PLAYER_EVENT_END, PLAYER_EVENT_ENGINE_ERROR, PLAYER_EVENT_DEVICE_ERROR
	}

	public static final int PLAYER_STATE_NOT_INIT = 0;
	public static final int PLAYER_STATE_IDLE = 1;
	public static final int PLAYER_STATE_PLAYING = 2;

	private final TTSPlayerListener listener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final TextToSpeech tts;
	private int utterances;
	/** Id of the utterance in play, null when idle. */
	private String current;
	/** Text handed in before the engine was bound. */
	private String pending;

	/** speed: 0 to 10, 5 being the engine's normal rate. */
	public TTSCommonPlayer(Context context, TTSPlayerListener listener, float speed) {
		this.listener = listener;
		tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(final int status) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						onEngineInit(status);
					}
				});
			}
		});
		tts.setSpeechRate(speed / 5f);
		tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
			@Override
			public void onStart(String utteranceId) {
				post(utteranceId, PlayerEvent.PLAYER_EVENT_BEGIN);
			}

			@Override
			public void onDone(String utteranceId) {
				post(utteranceId, PlayerEvent.PLAYER_EVENT_END);
			}

			@Override
			public void onError(String utteranceId) {
				post(utteranceId, PlayerEvent.PLAYER_EVENT_ENGINE_ERROR);
			}
		});
	}

	public int getPlayerState() {
		return current != null ? PLAYER_STATE_PLAYING : PLAYER_STATE_IDLE;
	}

	/** Speaks text, ending what is in play first. */
	public void play(String text) {
		stop();
		current = "utterance-" + (++utterances);
		if (tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, current) != TextToSpeech.SUCCESS) {
			pending = text; // the engine is not bound yet: spoken once it is
		}
	}

	/** Ends the speech in play, if any, and reports PLAYER_EVENT_END at once. */
	public void stop() {
		pending = null;
		if (current != null) {
			current = null;
			tts.stop();
			listener.onPlayerEventStateChange(PlayerEvent.PLAYER_EVENT_END);
		}
	}

	public void release() {
		stop();
		tts.shutdown();
	}

	private void onEngineInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			tts.setLanguage(Locale.CHINA);
			if (pending != null) {
				tts.speak(pending, TextToSpeech.QUEUE_FLUSH, null, current);
				pending = null;
			}
		} else if (current != null) {
			post(current, PlayerEvent.PLAYER_EVENT_ENGINE_ERROR);
		}
	}

	private void post(final String utteranceId, final PlayerEvent event) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (utteranceId == null || !utteranceId.equals(current)) {
					return; // an utterance that was stopped or replaced
				}
				if (event == PlayerEvent.PLAYER_EVENT_BEGIN) {
					listener.onPlayerEventStateChange(event);
					return;
				}
				current = null;
				if (event == PlayerEvent.PLAYER_EVENT_ENGINE_ERROR) {
					listener.onPlayerEventPlayerError(event, TextToSpeech.ERROR);
					listener.onPlayerEventStateChange(event);
				}
				listener.onPlayerEventStateChange(PlayerEvent.PLAYER_EVENT_END);
			}
		});
	}
}
