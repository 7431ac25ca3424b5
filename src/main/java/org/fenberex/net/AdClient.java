/*
 * Builds position-based ad requests, sends them as signed JSON POSTs and reports the outcome to a
 * registered callback. Callers supply credentials through configure or the setters, then call
 * requestByLocation, requestByCoordinates or requestAd, and all of these end in sendAdRequest.
 * That method allows only one request in flight: it sets requesting, and AdResponseHandler clears
 * it when the reply or failure arrives. The body is serialized here and passed with appKey, cid
 * and time parameters to SignedHttpClient, which adds the signature.
 */
package org.fenberex.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.fenberex.callback.AdCallback;
import org.fenberex.callback.AdObserver;
import org.fenberex.model.GeoRequest;
import org.fenberex.util.Logger;

@SuppressLint("DefaultLocale")
public class AdClient {
	
	private String appKey;
	private String secret;
	private Context context;
	private String clientId;
	private boolean enabled;
	private AdCallback callback;
	private AdObserver observer;
	private Logger logger = new Logger("adCube");
	
	/**
	 * Package-visible so AdResponseHandler can clear it; while it is true, sendAdRequest refuses
	 * new requests.
	 */
	boolean requesting = false;
	
	public AdClient(Context context) {
		super();
		this.context = context;
	}

	private void post(String url, Object request, String cid, long time, String contentType, AsyncHttpResponseHandler handler) {
		String body = JSON.toJSONString(request);
		Map<String, String> params = new HashMap<String, String>();
		params.put("appKey", getAppKey());
		params.put("cid", cid);
		params.put("time", String.valueOf(time));
		SignedHttpClient.post(context, url, body, getSecret(), params, contentType, handler);
	}
	
	private AsyncHttpResponseHandler createHandler(AdCallback callback) {
		return new AdResponseHandler(this, callback);
	}
	
	/**
	 * Integer division truncates, so 1999 ms gives 1 s; this value is sent as the time parameter
	 * and is part of the signature.
	 */
	public static long currentTimeSeconds() {
		return System.currentTimeMillis() / 1000;
	}

	public int requestByCoordinates(double longitude, double latitude, int speed, int bearing, int query) {
		GeoRequest request = new GeoRequest();
		// Locale.US forces a dot as the decimal separator so parseDouble can read the text back;
		// for example, 116.3974128 formats to 116.397413, keeping six decimals.
		DecimalFormat decimalFormat = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US));
		request.setLongitude(Double.parseDouble(decimalFormat.format(longitude)));
		request.setLatitude(Double.parseDouble(decimalFormat.format(latitude)));
		request.setSpeed(speed);
		request.setBearing(bearing);
		// The numeric query always becomes a non-empty string, so this path never fails the
		// empty-query check.
		request.setQuery(String.valueOf(query));
		
		return requestAd(request);
	}
	
	public int requestByLocation(Location location, int query) {
		// Float speed and bearing are truncated toward zero, so 12.9 becomes 12.
		return requestByCoordinates(location.getLongitude(), location.getLatitude(), (int)location.getSpeed(), (int)location.getBearing(), query);
	}

	public int requestAd(GeoRequest request) {
		long timeSeconds = currentTimeSeconds();
		// The handler captures the callback set at this moment; a later setCallback does not
		// affect this request.
		return sendAdRequest(request, getClientId(), timeSeconds, createHandler(callback));
	}

	/**
	 * Returns -1 when a request is already pending, 0 for a null request, an empty client id or an
	 * empty query, and 1 once the POST has started.
	 */
	public int sendAdRequest(GeoRequest request, String clientId, long timeSeconds, AsyncHttpResponseHandler handler) {
		if (requesting) {
			return -1;
		}
		if (request == null || TextUtils.isEmpty(clientId) || TextUtils.isEmpty(request.getQuery())) {
			return 0;
		}
		// Set before posting so that overlapping calls are rejected until the handler resets it.
		requesting = true;
		post("https://ad-service.example/adcube_get", request, clientId, timeSeconds, "application/json;charset=utf-8",  handler);
		return 1;
	}
	
	public String getAppKey() {
		return appKey;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public void configure(String appKey, String secret, String clientId, boolean enabled) {
		setAppKey(appKey);
		setSecret(secret);
		setClientId(clientId);
		setEnabled(enabled);
	}
	
	public void setObserver(AdObserver observer) {
		this.observer = observer;
	}

	public void setCallback(AdCallback callback) {
		this.callback = callback;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
}
