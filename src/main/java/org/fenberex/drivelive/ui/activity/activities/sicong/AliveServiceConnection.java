/*
 * Hooks the sicong screen into the alive socket service once it binds: with a stored login it
 * keeps the binder, saves the callback that was active, and installs a SiCongMessageReceiver so
 * socket messages reach this activity.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.fenberex.drivelive.service.AliveSocketBinder;
import org.fenberex.drivelive.ui.prefs.SicongLoginStore;

class AliveServiceConnection implements ServiceConnection {

	final DkSiCongActivity activity;

	AliveServiceConnection(DkSiCongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		this.activity.rspSicongLogin = SicongLoginStore.getInstance(
                this.activity.getApplicationContext()).getLogin();

		// Without a stored login nothing else is set, so aliveBinder and the socket's callback
		// stay as they were.
		if (this.activity.rspSicongLogin != null) {
			this.activity.aliveBinder = (AliveSocketBinder) binder;
			// the screen below gets the socket's messages again when this one closes
			this.activity.previousCallback = this.activity.aliveBinder.getCallback();
			SiCongMessageReceiver callback = new SiCongMessageReceiver(this.activity);
			this.activity.aliveBinder.setCallback(callback);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}
}
