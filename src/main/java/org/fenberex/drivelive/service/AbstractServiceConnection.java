/*
 * Base ServiceConnection that leaves disconnect handling empty, so subclasses only need to
 * implement onServiceConnected.
 */
package org.fenberex.drivelive.service;

import android.content.ComponentName;
import android.content.ServiceConnection;

public abstract class AbstractServiceConnection implements ServiceConnection {

    @Override public void onServiceDisconnected(ComponentName name) {
        // Do nothing
    }
}
