/*
 * Static controller for two MediaPlayers, each with its own audio focus. mediaPlayer plays either
 * the first file in VoiceFileCache.voiceFiles or the recording file, and takes music-stream focus
 * with full gain. effectPlayer plays raw resources; for menu_off it takes system-stream transient
 * focus that allows ducking. The playback methods prepare synchronously and attach prepared and
 * completion listeners, which chain into further steps such as a countdown that plays a resource.
 * All state sits in static fields shared with those listeners and with CountdownThread.
 * focusGained keeps requestFocus and releaseFocus from acting twice in a row.
 */
package org.fenberex.drivelive.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;

import org.fenberex.core.data.AmrFileSplitter;
import org.fenberex.core.log.DeviceInfo;
import org.fenberex.core.log.FileUtil;
import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.WorkStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

public class AudioPlayer {
	/**
	 * Package-visible so PreparedStartListener and PlaybackCompletionListener can reach the
	 * current voice player.
	 */
	static MediaPlayer mediaPlayer;
	private static MediaPlayer effectPlayer;
	public static AudioManager audioManager;
	private static AudioManager effectAudioManager;
	public static OnAudioFocusChangeListener focusListener;
	private static OnAudioFocusChangeListener effectFocusListener;
	public static AmrFileSplitter playList = null;
	/**
	 * activePath is deleted from disk by clearPlayList after the list's own files.
	 */
	public static String activePath = null, pendingPath = null;
	private static String currentSong = null;
	/**
	 * True from a requestFocus that ran until the next releaseFocus, so repeated requests in
	 * between do nothing.
	 */
	private static boolean focusGained = false;
	/**
	 * Holds the cache path being played so the completion listener can remove that same entry
	 * afterwards.
	 */
	static String currentFilePath = null;
	/**
	 * Set by CountdownThread when its wait ends, and cleared in its finally block.
	 */
	static boolean countingDown = false;

	/**
	 * Focus is released even when no player exists. mediaPlayer is released and set to null even
	 * if stop or reset fails.
	 */
	public static synchronized void stopPlayer() {
		releaseFocus();
		if (mediaPlayer == null) {
			return;
		}
		try {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	
	
	/**
	 * Plays the head of VoiceFileCache.voiceFiles. On any failure the stream is closed and the
	 * player torn down. That path is passed to removeVoiceFile, the media lock is released and
	 * work status becomes 1.
	 */
	public static void startPlayback(Context context) {
		FileInputStream fileInput = null;
		try {
			requestFocus(context);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.reset();
			currentFilePath = VoiceFileCache.voiceFiles.get(0);
			File voiceFile = new File(currentFilePath);
			fileInput = new FileInputStream(voiceFile);
			// Passing the descriptor rather than the path is what allows the stream to be closed
			// right after prepare().
			mediaPlayer.setDataSource(fileInput.getFD());
			mediaPlayer.prepare();
			mediaPlayer.setOnPreparedListener(new PreparedStartListener());
			// On success the stream is closed after prepare(), once the player holds the descriptor.
			fileInput.close();
			mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(context));
		} catch (Exception e) {
			e.printStackTrace();
			if (fileInput != null) {
				try {
					fileInput.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			// stopPlayer also releases the focus requested at the top of the try.
			stopPlayer();
			VoiceFileCache.removeVoiceFile(currentFilePath);
			currentFilePath = null;
			DeviceInfo.setMediaPlayLock(false);
			WorkStatus.setStatus(1);
		}
	}
	
	/**
	 * menu_off takes only transient effect focus and leaves voice playback running; every other
	 * resource first stops mediaPlayer and takes music focus. MediaPlayer.create returns an
	 * already prepared player, so start() can follow at once. With status 0 the completion goes to
	 * VoiceCompletionListener; otherwise the resource id and context go to the action listeners.
	 */
	public static void playResource(Context context, int resourceId) {
		try {
			if (resourceId == R.raw.menu_off) {
				requestEffectFocus(context);
			} else {
				stopPlayer();
				requestFocus(context);
			}
			effectPlayer = MediaPlayer.create(context, resourceId);
			effectPlayer.start();
			switch (WorkStatus.getStatus()) {
			case 0:
				effectPlayer.setOnCompletionListener(new VoiceCompletionListener());
				break;
			default:
				effectPlayer.setOnPreparedListener(new PreparedActionListener(resourceId, context));
				effectPlayer.setOnCompletionListener(new CompletionActionListener(resourceId, context));
				break;
			}
		} catch (Exception e) {
			// MediaPlayer.create returns null when it fails, so the start() call throws and ends
			// here.
			stopEffect();
			e.printStackTrace();
			WorkStatus.setStatus(1);
		}
	}

	
	/**
	 * Abandons the effect focus before touching the player, so focus is given back even when no
	 * effect is playing.
	 */
	public static synchronized void stopEffect() {
		if ((effectAudioManager != null) && (effectFocusListener != null)) {
			effectAudioManager.abandonAudioFocus(effectFocusListener);
		}
		if (effectPlayer == null) {
			return;
		} else {
			try {
				effectPlayer.stop();
				effectPlayer.reset();
				effectPlayer.release();
				effectPlayer = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only the first call after a release contacts AudioManager. That call creates a fresh
	 * listener and keeps it in focusListener, so releaseFocus abandons the same instance that was
	 * registered.
	 */
	public static boolean requestFocus(Context context) {
		if (!focusGained) {
			audioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			focusListener = new AudioFocusListener(Objects.requireNonNull(new AudioPlayer()));
			int audioFocusState = audioManager.requestAudioFocus(focusListener,
					AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN);
			if (audioFocusState == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			}
			focusGained = true;
			DkLogUtil.info("gainFocus!!isGainFocus = true!");
		}
		return focusGained;
	}

	/**
	 * The count is read once before the loop, and each pass takes index 0 and then removes it.
	 * With 3 files this runs three times, deleting each file, and then deletes activePath.
	 */
	public static synchronized void clearPlayList() {
		if(playList != null) {
			for (int x = 0, count = playList.getFileCount(); x < count; x++) {
				currentSong = playList.getFile(0);
				playList.removeFile(0);
				FileUtil.deleteFile(currentSong);
			}
			FileUtil.deleteFile(activePath);
		}
	}

	/**
	 * The first call caches the AudioManager. Focus is requested on every call.
	 */
	public static void requestEffectFocus(Context context) {
		if (effectAudioManager == null)
			effectAudioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
		if (effectAudioManager != null) {
			// Created once and reused so that stopEffect and abandonEffectFocus abandon the
			// instance that requested focus.
			if (effectFocusListener == null)
				effectFocusListener = new NoopFocusListener();
			int audioFocusState = effectAudioManager
					.requestAudioFocus(effectFocusListener,
							AudioManager.STREAM_SYSTEM,
							AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
			if (audioFocusState == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				DkLogUtil.info("gainTransientFocus!succeed!");
			}
		}
	}

	public static void abandonEffectFocus() {
		if ((effectAudioManager != null) && (effectFocusListener != null))
			effectAudioManager.abandonAudioFocus(effectFocusListener);
	}

	/**
	 * Does nothing unless focusGained is set, so the call inside stopPlayer has no effect when
	 * focus was never taken.
	 */
	public static void releaseFocus() {
		if (focusGained && audioManager != null) {

			audioManager.abandonAudioFocus(focusListener);

			focusGained = false;
			DkLogUtil.info("releaseFocusListener!! isGainFocus = false!");
		}
	}
	
	/**
	 * Plays the recording file from RecordFileUtil. Unlike startPlayback it stops any current
	 * player first, and it closes the stream in finally on both paths. On failure it only clears
	 * the record status. Completion goes to ResetCompletionListener instead of the listener that
	 * advances the voice cache.
	 */
	static void startFallbackPlayback(Context context) {
		stopPlayer();
		requestFocus(context);
		
		FileInputStream fileInput = null;
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.reset();
			File recordFile = new File(RecordFileUtil.getRecordFilePath(context));
			fileInput = new FileInputStream(recordFile);
			mediaPlayer.setDataSource(fileInput.getFD());
			mediaPlayer.prepare();
			mediaPlayer.setOnPreparedListener(new PreparedStartListener());
			mediaPlayer.setOnCompletionListener(new ResetCompletionListener());
		} catch (Exception e) {
			e.printStackTrace();
			DeviceInfo.setRecordStatus(false);
		} finally {
			try {
				if (fileInput != null) {
					fileInput.close();
				}
			} catch (IOException e2) {
				e2.printStackTrace();
				WorkStatus.setStatus(1);
			}
		}
	}

	/**
	 * Runs the two-second wait on its own thread so the completion callback that calls this
	 * returns at once.
	 */
	static void startCountdown(Context context) {
		new CountdownThread(context).start();
	}
}
