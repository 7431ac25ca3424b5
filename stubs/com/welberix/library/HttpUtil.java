/*
 * Stand-in for com.welberix.library.HttpUtil (the road-rank vendor's SDK, which no registry
 * serves): a signed JSON POST over loopj android-async-http, handed on to the app's own
 * org.fenberex.net.SignedHttpClient, which does the same post.
 */
package com.welberix.library;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Map;

import org.fenberex.net.SignedHttpClient;

public class HttpUtil {

	public static final String JSON_TYPE = "application/json;charset=utf-8";

	public static void post(Context context, String url, String body, String secret,
			Map<String, String> keyValues, String contentType, AsyncHttpResponseHandler handler) {
		SignedHttpClient.post(context, url, body, secret, keyValues, contentType, handler);
	}

	public static void post(Context context, String url, String body, String token,
			Map<String, String> headers, AsyncHttpResponseHandler handler) {
		post(context, url, body, token, headers, JSON_TYPE, handler);
	}
}
