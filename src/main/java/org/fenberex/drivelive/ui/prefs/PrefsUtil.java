/*
 * Opens private SharedPreferences files through the application context; getPrefs names the
 * "saveInfo" file used by OauthStore and cleared by ExitSureListener.
 */
package org.fenberex.drivelive.ui.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.fenberex.drivelive.DkApplication;

public class PrefsUtil {
    private static final Context appContext = DkApplication.getInstance();

    public PrefsUtil() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return getNamedPrefs(context, "saveInfo");
    }

    public static SharedPreferences getNamedPrefs(Context context, String name) {
        // Using the application context returns the same file whichever context the caller passes.
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
