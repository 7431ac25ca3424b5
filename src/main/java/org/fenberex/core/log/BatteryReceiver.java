/*
 * Updates BatteryMonitor's charging flag and battery level from each battery or power broadcast it
 * receives.
 */
package org.fenberex.core.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Communication for the battery information
 */
final class BatteryReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Status falls back to -1 when the extra is missing, and then only a POWER_CONNECTED
        // action reports charging.
        boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL ||
                Intent.ACTION_POWER_CONNECTED.equals(intent.getAction()));
        BatteryMonitor.charging = isCharging ? 1: 0;

        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // The level is in tenths of the scale: 85 of 100 gives 85 / 10 = 8. A scale below 10
            // makes the divisor 0 and throws ArithmeticException.
            BatteryMonitor.batteryLevel = level / (scale / 10);
        
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
        } else {
            intent.getAction();
        }
    }
}
