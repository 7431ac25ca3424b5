/*
 * Holds process-wide app settings in static fields that callers set and then read anywhere through
 * static accessors. Every accessor reads or writes its field directly, with no checks, conversions
 * or synchronization. A value therefore stays null, 0 or false until something sets it; only
 * debugMode has an explicit initial value. sessionId is also read by VolumeHelper, which passes it
 * to AudioManager as the stream type.
 */
package org.fenberex.core.log;

/**
 * Application Config.<br>
 * This class include app info and config info before initial,
 * mainly contains the info that can config statically.
 */
public class AppConfig{
	/**
	 * 当前应用APPID
	 */
	private static String appId;
	
	/**
	 * 当前应用客户端优先级
	 */
	private static int priority;
	
	/**
	 * 当前应用渠道号
	 */
	private static String channel;
	/**
	 * 当前应用客户端识别标识
	 */
	private static String userAgent;
	
	/**
	 * 当前应用服务器地址
	 */
	private static String serverUrl;
	
	/**
	 * 当前应用用户唯一标识
	 */
	private static String token;
	
	/**
	 * 字符串加密密钥
	 */
	private static String authKey;

    private static boolean debugMode = false;

    /**
     * Read by VolumeHelper.getCurrentVolume as the AudioManager stream type, so it must hold a
     * valid stream constant before volume is queried.
     */
    private static int sessionId;

    /**
     * Exposed only through getUserName and setUserName; there is no accessor with this field's own
     * name.
     */
    private static String sessionKey;

    private static String deviceName;

    /**
     * Separate from retryCount; each has its own getter and setter and neither updates the other.
     */
    private static int maxRetries;

    private static int bufferSize;

    /**
     * Stored as given; no unit conversion or range check is applied here.
     */
    private static int timeoutSeconds;

    private static String carrier;

    private static boolean autoSync;

    private static boolean dataEnabled;

    private static boolean wifiEnabled;

    private static boolean locationEnabled;

    private static boolean notifyEnabled;

    private static boolean soundEnabled;

    private static boolean vibrateEnabled;

    private static boolean keepAwake;

    private static boolean roaming;

    private static boolean offlineMode;

    private static boolean nightMode;

    private static int retryCount;

	public static int getSessionId() {
		return sessionId;
	}

	/**
	 * Any int is accepted, including 0 and negatives.
	 */
	public static void setSessionId(int sessionId) {
		AppConfig.sessionId = sessionId;
	}

	/**
	 * Returns the sessionKey field, which setUserName writes.
	 */
	public static String getUserName() {
		return sessionKey;
	}

	public static void setUserName(String sessionKey) {
		AppConfig.sessionKey = sessionKey;
	}

	public static String getDeviceName() {
		return deviceName;
	}

	public static void setDeviceName(String deviceName) {
		AppConfig.deviceName = deviceName;
	}

	/**
	 * Returns false until setDebugMode(true) is called.
	 */
	public static boolean isDebugMode() {
		return debugMode;
	}

	public static void setDebugMode(boolean debugMode) {
		AppConfig.debugMode = debugMode;
	}

	public static int getMaxRetries() {
		return maxRetries;
	}

	public static void setMaxRetries(int maxRetries) {
		AppConfig.maxRetries = maxRetries;
	}

	public static int getBufferSize() {
		return bufferSize;
	}

	public static void setBufferSize(int bufferSize) {
		AppConfig.bufferSize = bufferSize;
	}

	public static int getTimeoutSeconds() {
		return timeoutSeconds;
	}

	public static void setTimeoutSeconds(int timeoutSeconds) {
		AppConfig.timeoutSeconds = timeoutSeconds;
	}

	public static String getCarrier() {
		return carrier;
	}

	public static void setCarrier(String carrier) {
		AppConfig.carrier = carrier;
	}

	public static boolean isAutoSync() {
		return autoSync;
	}

	public static void setAutoSync(boolean autoSync) {
		AppConfig.autoSync = autoSync;
	}

	public static boolean isDataEnabled() {
		return dataEnabled;
	}

	public static void setDataEnabled(boolean dataEnabled) {
		AppConfig.dataEnabled = dataEnabled;
	}

	public static boolean isWifiEnabled() {
		return wifiEnabled;
	}

	public static void setWifiEnabled(boolean wifiEnabled) {
		AppConfig.wifiEnabled = wifiEnabled;
	}

	public static boolean isLocationEnabled() {
		return locationEnabled;
	}

	public static void setLocationEnabled(boolean locationEnabled) {
		AppConfig.locationEnabled = locationEnabled;
	}

	public static boolean isNotifyEnabled() {
		return notifyEnabled;
	}

	public static void setNotifyEnabled(boolean notifyEnabled) {
		AppConfig.notifyEnabled = notifyEnabled;
	}

	public static void setSoundEnabled(boolean soundEnabled) {
		AppConfig.soundEnabled = soundEnabled;
	}

	public static void setVibrateEnabled(boolean vibrateEnabled) {
		AppConfig.vibrateEnabled = vibrateEnabled;
	}

	public static void setKeepAwake(boolean keepAwake) {
		AppConfig.keepAwake = keepAwake;
	}

	public static void setRoaming(boolean roaming) {
		AppConfig.roaming = roaming;
	}

	public static void setOfflineMode(boolean offlineMode) {
		AppConfig.offlineMode = offlineMode;
	}

	public static void setNightMode(boolean nightMode) {
		AppConfig.nightMode = nightMode;
	}

	public static boolean isNightMode() {
		return nightMode;
	}

	/**
	 * Distinct from authKey; setting one leaves the other unchanged.
	 */
	private static String secretKey;

	private static String accountId;

	private static String region;

	public static void setSecretKey(String secretKey) {
		AppConfig.secretKey = secretKey;
	}

	public static void setAccountId(String accountId) {
		AppConfig.accountId = accountId;
	}

	public static void setRegion(String region) {
		AppConfig.region = region;
	}

	public static int getRetryCount() {
		return retryCount;
	}

	public static void setRetryCount(int retryCount) {
		AppConfig.retryCount = retryCount;
	}

	/**
	 * Returns whatever setAuthKey last stored, or null if it was never called.
	 */
	public static String getAuthKey() {
		return authKey;
	}

	public static void setAuthKey(String authKey) {
		AppConfig.authKey = authKey;
	}

	/**
	 * 当前应用客户端唯一标识
	 */
	public static String getAppId() {
		return appId;
	}

	/**
	 * 当前应用客户端唯一标识
	 */
	public static void setAppId(String appId) {
		// No validation: null or an empty string is stored as is.
		AppConfig.appId = appId;
	}

	/**
	 * 当前应用客户端优先级
	 */
	public static int getPriority() {
		return priority;
	}

	/**
	 * 当前应用客户端优先级
	 */
	public static void setPriorityValue(int priority) {
		// Written by setPriorityValue and read by getPriority; both use this single field, which
		// is 0 until set.
		AppConfig.priority = priority;
	}

	/**
	 * 当前应用渠道标识
	 */
	public static String getChannel() {
		return channel;
	}

	/**
	 * 当前应用渠道标识
	 */
	public static void setChannel(String channel) {
		AppConfig.channel = channel;
	}

	public static String getUserAgent() {
		return userAgent;
	}

	public static void setUserAgent(String userAgent) {
		AppConfig.userAgent = userAgent;
	}

	public static String getServerUrl() {
		return serverUrl;
	}

	public static void setServerUrl(String serverUrl) {
		AppConfig.serverUrl = serverUrl;
	}

	public static String getToken() {
		return token;
	}

	public static void setToken(String token) {
		// Overwrites any previous token; readers get null until the first call.
		AppConfig.token = token;
	}
}
