package org.fenberex.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

import org.fenberex.core.gps.GpsTracker;
import org.fenberex.core.listener.IntEventListener;
import org.fenberex.core.listener.StateListener;
import org.fenberex.core.log.AppConfig;
import org.fenberex.core.log.ImeiStore;
import org.fenberex.core.log.MtLogUtil;
import org.fenberex.core.log.StringUtils;
import org.fenberex.core.service.MtIOAidlInterface;
import org.fenberex.core.service.MtIOService;
import org.fenberex.core.version.VersionInfo;

/**
 * Facade over MtIOService. If the service already runs, it binds over AIDL; otherwise start()
 * launches it in-process and the getters read GpsTracker or ImeiStore instead. All state except
 * connection is static and shared.
 */
public class IoServiceClient {

	
	private static Context context = null;
	/**
	 * 服务控制
	 */
	private static Intent serviceIntent;
	public static StateListener listener = null;
	public static IntEventListener callback = null;
    static MtIOAidlInterface aidl;

	private ServiceConnection connection;
	private boolean serviceNotRunning = false;
	

	public IoServiceClient(StateListener lis, String ua, String id,
			String field, String foot) {
		connection = new AidlConnection();
		//初始化应用共享初始参数
		initConfig(lis, ua, id, field, foot, false);
		//确保服务是正在运行
		if (isServiceRunning()) {
			Intent intent = new Intent("org.fenberex.core.service.MtIOAidl");
			// The listener must also be a Context, usually the calling Activity, or this cast
			// throws ClassCastException.
			Context ctx = (Context)listener;
			ctx.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		}
	}

	private static void initConfig(StateListener lis, String ua, String id,
			String field, String foot, boolean is) {
		listener = lis;
		AppConfig.setUserAgent(ua);
		AppConfig.setToken(id);
		AppConfig.setUserName(field);
		AppConfig.setAuthKey(foot);

		// Data is switched off on every init.
		AppConfig.setDataEnabled(false);
		AppConfig.setDebugMode(is);
	}

	/**
	 * 校验基本参数是否可用
	 */
	private static boolean checkParameters(String userAgent, String token, String serverUrl,
			String userName, String authKey) {
		if (userAgent == null || token == null || serverUrl == null || userName == null) {
			return false;
		}

		int len1 = StringUtils.trimmedLength(userAgent);
		int len2 = StringUtils.trimmedLength(token);
		int len3 = StringUtils.trimmedLength(serverUrl);
		int len4 = StringUtils.trimmedLength(userName);
		int len5 = StringUtils.trimmedLength(authKey);
		// Allowed trimmed lengths: userAgent 1..5, token 1..64, serverUrl 1..64, userName 1..10,
		// authKey 1..40.
		if (len1 <= 0 || len1 > 5 || len2 <= 0 || len2 > 64 || len3 <= 0 || len3 > 64
				|| len4 <= 0 || len4 > 10 || len5 <= 0 || len5 > 40) {

			MtLogUtil.log("checkParameter failed!");
			return false;
		}
		MtLogUtil.log("checkParameter successed!");
		return true;
	}

	public static double getLatitude() throws RemoteException {
		double latitude = 0D;
		// A non-null serviceIntent means this process started the service, so values are read
		// locally. Otherwise they come from the bound proxy, and 0 is returned until it connects.
		if(serviceIntent == null){
			if (aidl == null) {
			} else {
				Log.i("yy", "From Aidl");
				latitude = aidl.getLatitude();
			}
		}else{
			Log.i("yy", "From MtGPS");
			latitude =GpsTracker.getLatitude();
		}
		return latitude;

	}

	public static double getLongitude() throws RemoteException {
		double longitude = 0D;
		if(serviceIntent == null){
			if (aidl == null) {
			} else {
				Log.i("yy", "From Aidl");
				longitude = aidl.getLongitude();
			}
		}else{
			Log.i("yy", "From MtGPS");
			longitude =GpsTracker.getLongitude();
		}
	
		return longitude;
	}

	public static int getGpsSpeed() throws RemoteException{
		int speed = 0;
		if(serviceIntent == null){
			if (aidl == null) {

			} else {
				Log.i("wsy1", "From Aidl");
				speed = aidl.getSpeed();
			}
		}else{
			Log.i("yy", "From MtGPS");
			speed =GpsTracker.getSpeed();
		}
		return speed;
	}

	public static int getGpsBearing() throws RemoteException {
		int bearing = 0;
		if(serviceIntent == null){
			if (aidl == null) {

			} else {
				Log.i("yy", "From Aidl");
				bearing = aidl.getBearing();	
			}
		}else{
			Log.i("yy", "From MtGPS");
			bearing =GpsTracker.getBearing();
		}
		return bearing;
	}
	public static int getAltitude() throws RemoteException {
		int altitude = 0;
		if(serviceIntent == null){
			if (aidl == null) {
			} else {
				Log.i("yy", "getCurrGpsAltitude From Aidl ioAidl = " + aidl);
				altitude = aidl.getAltitude();
			}
		
		}else{
			Log.i("yy", "From MtGPS");
			altitude =GpsTracker.getAltitude();
		}
		return altitude;
	}
	public static String getDeviceId() {
		String imei = null;
		// Returns null while the proxy is not yet connected and the service was not started here.
		if(serviceIntent == null){
			if (aidl == null) {
				
			} else {
				Log.i("yy", "From Aidl");
				imei = aidl.getImei();
				
			}
		}else{
			Log.i("yy", "From local");
			imei = ImeiStore.loadImei(context);
		}
		return imei;
	}

	/**
	 * Matches MtIOService by class name among running services. When absent it sets
	 * serviceNotRunning, which start() requires and exit() uses to choose stopping over
	 * unbinding.
	 */
	private boolean isServiceRunning() {
		boolean isRunning = false;
		Context ctx = (Context)listener;
		ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		boolean isFind = false;

		List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

		for (int i = 0; i < serviceList.size(); i++) {
			if ("org.fenberex.core.service.MtIOService".equals(serviceList.get(i).service.getClassName()) == true) {
				isFind = true;
			}
		}

		if (isFind) {
			isRunning =  true;
		}
		if (isFind == false) {
			serviceNotRunning = true;
		}
		return isRunning;
	}

	private static void startIoService() {

		serviceIntent = new Intent(context, MtIOService.class);
		serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startService(serviceIntent);//服务启动
	}

	public void exit() {
		MtLogUtil.log("WelberixIO exit() start");
		// A bound client unbinds and asks the remote service to stop. Otherwise the service is
		// stopped only if start() launched it.
		if (serviceNotRunning == false) {

			
			MtLogUtil.log("WelberixIO exit()");
			context.unbindService(connection);
			connection = null;
			try {
				aidl.stopService();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			aidl = null;
		} else if (serviceIntent != null) {
			context.stopService(serviceIntent);
			serviceIntent = null;
		}
		
	

	
	}
	
	public void setCallback(IntEventListener call) {
		// The callback is kept only once start() has launched the service locally.
		if (serviceIntent != null) {
			callback = call;
		}
	}

	public boolean start(Context ctx, int amrQuality, boolean isAllNetwork,
			boolean isDebugLog) {
		
		// Writes the static context, which all instances share and startIoService, exit and
		// getDeviceId use.
		this.context = ctx;

		MtLogUtil.log("start IO service");

		AppConfig.setPriorityValue(amrQuality);
		AppConfig.setWifiEnabled(isAllNetwork);
		MtLogUtil.setEnabled(isDebugLog);

		if (serviceNotRunning) {
			// The server URL is set before validation so checkParameters sees it.
			AppConfig.setServerUrl(VersionInfo.getVersion(ctx));
			if (checkParameters(AppConfig.getUserAgent(),
					AppConfig.getToken(), AppConfig.getServerUrl(),
					AppConfig.getUserName(), AppConfig.getAuthKey())) {
				startIoService();
				return true;
			}
		}
		return false;
	}

	public void stopService() {
		// Needs MtIOService.instance to be non-null, or this throws NullPointerException.
		MtIOService.instance.stop();
	}

}
