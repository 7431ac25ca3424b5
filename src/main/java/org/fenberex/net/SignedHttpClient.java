/*
 * Sends JSON POST requests with a signature header through one shared asynchronous HTTP client.
 * post turns the body into UTF-8 bytes, copies the supplied parameters into headers and appends a
 * sign header. The sign is computed from those parameters, the flattened fields of the body and
 * the secret. signParams sorts the keys, joins each key with its value and hashes the result with
 * SHA-1 as upper-case hex.
 */
package org.fenberex.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.util.HashUtil;

public class SignedHttpClient {

	/**
	 * Static and shared by all callers, so the 30-second timeout set below applies to every
	 * request.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();

	static {
		client.setTimeout(30 * 1000);
	}

	public static String sha1Hex(String str) {
		return HashUtil.sha1Hex(str);
	}

	public static List<Header> toHeaders(Map<String, String> headerMap) {
		if (headerMap == null) {
			return null;
		}
		List<Header> headers = new ArrayList<Header>();
		Set<Entry<String, String>> entries = headerMap.entrySet();
		for (Entry<String, String> entry : entries) {
			Header h = new BasicHeader(entry.getKey(), entry.getValue());
			headers.add(h);
		}
		return headers;
	}

	/**
	 * headerParams must be non-null, because toHeaders returns null for null input and the add
	 * below would then fail.
	 */
	private static List<Header> buildSignedHeaders(Map<String, String> headerParams, String postData, String secret) {
		List<Header> headers = toHeaders(headerParams);
		String sign = computeSign(headerParams, postData, secret);
		Header header = new BasicHeader("sign", sign);
		headers.add(header);
		return headers;
	}

	/**
	 * Only number, boolean and string values are kept, and nested objects are merged into the same
	 * flat map, so an inner key can overwrite an outer key of the same name; arrays and nulls are
	 * dropped.
	 */
	@SuppressWarnings("rawtypes")
	public static Map<String, String> flattenJson(JSONObject properties) {
		Map<String, String> map = new HashMap<String, String>();
		Set<Entry<String, Object>> entrySet = properties.entrySet();
		for (Entry entry : entrySet) {
			Object value = entry.getValue();
			if (value instanceof Number || value instanceof Boolean
					|| value instanceof String) {
				map.put((String) entry.getKey(), value == null ? "" : value.toString());
			} else if (value instanceof JSONObject) {
				map.putAll(flattenJson(((JSONObject) value)));
			}
		}
		return map;
	}

	public static void post(Context context, String url, String postData, String secret,
			Map<String, String> headerParams, String contentType, AsyncHttpResponseHandler getResponseHandler) {

		HttpEntity entity = toEntity(postData);
		List<Header> headers = buildSignedHeaders(headerParams, postData, secret);
		Header[] headerArray = headers == null ? null : headers.toArray(new Header[] {});
		client.post(context, ServerSetting.resolve(url), headerArray, entity, contentType, getResponseHandler);
	}

	private static String computeSign(Map<String, String> headerParams, String postData, String secret) {
		Map<String, String> map = new HashMap<String, String>(headerParams);
		JSONObject properties = JSON.parseObject(postData);
		// Body fields are added after the header parameters, so they override any parameter with
		// the same name; the secret is put last and so always wins.
		map.putAll(flattenJson(properties));
		map.put("secret", secret);
		return signParams(map);
	}
	
	public static String signParams(Map<String, String> map) {
		List<String> keys = new ArrayList<String>(map.keySet());
		// Natural String order is case-sensitive, so upper-case keys sort before lower-case ones.
		Collections.sort(keys);
		StringBuilder sb = new StringBuilder();
		for (String key : keys) {
			// For a map of appKey=k, cid=c, time=10, query=3 and secret=s, this builds
			// appKeykcidcquery3secretstime10 before hashing; a null value appears as the text
			// null.
			sb.append(key).append(map.get(key));
		}
		String temp = sb.toString();
		return sha1Hex(temp);
	}

	private static HttpEntity toEntity(String postData) {
		// A null body is sent as zero bytes.
		String data = postData == null ? "" : postData;
		return new ByteArrayEntity(data.getBytes(Charset.forName("UTF-8")));
	}
}
