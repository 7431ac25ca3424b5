package org.fenberex.core.log;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Constant and function for Battery
 */
public final class BatteryMonitor {
    
    private static BatteryReceiver batteryReceiver = null;
    
    /**
     * battery level
     */
    static int batteryLevel = 0;
    
    /**
     * Battery charging state (0: no charging, 1: charging )
     */
    static int charging = 0;

    /**
     * Returns the battery level
     * 
     * @return battery level
     */
    public static int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Returns the battery charging state
     * 
     * @return battery charging state (0: no charging, 1: charging )
     */
    public static int getChargingState() {
        return charging;
    }
    

    /**
     * Register Battery Receiver
     * 
     * @param context Application Context
     */
    public static void registerBatteryReceiver(Context context) {
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        batteryFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        batteryReceiver = new BatteryReceiver();
        if (context != null) {
            context.registerReceiver(batteryReceiver, batteryFilter);
        }
    }

    /**
     * UnRegister Battery Receiver
     * 
     * @param context Application Context
     */
    public static void unregisterBatteryReceiver(Context context) {
        if (context != null && batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }
}
