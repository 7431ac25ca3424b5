/*
 * Listens for connectivity-change broadcasts and tells each ConnectivityListener registered in
 * ConnUtils whether a network is connected and whether the active one is Wi-Fi. Other actions, a
 * null listener list and an empty list are ignored.
 */
package com.welberix.roadrankad.io;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.Iterator;

final class ConnectivityReceiver extends BroadcastReceiver {
	private ConnUtils connUtils;

	private ConnectivityReceiver(ConnUtils connUtils) {
		super();
		this.connUtils = connUtils;
	}

	ConnectivityReceiver(ConnUtils connUtils, byte b) {
		this(connUtils);
	}

	public final void onReceive(Context context, Intent intent) {
		// The action is compared as a string against the platform's connectivity-change action.
		if (TextUtils.equals("android.net.conn.CONNECTIVITY_CHANGE", intent.getAction())

		&& connUtils.mConnectivityChangeListeners != null) {
			if (connUtils.mConnectivityChangeListeners.isEmpty()) {
				return;
			}

			for (Iterator<ConnectivityListener> iter = connUtils.mConnectivityChangeListeners
					.iterator(); iter.hasNext();) {
				ConnectivityListener l = iter.next();
				// The network state is read again for each listener, so each gets the values
				// current at its turn.
				boolean isConnected = NetworkUtils.isNetworkAvailable(context);

				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				boolean isWifi = false;
				// Without a ConnectivityManager, or with no active network, isWifi stays false.
				if (cm != null) {
					NetworkInfo nwInfo = cm.getActiveNetworkInfo();
					if (nwInfo != null
							&& nwInfo.getType() == ConnectivityManager.TYPE_WIFI) {
						isWifi = true;
					} else {
						isWifi = false;
					}
				}

				l.onConnectivityChange(isConnected, isWifi);
			}

		}
	}
}
