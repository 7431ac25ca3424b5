/*
 * Sends the current WorkStatus value as a system-wide broadcast under the "workstatus" extra. It
 * uses the application context, which is read once when the class first loads.
 */
package org.fenberex.drivelive.broadcastreceiver;

import android.content.Context;
import android.content.Intent;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.config.WorkStatus;

public class WorkStatusBroadcaster {
    private static Context context = DkApplication.getInstance();

    public static void broadcastStatus() {
        final Intent intent = new Intent("android.intent.action.ACTION_DK_COMMAND_GET_STATUS_RETURN");
        intent.putExtra("workstatus", WorkStatus.getStatus());
        context.sendBroadcast(intent);
    }
}
