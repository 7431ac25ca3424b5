/*
 * Forwards location-provider and connectivity broadcasts to DkBootService.handleStateChange, but
 * only when ContextUtil.isAvailable reports true for the receiving context.
 */
package org.fenberex.drivelive.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import org.fenberex.drivelive.util.ContextUtil;
import org.fenberex.drivelive.util.DkLogUtil;

/**
 * 定位或网络状态改变时通知启动服务
 */
class BootNetworkReceiver extends BroadcastReceiver {

    final DkBootService bootService;

    /**
     * Keeps the owning service so the callback can reach its state-change handler.
     */
    BootNetworkReceiver(DkBootService bootService) {
        this.bootService = bootService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //接收网络变化监听
        DkLogUtil.info("DkBootService-->onReceive action=" + intent.getAction());
        // Both actions take the same path; any other action is only logged.
        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            if (ContextUtil.isAvailable(context)) {
                bootService.handleStateChange(context);
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            if (ContextUtil.isAvailable(context)) {
                bootService.handleStateChange(context);
            }
        }
    }
}
