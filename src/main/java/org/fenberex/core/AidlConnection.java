package org.fenberex.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import org.fenberex.core.service.MtIOStub;

/**
 * Publishes the proxy to IoServiceClient.aidl on connect and clears it on disconnect, so the
 * getters return defaults.
 */
final class AidlConnection implements ServiceConnection {

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {

		Log.i("wsy", "aidl onServiceConnected 0 ioAidl = " + IoServiceClient.aidl);
		IoServiceClient.aidl = MtIOStub.asInterface(service);
		Log.i("wsy", "aidl onServiceConnected 1 ioAidl = " + IoServiceClient.aidl);
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		IoServiceClient.aidl = null;
	}
}
