package org.fenberex.drivelive.account;

import android.content.Context;
import android.location.Location;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.drivelive.data.request.other.DkReqHeaderBase;
import org.fenberex.drivelive.data.request.roadrank.DkReqDest;
import org.fenberex.drivelive.data.request.roadrank.DkReqPersonalPath;
import org.fenberex.drivelive.data.request.roadrank.DkReqSearchByINC;
import org.fenberex.drivelive.data.request.roadrank.DkReqTrafficByAround;
import org.fenberex.drivelive.data.request.roadrank.DkReqTrafficImgBySG;
import org.fenberex.drivelive.data.request.settings.DkReqLogin;
import org.fenberex.drivelive.data.request.settings.DkReqSaveImage;
import org.fenberex.drivelive.data.request.settings.DkReqUser;
import org.fenberex.drivelive.data.response.login.DkRspOauth;
import org.fenberex.drivelive.net.request.RequestQueues;
import org.fenberex.drivelive.net.request.SignedStringRequest;
import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.model.GeoRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 应用接口客户端：每个接口一个路径，都以签名请求（SignedStringRequest）经同一个 Volley 队列发送，
 * 请求头带 appKey、timestamp、accountId 和 OauthStore 中保存的 token。
 * 回复为 {ERRORCODE, RESULT}。
 */
public class ApiClient {

	/** 应用接口地址 */
	public static final String BASE_URL = "http://api.example/app/";

	public static final String PATH_LOGIN = "user/login";
	public static final String PATH_REFRESH_TOKEN = "oauth/refreshToken";
	public static final String PATH_ACCOUNT_INFO = "user/info";
	public static final String PATH_UPDATE_USER = "user/update";
	public static final String PATH_SAVE_IMAGE = "file/saveImage";
	public static final String PATH_MAX_DEST = "roadrank/maxDest";
	public static final String PATH_PERSONAL_PATH = "roadrank/personalPath";
	public static final String PATH_TRAFFIC_AROUND = "roadrank/trafficAround";
	public static final String PATH_TRAFFIC_IMAGE_BY_SG = "roadrank/trafficImageBySg";
	public static final String PATH_POST_LOCATION = "ad/location";
	public static final String PATH_SEARCH_ROAD = "roadrank/search";

	public static final String APP_KEY = "YOUR_APP_KEY";

	private static Context appContext;
	private static RequestQueue queue;
	private static boolean stopped;
	/** 已发出还未结束的请求数 */
	private static final AtomicInteger pending = new AtomicInteger();

	public static synchronized void init(Context context) {
		appContext = context.getApplicationContext();
		getQueue();
	}

	/**
	 * 界面关闭时调用；仍有请求未结束时队列继续运行，停止后下一个请求会重新启动队列
	 */
	public static synchronized void stop() {
		if (queue != null && !stopped && pending.get() == 0) {
			queue.stop();
			stopped = true;
		}
	}

	public static synchronized RequestQueue getQueue() {
		if (queue == null) {
			queue = RequestQueues.getRequestQueue(context());
			queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
				@Override
				public void onRequestFinished(Request<Object> request) {
					if (request.getTag() == ApiClient.class) {
						pending.decrementAndGet();
					}
				}
			});
		} else if (stopped) {
			queue.start();
		}
		stopped = false;
		return queue;
	}

	public static String getAccountId() {
		return OauthStore.getInstance(context()).getOauth().getAccountID();
	}

	/**
	 * 接口的完整地址（经服务器设置）
	 */
	public static String url(String path) {
		return ServerSetting.resolve(BASE_URL + path);
	}

	/**
	 * 登录和刷新令牌的回复由调用者自己处理令牌失效，不经 LoginRedirectHandler 的会话处理
	 */
	public static boolean isSessionUrl(String url) {
		return url(PATH_LOGIN).equals(url) || url(PATH_REFRESH_TOKEN).equals(url);
	}

	public static void login(DkReqLogin body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		send(PATH_LOGIN, JsonUtils.toJson(body), listener, errorListener);
	}

	public static void refreshSavedToken(Response.Listener<String> listener, Response.ErrorListener errorListener) {
		DkRspOauth oauth = OauthStore.getInstance(context()).getOauth();
		Map<String, String> body = new HashMap<String, String>();
		body.put("accountID", oauth.getAccountID());
		body.put("refreshToken", oauth.getRefreshToken());
		send(PATH_REFRESH_TOKEN, JsonUtils.toJson(body), listener, errorListener);
	}

	public static void queryAccountInfo(Response.Listener<String> listener, Response.ErrorListener errorListener) {
		send(PATH_ACCOUNT_INFO, "", listener, errorListener);
	}

	public static void updateUser(DkReqUser body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		send(PATH_UPDATE_USER, JsonUtils.toJson(body), listener, errorListener);
	}

	/**
	 * 上传图片，文件内容以 Base64 放在 JSON 请求体中；RESULT 为 {fileID, url, fileSize}
	 */
	public static void saveImage(Context context, DkReqSaveImage req, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		File image = req.getImage();
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("fileName", image.getName());
		body.put("cacheTime", req.getCacheTime());
		body.put("isStorage", req.isStorage());
		try {
			body.put("data", Base64.encodeToString(readFile(image), Base64.NO_WRAP));
		} catch (IOException e) {
			errorListener.onErrorResponse(new com.android.volley.VolleyError(e));
			return;
		}
		send(PATH_SAVE_IMAGE, JsonUtils.toJson(body), listener, errorListener);
	}

	public static void getMaxDest(DkReqDest body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		send(PATH_MAX_DEST, JsonUtils.toJson(body), listener, errorListener);
	}

	public static void getPersonalPath(DkReqPersonalPath body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		send(PATH_PERSONAL_PATH, JsonUtils.toJson(body), listener, errorListener);
	}

	public static void trafficAround(DkReqTrafficByAround body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		send(PATH_TRAFFIC_AROUND, JsonUtils.toJson(body), listener, errorListener);
	}

	public static void trafficImageBySg(DkReqTrafficImgBySG body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		send(PATH_TRAFFIC_IMAGE_BY_SG, JsonUtils.toJson(body), listener, errorListener);
	}

	/**
	 * 按位置请求广告，经纬度保留六位小数，速度和方向取整；RESULT 为 AdResponse
	 */
	public static void postLocation(Location location, int query, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		DecimalFormat format = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US));
		GeoRequest request = new GeoRequest();
		request.setLongitude(Double.parseDouble(format.format(location.getLongitude())));
		request.setLatitude(Double.parseDouble(format.format(location.getLatitude())));
		request.setSpeed((int) location.getSpeed());
		request.setBearing((int) location.getBearing());
		request.setQuery(String.valueOf(query));
		send(PATH_POST_LOCATION, JsonUtils.toJson(request), listener, errorListener);
	}

	/**
	 * 按路名（或路名加起止路口 incOne/incTwo）查询路况；RESULT 为 DkRspSearchByName 或 DkRspSearchByINC
	 */
	public static void searchRoad(DkReqSearchByINC body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		send(PATH_SEARCH_ROAD, JsonUtils.toJson(body), listener, errorListener);
	}

	private static void send(String path, String body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		RequestQueue q = getQueue();
		SignedStringRequest request = new SignedStringRequest(url(path), headers(), body, listener, errorListener);
		request.setTag(ApiClient.class);
		pending.incrementAndGet();
		q.add(request);
	}

	/**
	 * 每个请求新建的请求头，令牌取自 OauthStore
	 */
	public static Map<String, String> headers() {
		DkRspOauth oauth = OauthStore.getInstance(context()).getOauth();
		return ParamMap.create()
				.add(DkReqHeaderBase.APP_KEY, APP_KEY)
				.add(DkReqHeaderBase.TIMESTAMP, String.valueOf(System.currentTimeMillis() / 1000))
				.add(DkReqHeaderBase.ACCOUNT_ID, String.valueOf(oauth.getAccountID()))
				.add(DkReqHeaderBase.TOKEN, String.valueOf(oauth.getAccessToken()))
				.toMap();
	}

	private static Context context() {
		return appContext != null ? appContext : DkApplication.getInstance();
	}

	private static byte[] readFile(File file) throws IOException {
		byte[] data = new byte[(int) file.length()];
		InputStream in = new FileInputStream(file);
		try {
			int off = 0;
			int n;
			while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
				off += n;
			}
		} finally {
			in.close();
		}
		return data;
	}

}
