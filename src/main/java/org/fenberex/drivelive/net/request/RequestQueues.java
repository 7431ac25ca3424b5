/*
 * Lazily builds one shared Volley queue backed by an Apache HttpClient stack. getRequestQueue
 * creates the queue on its first call and returns the same instance afterwards.
 */
package org.fenberex.drivelive.net.request;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.Volley;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

public class RequestQueues {

	private static RequestQueue httpQueue = null;
	private static RequestQueue sharedQueue = null;

	public static RequestQueue getRequestQueue(Context context) {
		if (sharedQueue == null) {
			// The application context is used so that the static queue keeps no activity alive.
			sharedQueue = Volley.newRequestQueue(context.getApplicationContext(), new HttpClientStack(createHttpClient()));
		}
		return sharedQueue;
	}

	public static HttpClient createHttpClient() {
		// A pooling connection manager lets the queue's worker threads share the client and reuse
		// connections.
		DefaultHttpClient client = new DefaultHttpClient(new PoolingClientConnectionManager());
		final TrustAllManager xtm = new TrustAllManager();
		new AllowAllHostnameVerifier();

		SSLContext sslContext = null;
		try {
			// "TLS" asks the provider for its default TLS protocol version set.
			sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, new TrustManager[]{xtm}, null);
			// https 使用 SSLSocketFactory 的默认工厂
			SSLSocketFactory socketFactory = TrustAllSocketFactory.getSocketFactory();
			// Registering under "https" with port 443 replaces the default factory for that scheme
			// in this client's registry.
			Scheme sch = new Scheme("https", socketFactory, 443);
			client.getConnectionManager().getSchemeRegistry().register(sch);
		} catch (Exception e) {
		}
		return client;
	}
}
