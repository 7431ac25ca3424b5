package org.fenberex.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.io.InputStream;
import java.net.URLEncoder;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.fenberex.core.IoServiceClient;
import org.fenberex.core.gps.GpsTracker;
import org.fenberex.core.log.AppConfig;
import org.fenberex.core.log.HttpClientHelper;
import org.fenberex.core.log.ImeiStore;
import org.fenberex.core.log.MtLogUtil;
import org.fenberex.core.receiver.WeiboReceiver;
import org.fenberex.drivelive.config.ServerSetting;

/**
 * 对讲 IO 服务：GPS 状态码转给 IoServiceClient.callback；取配置后报告 onFlagChanged / onLevelChanged；
 * 取本设备的语音消息，交给 WeiboReceiver 加入播放列表，并发出 addNewMedia 广播。
 * 配置来自 http://io.example/mtio/config（应答头 RESULT 为配置 JSON，LEVEL 为等级），
 * 消息来自配置给出的 domain:port 的 /mtio/message（应答头 WEIBO 为消息 JSON，正文为 AMR）。
 */
public class MtIOService extends Service implements Handler.Callback {

	public static MtIOService instance;

	static final String CONFIG_URL = "http://io.example/mtio/config";

	private static final int MSG_CONFIG = 100;
	private static final int MSG_MEDIA = 101;

	private Handler handler;
	private GpsTracker tracker;
	private volatile boolean running;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		handler = new Handler(Looper.getMainLooper(), this);
		tracker = new GpsTracker(this, handler);
		tracker.start();
		running = true;
		new Thread(this::work, "MtIOService").start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new MtIOStub() {
			public double getLatitude() {
				return GpsTracker.getLatitude();
			}

			public double getLongitude() {
				return GpsTracker.getLongitude();
			}

			public int getSpeed() {
				return GpsTracker.getSpeed();
			}

			public int getBearing() {
				return GpsTracker.getBearing();
			}

			public int getAltitude() {
				return GpsTracker.getAltitude();
			}

			public String getImei() {
				return ImeiStore.loadImei(MtIOService.this);
			}

			public void stopService() {
				stop();
			}
		};
	}

	public void stop() {
		stopSelf();
	}

	@Override
	public void onDestroy() {
		running = false;
		tracker.stop();
		instance = null;
		super.onDestroy();
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_CONFIG:
			if (IoServiceClient.listener != null) {
				IoServiceClient.listener.onFlagChanged(msg.arg1 == 1);
			}
			if (msg.arg1 == 1 && IoServiceClient.callback != null) {
				IoServiceClient.callback.onLevelChanged(msg.arg2);
			}
			break;
		case MSG_MEDIA:
			sendBroadcast(new Intent("addNewMedia"));
			break;
		default:
			// GpsTracker 的状态码
			if (IoServiceClient.callback != null) {
				IoServiceClient.callback.onCodeChanged(msg.what);
			}
			break;
		}
		return true;
	}

	private void work() {
		boolean configured = false;
		while (running) {
			try {
				if (!configured) {
					configured = fetchConfig();
				} else {
					fetchMessage();
				}
				// 配置成功后每秒取一次消息，失败时 5 秒后重取配置
				Thread.sleep(configured ? 1000L : 5000L);
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				MtLogUtil.log("MtIOService " + e);
			}
		}
	}

	private static String query() throws Exception {
		return "?token=" + URLEncoder.encode(String.valueOf(AppConfig.getToken()), "UTF-8")
				+ "&ua=" + URLEncoder.encode(String.valueOf(AppConfig.getUserAgent()), "UTF-8");
	}

	private boolean fetchConfig() throws Exception {
		HttpClient client = HttpClientHelper.createHttpClient();
		HttpResponse response = client.execute(new HttpGet(ServerSetting.resolve(CONFIG_URL + query())));
		boolean ok = response.getStatusLine().getStatusCode() == 200 && response.getFirstHeader("RESULT") != null;
		if (ok) {
			// header names are case-insensitive; WeiboReceiver reads the line as "RESULT: <json>"
			response.setHeader("RESULT", response.getFirstHeader("RESULT").getValue());
			WeiboReceiver.handleConfigResponse(response);
			ok = AppConfig.getDeviceName() != null;
		}
		Header level = response.getFirstHeader("LEVEL");
		handler.obtainMessage(MSG_CONFIG, ok ? 1 : 0, level == null ? 3 : Integer.parseInt(level.getValue())).sendToTarget();
		return ok;
	}

	private void fetchMessage() throws Exception {
		String url = "http://" + AppConfig.getDeviceName() + ":" + AppConfig.getRetryCount() + "/mtio/message" + query();
		HttpResponse response = HttpClientHelper.createHttpClient().execute(new HttpGet(ServerSetting.resolve(url)));
		Header weibo = response.getFirstHeader("WEIBO");
		if (response.getStatusLine().getStatusCode() == 200 && weibo != null) {
			try (InputStream in = response.getEntity().getContent()) {
				WeiboReceiver.onWeiboReceived(this, new String(weibo.getValue().getBytes("iso-8859-1"), "utf-8"), in);
			}
			handler.sendEmptyMessage(MSG_MEDIA);
		}
	}
}
