/*
 * StringRequest base that decodes every reply as UTF-8, ignoring the charset in the headers, and
 * gives each request one 30-second attempt. The URL-only constructor defaults to GET.
 */
package org.fenberex.drivelive.net.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;

/**
 * 强制使用UTF8字符集对返回的内容进行处理
 *
 */
public class Utf8StringRequest extends StringRequest {

	public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

	public Utf8StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		this(Method.GET, url, listener, errorListener);
	}

	public Utf8StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		// With an initial timeout of 30000 ms and zero retries there is a single attempt, so the
		// backoff multiplier never applies.
		setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed = new String(response.data, UTF8_CHARSET);
		// Cache headers are still parsed, so Volley's caching works as it does for a plain
		// StringRequest.
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}
}
