/*
 * Talks to the ad server over HTTP: get posts a location-based ad request to URL_GET, and cb and
 * postCb post display or read callbacks to URL_CB. Every post goes through postJson, which
 * serializes the payload with fastjson and hands the reply to an AdRequestHandler or
 * CbResponseHandler built with this instance. Callback records saved in CbParamsDb are loaded into
 * cbParamsQueue at construction. postQueuedCb replays them one per call, at startup and whenever
 * ConnUtils reports a reconnect. The dispatch methods forward results to the single
 * OnAdCubeListener that is set.
 */
package com.welberix.roadrankad.io;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.welberix.library.HttpUtil;
import com.welberix.roadrank.io.RoadRankBase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.fenberex.model.GeoRequest;

/**
 * AdCube广告接口 请求广告、回调广告、填充数据
 */
@SuppressLint("DefaultLocale")
public class AdCube extends RoadRankBase implements ConnectivityListener  {
	/**请求码：路况查询*/
	public static final int ADCUBE_CB_GET = 0x01;
	/**请求码：读广告*/
    public static final int ADCUBE_CB_READ = 0x02;
    /**请求码：点击广告查看详情*/
    public static final int ADCUBE_CB_YES = 0x03;
    /**请求码：已阅读*/
    public static final int ADCUBE_CB_NO = 0x04;
    /**请求码：语音播报*/
    public static final int ADCUBE_CB_VOICE = 0x05;
    
    /**广告类型：文本*/
    public static final int ADCUBE_TYPE_TEXT = 0x03;
    /**广告类型：头部图片*/
    public static final int ADCUBE_TYPE_HEAD = 0x01;
    /**广告类型：尾部图片*/
    public static final int ADCUBE_TYPE_TAIL = 0x02;
    
	/**请求地址*/
	public static final String ADCUBE_HOST = "https://ads.service.example";
	/**请求广告getURI*/
	public static final String ADCUBE_GET = "/adcube_get";
	/**请求广告cbURI*/
	public static final String ADCUBE_CB = "/adcube_cb";
	/**请求广告getURL*/
	public static final String URL_GET = ADCUBE_HOST + ADCUBE_GET;
	/**请求广告cbURL*/
	public static final String URL_CB = ADCUBE_HOST + ADCUBE_CB;
	
	OnAdCubeListener adCubeListener;
	/**
	 * new Handler() binds to the Looper of the thread that builds AdCube, so construction must
	 * happen on a thread that has one.
	 */
	Handler handler = new Handler();
	
	/**用户身份认证密钥*/
	private String appKey;
	/**用户身份安全密钥*/
	private String secret;
	/**用户ID*/
	private String accountId;
	/**广告素材ID*/
	private String aid;
	/**广告内容*/
	private AdCubeContent content;
	/**广告类型*/
	private int type;
	/**地理信息*/
	private String longitude, latitude;
	
	AdCubeRespondBody respondBody;
	/**
	 * Set just before the get request is posted and reset only by clearRequesting; while true,
	 * get(cid, ...) sends nothing.
	 */
	boolean isRequesting = false;
	
	Context context;
	/**
	 * Pending callback records in the order getCbParams returned them; postQueuedCb takes them
	 * from the front.
	 */
	LinkedList<CbParams> cbParamsQueue;
	
	/**
	 * The connectivity listener is registered before the queue is loaded, so a later reconnect can
	 * drain it; the first queued record is tried at once.
	 */
	public AdCube(Context context, String appkey, String secret, String accountId, boolean isLog){
		super("ADCube");
		this.context = context;
		setLog(isLog);
		setAppKey(appkey);
		setSecret(secret);
		setAccountID(accountId);
		
		ConnUtils.getInstance(context).registerOnConnectivityChangeListener(this);
		ConnUtils.getInstance(context).register();
		List<CbParams> cbParamsList = CbParamsDb.getInstance(context).getCbParams();
		cbParamsQueue = new LinkedList<CbParams>(cbParamsList);
		postQueuedCb();
	}
	
	/**
	 * Removes only the head record per call and rebuilds the payload from its strings. The stored
	 * lat becomes longitude and lng becomes latitude, mirroring how CbParams(NetworkUtils, ...)
	 * wrote them, so both mappings must change together. A record with an empty aid or a
	 * non-numeric dir, lat, lng, speed, vol or time leaves the in-memory queue unposted, as does
	 * any record while offline; this method never touches its database row.
	 */
	final void postQueuedCb(){
		if(!cbParamsQueue.isEmpty()){
			CbParams cbParams = cbParamsQueue.pollFirst();
			if(cbParams!=null && !TextUtils.isEmpty(cbParams.getAid())){
				try {
					NetworkUtils networkUtils = new NetworkUtils();
					networkUtils.setToken(cbParams.getAid());
					networkUtils.setSessionId(cbParams.getMid());
					
					AdRequestInfo requestInfo = new AdRequestInfo();
					requestInfo.setBearing(Integer.parseInt(cbParams.getDir()));
					requestInfo.setLongitude(Double.parseDouble(cbParams.getLat()));
					requestInfo.setLatitude(Double.parseDouble(cbParams.getLng()));
					requestInfo.setSpeed(Integer.parseInt(cbParams.getSpeed()));
					requestInfo.setRequestId(cbParams.getStatus());
					requestInfo.setAccountId(cbParams.getToken());
					requestInfo.setAdType(Integer.parseInt(cbParams.getVol()));
					
					networkUtils.setRequestInfo(requestInfo);
					if(NetworkUtils.isNetworkAvailable(context))postCb(networkUtils, cbParams.getCid(), Long.parseLong(cbParams.getTime()), true);
				} catch (NumberFormatException e) {
					
				}
			}
		}
	}
	
	void clearRequesting(){
		isRequesting = false;
	}
	
	/**
	 * Both dispatch methods call the matching onGetContent overload and do nothing when no
	 * listener is set.
	 */
	void dispatchContent(AdCubeContent content, int type){
		if(adCubeListener!=null)adCubeListener.onGetContent(content, type);
	}
	
	void dispatchRespondBody(AdCubeRespondBody body, int type){
		if(adCubeListener!=null)adCubeListener.onGetContent(body, type);
	}
	
	void dispatchCb(String type, String result){
		if(adCubeListener!=null)adCubeListener.onCb(type, result);
	}
	
	/**
	 * The token hashes the stored aid field (getAID(), not the aid argument) with appKey,
	 * accountId and the current second. The music-stream volume travels in the adType slot and
	 * status in requestId, and accountId is sent as cid. A null location sends zeros; speed and
	 * bearing are truncated, so 27.9 becomes 27. A null aid stops after logging.
	 */
	void sendCb(String aid, String mid, int status, Location location){
		infoTxt("cb(aid="+aid+", status="+status+")");
		if(aid==null)return;
		NetworkUtils cbInfo = new NetworkUtils();
		cbInfo.setToken(aid);
		cbInfo.setSessionId(mid);
		long timestamp = getTimestamp();
		String token = generateToken(getAID(), getAppKey(), getAccountID(), String.valueOf(timestamp));
		int volume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
		
		AdRequestInfo requestInfo = new AdRequestInfo();
		requestInfo.setAccountId(token);
		requestInfo.setLongitude(location==null?0d: location.getLongitude());
		requestInfo.setLatitude(location==null?0d: location.getLatitude());
		requestInfo.setSpeed((int) (location==null?0f: location.getSpeed()));
		requestInfo.setBearing((int) (location==null?0f: location.getBearing()));
		requestInfo.setAdType(volume);
		requestInfo.setRequestId(String.valueOf(status));
		cbInfo.setRequestInfo(requestInfo);
		postCb(cbInfo, getAccountID(), timestamp, false);
	}
	
	/**
	 * @param aid 广告素材ID
	 * @param mid SDK内部的ID,可在消息体中看到,cb回调的时候为请求广告回调中的MID
	 * @param status 上报状态
	 */
	public void cb(String aid, String mid, int status,Location location) {
		// Runs on an AdCallbackThread, so the caller returns before any network work starts.
		new AdCallbackThread(this, aid, mid, status,location).start();
	}
	/**
	 * 请求广告
	 * @param cid 用户自定义ID
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param type 广告类型 1为首部贴片；2为尾部贴片；3为文本
	 */
	public void get(final String cid 
			,final String longitude ,final String latitude, float speed, float bearing
			,final int type){
		// Returns silently while a request is in flight or when cid, longitude or latitude is
		// empty. A malformed coordinate throws before isRequesting is set, so later calls are not
		// blocked. The type goes out as query text, e.g. ADCUBE_TYPE_TEXT becomes "3".
		infoTxt("get(cid="+cid+", longitude="+longitude+", latitude="+latitude+")");
		if(isRequesting)return;
		
		if(TextUtils.isEmpty(cid) || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)){
			return;
		}
		GeoRequest request = new GeoRequest();
		// 解析经纬度，格式错误时抛出NumberFormatException
		request.setLatitude(Double.parseDouble(latitude));
		request.setLongitude(Double.parseDouble(longitude));
		request.setSpeed((int) speed);
		request.setBearing((int) bearing);
		request.setQuery(String.valueOf(type));
		isRequesting = true;
		postJson(URL_GET, request, cid, getTimestamp(), "application/json;charset=utf-8", new AdRequestHandler(this));
	}
	
	/**
	 * Stores account, coordinates and type on this instance, then starts an AdRequestThread with
	 * the location. A null location stores "0.000000" for both coordinates, and a type other than
	 * 1, 2 or 3 keeps the previous type.
	 */
	public void get(final String accountId, Location location, final int type){
		setAccountID(accountId);
		setLongitude(location==null?0d: location.getLongitude());
		setLatitude(location==null?0d: location.getLatitude());
		setType(type);
		new AdRequestThread(this, location).start();
	}
	/**
	 * 当收到成功广告信息 并且广告展示图片/文字 需调用该接口 以统计数据
	 * @param cbInfo 回调内容
	 * @param cid 用户自定义ID
	 * @param timestamp unix时间戳
	 * @param isAutoReq 是否为自动重发
	 */
	public void postCb(NetworkUtils cbInfo, String cid, long timestamp, boolean isAutoReq){
		postJson(URL_CB, cbInfo, cid, timestamp, "application/json;charset=utf-8", new CbResponseHandler(this, timestamp, cbInfo, cid));
	}
	
	private void postJson(String url, Object object, String cid, long timestamp, String contentType, AsyncHttpResponseHandler responseHandler) {
		// Only appKey, cid and time are sent as key-values; the secret is passed to HttpUtil.post
		// separately.
		String body = JSON.toJSONString(object);
		Map<String, String> keyValues = new HashMap<String, String>();
		keyValues.put("appKey", getAppKey());
		keyValues.put("cid", cid);
		keyValues.put("time", String.valueOf(timestamp));

		HttpUtil.post(context, url, body, getSecret(), keyValues, contentType, responseHandler);
	}
	
	/**
	 * 提供 广告素材ID+用户身份认证密钥+用户ID+时间戳 生成token
	 * @param aid 广告素材ID
	 * @param appKey 用户身份认证密钥
	 * @param token 用户ID
	 * @param time unix时间戳
	 * @return token
	 */
	public static String generateToken(String aid, String appKey, String token, String time){
		// Joins the four strings with no separator; a null argument appears as the text "null".
		// The result is MD5-hashed and the 16-byte digest hex-encoded to 32 characters, of which
		// characters 8 through 23 are kept, giving a 16-character lowercase token.
		String value = aid+appKey+token+time;
		return new String(Hex.encodeHex(DigestUtils.md5(value))).substring(8, 24).toLowerCase();
	}
	
	public static long getTimestamp(){
		// Unix time in whole seconds; 1234567890123 ms becomes 1234567890.
		return System.currentTimeMillis()/1000;
	}
	
	public String getAID() {
		return aid;
	}

	public String getAccountID() {
		return accountId;
	}
	
	public String getAppKey() {
		return appKey;
	}

	public AdCubeContent getContent() {
		return content;
	}

	/**
	 * @return 纬度
	 */
	public String getLatitude() {
		// Both coordinate getters return "0" until their setter has run, otherwise the six-decimal
		// string it stored.
		return latitude==null?"0":latitude;
	}
	/**
	 * @return 经度
	 */
	public String getLongitude() {
		return longitude==null?"0":longitude;
	}
	
	public String getSecret() {
		return secret;
	}

	/**
	 * @return 广告类型 1为首部贴片；2为尾部贴片；3为文本
	 */
	public int getType() {
		return type;
	}
	
	@Override
	public void onConnectivityChange(boolean isConnected, boolean isWifi) {
		if(isConnected){
			i("网络已连接");
			postQueuedCb();
		}
	}
	
	@Override
	public void errorTxt(String text) {
		// Logs through the base class first, then reports the same text to the listener if one is
		// set.
		super.errorTxt(text);
		if(adCubeListener!=null)adCubeListener.onError(text);
	}
	
	public void setAID(String aid) {
		this.aid = aid;
	}

	public void setAccountID(String token) {
		this.accountId = token;
	}

	public void setAdCubeListener(OnAdCubeListener adCubeListener){
		this.adCubeListener = adCubeListener;
	}
	
	public void setAppKey(String appKey) {
    	// 用户身份认证密钥
		this.appKey = appKey;
	}
	
	public void setContent(AdCubeContent content) {
		this.content = content;
	}
	
	public void setLatitude(double latitude) {
		// Six decimals with a dot as separator, e.g. 120.30352833 becomes "120.303528".
		this.latitude = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US)).format(latitude);
	}
	
	public void setLongitude(double longitude) {
    	// Uses the same US symbols as setLatitude, so a locale with a comma decimal separator
    	// cannot put a comma into the stored text.
    	this.longitude = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US)).format(longitude);
	}
	
	public void setSecret(String secret) {
    	// 用户身份安全密钥
		this.secret = secret;
	}
	
	/** 1为首部贴片；2为尾部贴片；3为文本 */
	public void setType(int type) {
		// Anything but the three ADCUBE_TYPE values is logged and ignored, keeping the previous
		// type, or 0 if none was set.
		if(ADCUBE_TYPE_HEAD == type 
				|| ADCUBE_TYPE_TAIL == type
				|| ADCUBE_TYPE_TEXT == type)
			this.type = type;
		else
			infoTxt("ad type error!");
	}
}
