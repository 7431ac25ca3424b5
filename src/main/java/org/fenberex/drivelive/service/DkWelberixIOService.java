/*
 * Keeps the device connected to a remote IO client, turns broadcasts and client callbacks into
 * Handler messages and voice prompts, and drives the record-then-upload cycle. onCreate starts a
 * thread that obtains a device id; initSdk creates the shared static client once, registers the
 * command receiver, binds the recorder service and starts the media service. Button presses go
 * through onRecordClick, which checks work status, level and mode in a fixed order before
 * dispatching on StartState and WorkStatus. The client's level and code callbacks write the static
 * StartState and ModeState that those checks read. As a LifecycleListener it starts a count thread
 * when recording starts and uploads the finished file when it stops.
 */
package org.fenberex.drivelive.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.umeng.socialize.utils.Log;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.fenberex.core.IoServiceClient;
import org.fenberex.core.listener.IntEventListener;
import org.fenberex.core.listener.StateListener;
import org.fenberex.core.log.AppConfig;
import org.fenberex.core.log.DeviceInfo;
import org.fenberex.core.log.MtLogUtil;
import org.fenberex.core.log.StatusHolder;
import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.config.ModeState;
import org.fenberex.drivelive.config.StartState;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.db.control.sicong.DkDBAdapter;
import org.fenberex.drivelive.net.LifecycleListener;
import org.fenberex.drivelive.net.Session;
import org.fenberex.drivelive.util.AudioPlayer;
import org.fenberex.drivelive.util.RecordFileUtil;
import org.fenberex.drivelive.util.UpdateInstallHelper;

public class DkWelberixIOService extends Service implements StateListener, IntEventListener, LifecycleListener {

	/**
	 * Static client, created once by initSdk and cleared in onDestroy so a later initSdk builds a
	 * new one.
	 */
	public static IoServiceClient sdk;
	private Intent mediaIntent;
	private Intent recorderIntent;

	private WelberixServiceConnection recorderConnection;
	private MainBroadcastReceiver mainReceiver;
	AliyunGetDeviceIdBroadcastReceiver aliyunReceiver;

	private String voiceFilePath;
	/**
	 * Set by each command handler and copied into lastRecordType when a recording starts.
	 */
	public static String recordType;
	private String lastRecordType;
	/**
	 * Set by forceStopRecord and cleared at the start of each recording.
	 */
	public static boolean forceStop = false;
	/**
	 * Blocks the upload when true; onStop resets it to false after every stop.
	 */
	static boolean isStop = false;
	/**
	 * Accepted clicks while in mode 55; capped at 3 and reset by codes 9 and 11.
	 */
	private int clickCount;
	private boolean started = false;
	private Timer timer = null;

	/**
	 * Counts code 7 events; every 36th one plays a prompt and the count restarts at 0.
	 */
	private int headVoiceCount = 0;

	/**
	 * Makes the mode-55 prompt play once until code 9, code 11 or an accepted click clears it.
	 */
	private boolean voiceTipShown = false;
	private String imei = null;

	/**
	 * Receives each new recording's file path in startRecorder.
	 */
	Session voiceRecorder;

	String deviceInfo;

	/**
	 * All message codes sent by this service and its receivers are queued here and handled on this
	 * handler's thread.
	 */
	Handler handler = new WelberixHandler(this);
	private TimerTask timerTask = new RestartServiceTask(this);
	private DkDBAdapter dbAdapter = new DkDBAdapter(DkApplication.getInstance());

	@Override
	public void onCreate() {
		super.onCreate();
		// The device id is fetched on its own thread so onCreate returns at once.
		new DeviceIdThread(this).start();
	}

	final void sendMessage(int what) {
		// Only queues the code; the handler processes it later, not inside the caller.
		handler.obtainMessage(what).sendToTarget();
	}

	final void sendMessageWithArg(int what, int value) {
		Message msg = handler.obtainMessage(what);
		// The int is boxed into an Integer for obj.
		msg.obj = value;
		msg.sendToTarget();
	}

	final void cancelTimer() {
		if (timer != null) {
			// A cancelled Timer cannot schedule again, so the field is nulled to let a fresh one
			// be created.
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	final void initSdk() {
		// Only the first call builds and starts the client; every call still runs
		// bindRecorderServices.
		if (sdk == null) {
			sdk = new IoServiceClient(this, "YJDK1", DownloadPaths.path, "YOUR_KEY", "YOUR_APP_SECRET");
			sdk.start(this, 3, false, true);
			sdk.setCallback(this);
		}

		bindRecorderServices();

	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding to this service is not supported; onBind returns null.
		return null;
	}

	/**
	 * BIND_AUTO_CREATE creates DkRecorderService if it is not running; the media service is
	 * started rather than bound, so it runs until stopService in onDestroy.
	 */
	private void bindRecorderServices() {
		registerMainReceiver();
		recorderIntent = new Intent(this, DkRecorderService.class);
		recorderConnection = new WelberixServiceConnection(this);
		bindService(recorderIntent, recorderConnection, BIND_AUTO_CREATE);
		mediaIntent = new Intent(this, DkMediaService.class);
		startService(mediaIntent);
	}

	/**
	 * A command acts only when the work status matches; any other pair does nothing. E.g. command
	 * 4 with status 1 runs prepareRecord, with status 3 runs startRecord, and with status 2 does
	 * nothing.
	 */
	private void handleRecordCommand(int intExtra) {
		switch (intExtra) {
		case 1:
			switch (WorkStatus.getStatus()) {
			case 3:
				checkTest();
				break;
			}
			break;
		case 2:
			switch (WorkStatus.getStatus()) {
			case 3:
				changeManualState();
				break;
			}
			break;
		case 3:
			switch (WorkStatus.getStatus()) {
			case 3:
				checkNComing();
				break;
			}
			break;
		case 4:
			switch (WorkStatus.getStatus()) {
			case 1:
				prepareRecord();
				break;
			case 3:
				startRecord();
				break;
			}
			break;
		}
	}

	private void checkTest() {
		AudioPlayer.stopPlayer();
		AudioPlayer.clearPlayList();
		recordType = "6";
		sendMessage(14);
	}

	/**
	 * Unlike prepareRecord, it first stops playback, drops the pending path and marks the media
	 * service as stopping before the prompt.
	 */
	private void startRecord() {
		AudioPlayer.stopPlayer();
		AudioPlayer.clearPlayList();
		AudioPlayer.pendingPath = null;
		DkMediaService.stopping = true;
		WorkStatus.defaultStatus = 4;
		recordType = "5";
		AudioPlayer.playResource(this, 2131099648);
	}

	private void prepareRecord() {
		WorkStatus.defaultStatus = 4;
		recordType = "5";
		Log.e("doclik2", "click2");
		AudioPlayer.playResource(this, 2131099648);
	}

	private void checkNComing() {
		AudioPlayer.stopPlayer();
		AudioPlayer.clearPlayList();
		recordType = "7";
		sendMessage(14);
	}

	private void changeManualState() {
		AudioPlayer.stopPlayer();
		AudioPlayer.clearPlayList();
		WorkStatus.defaultStatus = 2;
		recordType = "10";
		Message msg = handler.obtainMessage(10);
		msg.sendToTarget();

	}

	/**
	 * Guards run in order: status 0, level 1 and mode 44 each play a prompt and return. In mode
	 * 55, clickCount goes 0→1→2→3 on accepted clicks; once it reaches 3, later clicks only play a
	 * prompt. An accepted click resets the mode to 0 and stops the client service before
	 * dispatching.
	 */
	final void onRecordClick(int command) {

		if (WorkStatus.getStatus() == 0) {
			AudioPlayer.playResource(this, 2131099657);
			return;
		}

		if (StatusHolder.getLevel() == 1) {
			AudioPlayer.playResource(this, 2131099670);
			return;
		}

		if (ModeState.mode == 44) {
			AudioPlayer.playResource(this, 2131099659);
			return;
		}

		if (ModeState.mode == 55) {
			if (clickCount == 3) {
				AudioPlayer.playResource(this, 2131099661);
				return;
			} else {
				clickCount = clickCount + 1;
			}
			voiceTipShown = false;
			ModeState.mode = 0;
			sdk.stopService();
			Log.e("doclik", "click");

			handleRecordMode(command);
		} else {
			handleRecordMode(command);
		}

	}

	/**
	 * Only initialState 1 carries out the command; 2 to 4 play a prompt, and other values do
	 * nothing.
	 */
	private void handleRecordMode(int command) {
		switch (StartState.initialState) {
		case 1:
			handleRecordCommand(command);
			break;
		case 2:
			AudioPlayer.playResource(this, 2131099663);
			break;
		case 3:
			AudioPlayer.playResource(this, 2131099669);
			break;
		case 4:
			AudioPlayer.playResource(this, 2131099654);
			break;
		}

	}

	/**
	 * Acts only in status 2 or 6; it sets flags and does not stop the recorder itself.
	 */
	public static void forceStopRecord() {
		MtLogUtil.log("forceStopRecord start");
		if (WorkStatus.getStatus() == 2 || 6 == WorkStatus.getStatus()) {
			MtLogUtil.log("forceStopRecord goto");
			forceStop = true;
			DeviceInfo.setRecordStatus(false);
		}
	}

	private void registerMainReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("recorderHeadVoiceCompleted");
		filter.addAction("android.intent.action.ACTION_DK_COMMAND_DING");
		filter.addAction("android.intent.action.ACTION_DK_COMMAND_CAI");
		filter.addAction("android.intent.action.ACTION_DK_COMMAND_TU");
		filter.addAction("android.intent.action.ACTION_DK_COMMAND_HUI");
		filter.addAction("android.intent.action.ACTION_DK_COMMAND_STOP_RECORD");
		filter.addAction("android.intent.action.ACTION_DK_VOICE_START");
		filter.addAction("android.intent.action.ACTION_DK_VOICE_STOP");
		filter.addAction("android.intent.action.ACTION_DK_VOICE_PAUSE");
		filter.addAction("android.intent.action.ACTION_DK_VOICE_RESUME");
		filter.addAction("android.intent.action.ACTION_DK_PREPARE_RECORD");
		filter.addAction("android.intent.action.ACTION_DK_COMPLETE_RECORD");
		filter.addAction("android.intent.action.ACTION_DK_COMMAND_WAIT_RECORD");
		mainReceiver = new MainBroadcastReceiver(this);
		registerReceiver(mainReceiver, filter);
	}

	final void registerAliyunReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.aliyun.baseservice.cmns_client.UUID_REGISTED");
		aliyunReceiver = new AliyunGetDeviceIdBroadcastReceiver(this);
		registerReceiver(aliyunReceiver, filter);
		MtLogUtil.log("aliyunGetDeviceIdRegistReiver");
	}

	/**
	 * Snapshots the type, clears both stop flags, and gives the session a fresh file path.
	 */
	final void startRecorder() {
		
		lastRecordType = recordType;

		forceStop = false;
		isStop = false;

		MtLogUtil.log("startRecorder");

		voiceFilePath = RecordFileUtil.getRecordFilePath(this);
		voiceRecorder.setToken(voiceFilePath);

	}

	/**
	 * Exceptions, such as a null path before any recording, are caught and printed.
	 */
	private void uploadVoiceFile() {
		try {
			File file = new File(voiceFilePath);

			Log.e(" && isStop", isStop + " sssssssssssss");
			// 文件足够大且未被中止时才上传
			if (300 < RecordFileUtil.availableBytes(file) && !isStop) {
				new Thread(new ConnectFileTask(this, file)).start();
			} else {
				MtLogUtil.log("LOG voiceFile is null !");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void startRecordTimer() {
		new RecordCountThread(this).start();
	}

	@Override
	public void onStart() {
		MtLogUtil.log("录音开始计时");
		// Each start notification launches a new count thread.
		startRecordTimer();
	}

	@Override
	public void onLevelChanged(int level) {

		// While the media service is on, levels 3 to 6 map to initialState 1 to 4, with prompts
		// for 2 to 4; e.g. level 5 gives state 3. Other levels change nothing.
		UpdateInstallHelper.isUpdateReady();

		if (DeviceInfo.isMediaServiceOn()) {

			switch (level) {
			case 3:
				StartState.initialState = 1;
				break;
			case 4:
				StartState.initialState = 2;
				AudioPlayer.playResource(this, 2131099662);
				break;
			case 5:
				StartState.initialState = 3;
				AudioPlayer.playResource(this, 2131099669);
				break;
			case 6:
				StartState.initialState = 4;
				AudioPlayer.playResource(this, 2131099653);
				break;
			}
		}
	}

	@Override
	public void onFlagChanged(boolean flag) {
		// On success it resets status and mode, stores the app id, and broadcasts the result.
		if (flag) {
			MtLogUtil.log("config successed!");
			WorkStatus.setStatus(1);
			ModeState.mode = 0;
			dbAdapter.updateImei(AppConfig.getAppId());

			Intent intent = new Intent("congfigsuccessed");
			sendBroadcast(intent);

			UpdateInstallHelper.isUpdateReady();

		} else {
			MtLogUtil.log("config failed!");
		}
	}

	@Override
	public void onStop() {
		Log.e("录音结束上传", isStop + " 111");

		// Status 6 skips the upload; isStop is reset after every stop either way.
		if (6 != WorkStatus.getStatus()) {
			uploadVoiceFile();
		}
		isStop = false;

	}

	@Override
	public void onCodeChanged(int code) {

		// Codes map to modes 7→44, 8→55, 9→33, 10→22 and 11→11; they are ignored while the media
		// service is off.
		if (DeviceInfo.isMediaServiceOn()) {
			switch (code) {
			case 7:
				headVoiceCount = headVoiceCount + 1;

				ModeState.mode = 44;

				if (headVoiceCount == 36) {
					headVoiceCount = 0;
					AudioPlayer.playResource(this, 2131099658);
				}
				return;

			case 8:
				ModeState.mode = 55;
				if (voiceTipShown == false) {
					AudioPlayer.playResource(this, 2131099660);
					voiceTipShown = true;
				}
				return;

			case 9:
				clickCount = 0;
				ModeState.mode = 33;
				voiceTipShown = false;

				return;

			case 10:
				ModeState.mode = 22;
				return;

			case 11:
				ModeState.mode = 11;
				clickCount = 0;
				voiceTipShown = false;
				return;

			default:
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		// Tears down in reverse: database, client, media service (unless status 0), both
		// receivers, then the recorder binding.
		dbAdapter.closeDB();
		if (sdk != null) {
			sdk.exit();
			sdk = null;
		}

		if (WorkStatus.getStatus() != 0 && mediaIntent != null) {
			stopService(mediaIntent);
		}

		if (mainReceiver != null) {
			unregisterReceiver(mainReceiver);
		}

		if (aliyunReceiver != null) {
			unregisterReceiver(aliyunReceiver);
		}

		if (recorderConnection != null) {
			unbindService(recorderConnection);
		}
	}

	/**
	 * Translates each action into a handler code; the four slip actions all send 15 with their
	 * direction.
	 */
	public static class MainBroadcastReceiver extends BroadcastReceiver
	{

		final DkWelberixIOService service;

			/**
		 *	构造方法
		 *	@param service 
		 */
		public MainBroadcastReceiver (DkWelberixIOService service)
		{
			super();
			this.service = service;
		}

		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			MtLogUtil.log((new StringBuilder("DkWelberixIOService-->action="))
					.append(action).toString());

			if (action.equals("recorderHeadVoiceCompleted"))
			{
				service.sendMessage(11);
			}
			else if (action.equals("android.intent.action.ACTION_DK_COMMAND_DING"))
			{
				// The slipDirection extra must be an Integer; if it is absent, or extras are null,
				// this line throws.
				int val = ((Integer) intent.getExtras().get("slipDirection"))
						.intValue();
				service.sendMessageWithArg(15, val);
			}
			else if (action.equals("android.intent.action.ACTION_DK_COMMAND_CAI"))
			{
				int val = ((Integer) intent.getExtras().get("slipDirection"))
						.intValue();
				service.sendMessageWithArg(15, val);
			}
			else if (action.equals("android.intent.action.ACTION_DK_COMMAND_TU"))
			{
				int val = ((Integer) intent.getExtras().get("slipDirection"))
						.intValue();
				service.sendMessageWithArg(15, val);
			}
			else if (action.equals("android.intent.action.ACTION_DK_COMMAND_HUI"))
			{
				int val = ((Integer) intent.getExtras().get("slipDirection"))
						.intValue();
				service.sendMessageWithArg(15, val);
			}
			else if (action.equals("android.intent.action.ACTION_DK_VOICE_STOP"))
			{
				service.sendMessage(17);
			}
			else if (action.equals("android.intent.action.ACTION_DK_VOICE_START"))
			{
				service.sendMessage(16);
			}
			else if (action.equals("android.intent.action.ACTION_DK_VOICE_PAUSE"))
			{
				service.sendMessage(18);
			}
			else if (action.equals("android.intent.action.ACTION_DK_VOICE_RESUME"))
			{
				service.sendMessage(19);
			}
			else if (action.equals("android.intent.action.ACTION_DK_COMMAND_STOP_RECORD"))
			{
				service.sendMessage(20);
			}
			else if (action.equals("android.intent.action.ACTION_DK_COMMAND_WAIT_RECORD"))
			{
				service.sendMessage(24);
			}
		}
	}

	/**
	 * Registered by registerAliyunReceiver; it sends code 22 when the UUID-registered broadcast
	 * arrives.
	 */
	public static class AliyunGetDeviceIdBroadcastReceiver extends BroadcastReceiver
	{

		final DkWelberixIOService service;

			/**
		 *	构造方法
		 *	@param service 
		 */
		public AliyunGetDeviceIdBroadcastReceiver (DkWelberixIOService service)
		{
			super();
			this.service = service;
		}

		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			MtLogUtil.log((new StringBuilder(
					"AliyunGetDeviceIdBroadcastReceiver-->action=")).append(action)
					.toString());
			if (action.equals("com.aliyun.baseservice.cmns_client.UUID_REGISTED"))
			{
				service.sendMessage(22);
				MtLogUtil.log("onReceive+MESSAGE_MT_ALIYUN_UUID_GET");
			}
		}
	}
}
