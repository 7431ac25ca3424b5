/*
 * Connects Android Location fixes to the native search. toGpsInfo turns a fix into WmGpsInfo
 * fields, and searchEdog unpacks those fields into WmEdog.searchEdog. getSearchResult then copies
 * the native result getters into a WmSearchResult.
 */
package com.RenveNia;

import android.location.Location;
import android.os.Bundle;

import java.util.Calendar;

public class EdogSearchUtils {
    public static int searchEdog(WmGpsInfo wmGpsInfo) {
        return WmEdog.searchEdog(wmGpsInfo.getLocal(), wmGpsInfo.getLat(), wmGpsInfo.getLon(), wmGpsInfo.getSpeed(), wmGpsInfo.getAngle(), wmGpsInfo.getYear(), wmGpsInfo.getMonth(), wmGpsInfo.getDay(), wmGpsInfo.getHour(), wmGpsInfo.getMinute(), wmGpsInfo.getSecond());
    }

    public static WmGpsInfo toGpsInfo(Location location) {
        // Stays 1 when the location has no extras, or when the extras hold no "local" int.
        int local = 1;
        // Uses the default time zone, so the native search gets local clock time. Calendar.MONTH
        // counts from zero, hence the +1: January gives 1. Field 11 is the 24-hour hour.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(location.getTime());
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        int second = calendar.get(13);
        WmGpsInfo wmGpsInfo = new WmGpsInfo();
        Bundle bundle = location.getExtras();
        if (bundle != null) {
            local = bundle.getInt("local", 1);
        }
        wmGpsInfo.setLocal(local);
        wmGpsInfo.setLat(location.getLatitude());
        wmGpsInfo.setLon(location.getLongitude());
        // m/s to km/h
        wmGpsInfo.setSpeed((int) (location.getSpeed() * 3.6));
        // The bearing is truncated to whole degrees, so 359.7 becomes 359. The speed above
        // truncates the same way: 13.9 m/s gives 50.04, stored as 50 km/h.
        wmGpsInfo.setAngle((int) location.getBearing());
        wmGpsInfo.setYear(year);
        wmGpsInfo.setMonth(month);
        wmGpsInfo.setDay(day);
        wmGpsInfo.setHour(hour);
        wmGpsInfo.setMinute(minute);
        wmGpsInfo.setSecond(second);
        return wmGpsInfo;
    }

    public static WmSearchResult getSearchResult() {
        return WmSearchResult.getWmSearchResult();
    }
}
