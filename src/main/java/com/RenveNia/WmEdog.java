/*
 * Declares the JNI entry points of the native "edog" library, together with the storage paths and
 * type-code tables used around it. The library is loaded in the static initializer, which runs on
 * first use of the class and so before any native method can run. Elsewhere, callers pass
 * searchEdog a position and time and then read the getResult* values.
 */
package com.RenveNia;

import android.os.Environment;

public class WmEdog {

    /**
     * Computed once, at class initialization, from the external storage directory. The three .dat
     * paths line up with initEdog's parameters: data, update and user.
     */
    public static final String edogDataPath = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChouMeiEdog/edog.dat");
    public static final String edogDirectory = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChouMeiEdog/");
    public static final String updateDataPath = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChouMeiEdog/update.dat");
    public static final String userDataPath = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChouMeiEdog/user.dat");
    /**
     * The codes above 50 listed here have no entry in EdogWarningText, so getWarningText returns
     * null for them.
     */
    public static int[] alertTypes = new int[]{1, 2, 3, 4, 5, 7, 8, 12, 19, 24, 25, 30, 31, 33, 34, 36, 38, 39, 40, 41, 51, 53, 54, 58, 60, 61, 62, 63, 64, 65, 66, 67, 68};
    public static int[] redLightTypes = new int[]{1, 8, 24, 31};
    public static int[] speedCameraTypes = new int[]{2, 3, 4, 5, 7, 12, 19, 25, 30, 33, 34, 36, 38, 39, 57};

    static {
        System.loadLibrary("edog");
    }

    public static native int getResultIsSafePort();

    public static native int getResultPortAngle();

    public static native int getResultPortDistance();

    public static native int getResultPortLat();

    public static native int getResultPortSpeed();

    public static native int getResultPortType();

    public static native int getResultType();

    public static native int initEdog(String dataPath, String updatePath, String userPath);

    public static native int quitEdog();

    public static native int searchEdog(int local, double lat, double lon, int speed, int angle, int year, int month, int day, int hour, int minute, int second);
}
