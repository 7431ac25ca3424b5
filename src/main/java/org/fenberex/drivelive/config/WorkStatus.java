/*
 * Keeps the current work status in a static int and announces every set. There is no equality
 * check, so setting the same value again still broadcasts.
 */
package org.fenberex.drivelive.config;

import android.content.Intent;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.broadcastreceiver.WorkStatusBroadcaster;
import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;
import org.fenberex.drivelive.util.DkLogUtil;

public class WorkStatus {
    private static int lastStatus = 0;
    public static int defaultStatus = 0;
    private static int status = 0;

    public static int getStatus() {
        return status;
    }

    /**
     * Stores and logs the value, then broadcasts it under "workStatus". If DkSiCongActivity has a
     * main activity, it posts message 128 there. Finally, WorkStatusBroadcaster sends a second
     * broadcast under "workstatus". Listeners therefore see each value under both keys.
     */
    public static void setStatus(int workStatus) {
        status = workStatus;
        DkLogUtil.info("setWorkStatus-->workStatus=" + workStatus);
        Intent intent = new Intent("android.intent.action.ACTION_DK_COMMAND_GET_STATUS_RETURN");
        intent.putExtra("workStatus", workStatus);
        DkApplication.getInstance().sendBroadcast(intent);
        if (DkSiCongActivity.getMainActivity() != null) {
            DkSiCongActivity.sendEmptyMessage(128);
        }
        WorkStatusBroadcaster.broadcastStatus();
    }
}
