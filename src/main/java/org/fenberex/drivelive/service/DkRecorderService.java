/*
 * Owns one MediaRecorder that records mono AMR-NB audio from the microphone into a file the caller
 * names, and tells listeners when recording starts and stops. startMediaRecorder and
 * stopMediaRecorder are both synchronized on the service instance and share the mediaRecorder
 * field and the static recordingFlag. Start first tears down any earlier recorder, and stop
 * releases any live recorder, then notifies the instance callback and every static listener.
 * Clients reach the service through the binder returned by onBind.
 */
package org.fenberex.drivelive.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.core.log.DeviceInfo;
import org.fenberex.core.log.MtLogUtil;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.net.LifecycleListener;
import org.fenberex.drivelive.util.AudioPlayer;

public class DkRecorderService extends Service
{

	/**
	 * Null whenever no recording is active; it is set and cleared only inside the synchronized
	 * start and stop methods.
	 */
	MediaRecorder mediaRecorder = null;
	/**
	 * Notified before the static listeners on both start and stop.
	 */
	LifecycleListener callback;
	
	/**
	 * Static, so it is shared by every instance; addCallback creates it lazily, so null means no
	 * listener was ever added.
	 */
	private static List<LifecycleListener> callbacks;
	/**
	 * Written true by start and false by stop, and read by getVolumeDb through isRecording.
	 */
	private static Boolean recordingFlag;

	/**
	 * Divisor applied to the raw amplitude in getVolumeDb; with 1 the raw amplitude is used
	 * directly.
	 */
	private int amplitudeScale = 1;
	private int amplitudeLimit = 100;

	private static void notifyRecordStart()
	{
		if (callbacks != null)
		{
			for (LifecycleListener callback : callbacks)
			{
				callback.onStart();
			}
		}
	}

	public static void setRecordingFlag(Boolean value)
	{
		recordingFlag = value;
	}

	synchronized void startMediaRecorder(String recordFile)
	{
		// Set before setup; on failure the catch block clears it again through stopMediaRecorder
		// when a recorder exists.
		setRecordingFlag(true);
		try
		{
			MtLogUtil.log("startMediaRecorder start");
			// Releasing the previous recorder keeps a single recorder on the microphone, and also
			// fires stop notifications for the earlier recording.
			if (mediaRecorder != null)
			{
				stopMediaRecorder();
			}
			mediaRecorder = new MediaRecorder();
			// MediaRecorder requires source, then output format, then encoder, all before prepare;
			// another order throws IllegalStateException.
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 直接从话筒录入
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB); // 编码格式
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB); // 音频格式
													
			// 5150 bit/s is the AMR-NB 5.15 kbit/s mode.
			mediaRecorder.setAudioEncodingBitRate(5150);
														
			mediaRecorder.setAudioChannels(1);
			mediaRecorder.setOutputFile(recordFile);// 设置输出文件
			mediaRecorder.prepare();
			mediaRecorder.start();
			

			// 回调
			if (callback != null)
			{
				// Listeners hear onStart only after start() returned, so a start that fails never
				// reports one.
				callback.onStart();
			}
			
			notifyRecordStart();
			getVolumeDb();
			MtLogUtil.log("startMediaRecorder recorderCallback.onRecorderStart()");

			mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));

		}
		catch (Exception e)
		{
			e.printStackTrace();
			MtLogUtil.log((new StringBuilder("startMediaRecorder Exception=")).append(e)
					.toString());
			// Failure path: plays a prompt, releases any partly built recorder, and resets the
			// shared work status and record status.
			AudioPlayer.playResource(this, 2131099666);
			if (mediaRecorder != null)
			{
				stopMediaRecorder();
			}
			WorkStatus.setStatus(1);
			DeviceInfo.setRecordStatus(false);
			MtLogUtil.log("setRecordStatus=false");
		}

	}
	
	private static void notifyRecordStop()
	{
		if (callbacks != null)
		{
			for (LifecycleListener callback : callbacks)
			{
				callback.onStop();
			}
		}
	}

	public static void addCallback(LifecycleListener callback)
	{
		if (DkRecorderService.callbacks == null)
		{
			DkRecorderService.callbacks = new ArrayList<LifecycleListener>();
		}
		DkRecorderService.callbacks.add(callback);
	}

	public static void removeCallback(LifecycleListener callback)
	{
		if (DkRecorderService.callbacks != null)
		{
			DkRecorderService.callbacks.remove(callback);
		}
	}

	private boolean isRecording()
	{
		return recordingFlag;
	}

	final synchronized void stopMediaRecorder()
	{
		setRecordingFlag(false);
		if (mediaRecorder != null)
		{
			MtLogUtil.log("调用录音stop");

			try
			{
				// stop() throws a RuntimeException when no valid data was captured, for example
				// right after start; catching it lets cleanup still run.
				mediaRecorder.stop();
			}
			catch (Exception e2)
			{
				MtLogUtil.log("mediaRecorder.stop() fail");
			}
			finally
			{
				// In finally, so the recorder is released and listeners are told even when stop
				// threw.
				mediaRecorder.release();
				mediaRecorder = null;
				if (callback != null)
				{
					callback.onStop();
				}
				
				notifyRecordStop();
			}
		}
	}

	/**
	 * Returns 20·log10(maxAmplitude / amplitudeScale) cut to an int, or 0 when not recording, when
	 * no recorder exists, or on IllegalStateException; e.g. amplitude 1000 with scale 1 gives 20·3
	 * = 60.
	 */
	final int getVolumeDb()
	{
		double db = 0;// 分贝
		try
		{
			if (isRecording())
			{
				if (mediaRecorder != null)
				{
					// 获取振幅大小

					double amplitude = mediaRecorder.getMaxAmplitude();

					double ratio = amplitude / amplitudeScale;

					// A ratio of 1 or less would give zero, a negative value or minus infinity
					// (amplitude 0), so the result stays 0.
					if (ratio > 1)
					{
						db = 20 * Math.log10(ratio);
					}
				}
			}
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		return (int) db;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Each bind gets a new binder wrapping this service.
		RecorderBinder binder = new RecorderBinder(this);
		return binder;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

}
