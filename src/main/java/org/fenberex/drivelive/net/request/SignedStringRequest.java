/*
 * Volley string request whose success listener is wrapped in a LoginRedirectHandler proxy and
 * whose header map gains a sign entry. The constructor signs and logs once; Volley later reads the
 * stored headers, body and content type. The short constructor defaults to POST.
 */
package org.fenberex.drivelive.net.request;

import android.text.TextUtils;

import com.android.volley.Response;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.SignUtil;

public class SignedStringRequest extends Utf8StringRequest {

	private Map<String, String> headers;
	private String bodyString;  // post的body请求内容
	private byte[] body;
	private String contentType;

	public SignedStringRequest(String url, Map<String, String> headers, String requestBody,
	                           Response.Listener<String> listener, Response.ErrorListener errorListener) {
		this(Method.POST, url, headers, requestBody, listener, errorListener);
	}

	public SignedStringRequest(int method, String url, Map<String, String> params, String requestBody,
	                           Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The proxy exposes only Response.Listener, so every onResponse passes through the handler
		// first; the handler also gets the raw parts it needs to rebuild and replay this request.
		super(method, url
				, (Response.Listener<String>) Proxy.newProxyInstance(listener.getClass().getClassLoader()
						, new Class<?>[]{Response.Listener.class}
						, new LoginRedirectHandler(listener, method, url, params, requestBody, errorListener))
				, errorListener
		);
		// The caller's map is kept by reference, and addSignature writes into that same map, so
		// the map must be mutable and gains the sign key.
		this.headers = params;
		// Example: a null body is signed and sent as "", so the request has a zero-length body.
		this.bodyString = requestBody == null ? "" : requestBody;
		addSignature(params, this.bodyString, "YOUR_SIGN_SECRET");
		logRequest(url, params, requestBody);
	}

	private void logRequest(String url, Map<String, String> headers, String bodyString) {
		StringBuilder sb = new StringBuilder();
		sb.append("req ");
		sb.append("url: ").append(url);
		sb.append("\r\n");
		sb.append("headers: ").append(headers);
		sb.append("\r\n");
		sb.append("body: ").append(bodyString);
		DkLogUtil.infoObject(sb);
	}

	private static void addSignature(Map<String, String> headers, String bodyString, String secret) {
		// Overwrites any sign entry that is already in the map.
		headers.put("sign", computeSignature(headers, bodyString, secret));
	}

	// 签名时把密钥加入参数副本一起计算
	private static String computeSignature(Map<String, String> params, String body, String secret) {
		// Signing a copy keeps the secret out of the headers that are sent; only the resulting
		// sign value reaches the real map.
		Map<String, String> allParams = new HashMap<String, String>(params);
		allParams.put("secret", secret);
		return SignUtil.signParams(allParams, body);
	}

	@Override
	public byte[] getBody() {
		// With no raw bytes set, bodyString is encoded as UTF-8 on each call.
		return body != null ? body : bodyString.getBytes(UTF8_CHARSET);
	}

	@Override
	public String getBodyContentType() {
		// A null or empty contentType falls back to JSON.
		return TextUtils.isEmpty(contentType) ? "application/json" : contentType;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

}
