package org.fenberex.drivelive.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import org.fenberex.drivelive.broadcastreceiver.DkReceiver;
import org.fenberex.drivelive.util.DkLogUtil;

/**
 * 开机服务：启动语音 I/O 服务和升级服务，定位或网络可用时再次启动，
 * 并接收 DkReceiver.sendServiceCommand 发出的本地唤醒命令
 */
public class DkBootService extends Service {

    private BootNetworkReceiver networkReceiver;
    private DkReceiver rouseReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DkLogUtil.info("DkBootService-->onCreate");
        rouseReceiver = new DkReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(rouseReceiver,
                new IntentFilter("action.org.roadrank.rouse.service"));
        networkReceiver = new BootNetworkReceiver(this);
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        handleStateChange(this);
    }

    /** 启动其他服务都未启动的语音 I/O 服务和升级服务 */
    void handleStateChange(Context context) {
        context.startService(new Intent(context, DkWelberixIOService.class));
        ServiceController.startService(1);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(networkReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(rouseReceiver);
        super.onDestroy();
    }
}
