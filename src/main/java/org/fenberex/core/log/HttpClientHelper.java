package org.fenberex.core.log;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HttpClient 及其连接参数
 */
public class HttpClientHelper {

	private static final int TIMEOUT = 30 * 1000;

	public static HttpParams createHttpParams() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		return params;
	}

	public static HttpClient createHttpClient() {
		return new DefaultHttpClient(createHttpParams());
	}

}
