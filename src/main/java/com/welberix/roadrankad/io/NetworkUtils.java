/*
 * Holds a callback's token, session id and request info, and offers a static check for a usable
 * network. CbResponseHandler passes an instance to CbParams.create when a callback has to be saved
 * for retry.
 */
package com.welberix.roadrankad.io;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
	private String token;
	private AdRequestInfo requestInfo;
	private String sessionId;

	public NetworkUtils() {
		super();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm != null) {
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			// True only when an active network exists, isConnected is true and its state is
			// CONNECTED; a missing ConnectivityManager or no active network gives false.
			if (networkInfo != null && networkInfo.isConnected() && NetworkInfo.State.CONNECTED == networkInfo.getState()) {
				return true;
			}
		}
		return false;
	}

	public final String getToken() {
		return this.token;
	}

	public final void setRequestInfo(AdRequestInfo requestInfo) {
		this.requestInfo = requestInfo;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final String getSessionId() {
		return this.sessionId;
	}

	public final void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public final AdRequestInfo getRequestInfo() {
		return this.requestInfo;
	}
}
