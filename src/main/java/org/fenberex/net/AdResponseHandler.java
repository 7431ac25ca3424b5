/*
 * Turns the HTTP reply to one ad request into AdCallback calls and releases the client's
 * single-request lock. Both outcomes clear requesting first, whether or not a callback exists, so
 * the next request can go ahead.
 */
package org.fenberex.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.fenberex.callback.AdCallback;
import org.fenberex.model.AdResponse;

class AdResponseHandler extends AsyncHttpResponseHandler {
	
	final AdClient client;
	
	final AdCallback callback;

	AdResponseHandler(AdClient client, AdCallback callback) {
		super();
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		client.requesting = false;
		if (callback != null) {
			callback.onFailure(null, content);
		}
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		client.requesting = false;
		if (callback != null) {
			JSONObject jsonObject;
			try {
				// Malformed text is caught and treated like a null result; both are reported as a
				// failure carrying the raw content.
				jsonObject = JSON.parseObject(content);
			} catch (RuntimeException e) {
				jsonObject = null;
			}
			if (jsonObject == null) {
				callback.onFailure(null, content);
				return;
			}
			String eCode = jsonObject.getString("ERRORCODE");
			String result = jsonObject.getString("RESULT");
			// TextUtils.equals tolerates a missing ERRORCODE, which counts as a failure with a
			// null code.
			if (TextUtils.equals(eCode, "0")) {
				// SupportNonPublicField lets fastjson fill the private fields of AdResponse and
				// AdContent, which have no setters.
				AdResponse response = JSON.parseObject(result, AdResponse.class, Feature.SupportNonPublicField);
				callback.onSuccess(response);
			} else {
				callback.onFailure(eCode, result);
			}
		}
	}
}
