/*
 * Service with no work of its own: it does nothing in its lifecycle and onBind returns null, so
 * clients get no binder.
 */
package org.fenberex.drivelive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class DkSiCongService extends Service {
    public DkSiCongService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
