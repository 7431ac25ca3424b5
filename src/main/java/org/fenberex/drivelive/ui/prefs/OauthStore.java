/*
 * Stores and loads an OAuth token set as five string entries in the shared "saveInfo" preferences
 * file that PrefsUtil.getPrefs returns. A process-wide singleton holds the application context and
 * that preferences handle. saveOauth and getOauth map each DkRspOauth property to a fixed key.
 * clear wipes the whole file, while clearSession removes only the listed session keys. Writes use
 * commit(), so they finish before the method returns.
 */
package org.fenberex.drivelive.ui.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.fenberex.drivelive.data.response.login.DkRspOauth;

public class OauthStore {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile OauthStore instance;
    private Context context;
    private SharedPreferences prefs;

    private OauthStore(Context context) {
        // Keeps only the application context, so holding the singleton does not pin an activity.
        this.context = context.getApplicationContext();
        this.prefs = PrefsUtil.getPrefs(this.context);
    }

    /**
     * The context argument is used only by the first call; later calls return the existing
     * instance and ignore it.
     */
    public static OauthStore getInstance(Context context) {
        if (instance == null) {
            synchronized (OauthStore.class) {
                if (instance == null) {
                    instance = new OauthStore(context);
                }
            }
        }

        return instance;
    }

    /**
     * Always returns a new object, never null; a key that is absent yields null in the matching
     * field, so an empty file gives an all-null result.
     */
    public DkRspOauth getOauth() {
        DkRspOauth oauth = new DkRspOauth();
        oauth.setAccountID(this.prefs.getString("accountID", null));
        oauth.setAccessTokenExpiration(this.prefs.getString("accessTokenExpiration", null));
        oauth.setRefreshToken(this.prefs.getString("refreshToken", null));
        oauth.setAccessToken(this.prefs.getString("accessToken", null));
        oauth.setRefreshTokenExpiration(this.prefs.getString("refreshTokenExpiration", null));
        return oauth;
    }

    /**
     * Writes all five keys in one editor and commits synchronously; the return value is commit()'s
     * success flag.
     */
    public boolean saveOauth(DkRspOauth oauth) {
        return this.prefs.edit().putString("accountID", oauth.getAccountID()).putString("accessTokenExpiration", oauth.getAccessTokenExpiration()).putString("refreshToken", oauth.getRefreshToken()).putString("accessToken", oauth.getAccessToken()).putString("refreshTokenExpiration", oauth.getRefreshTokenExpiration()).commit();
    }

    /**
     * Empties the whole "saveInfo" file, including the session keys and anything else other code
     * stores there, not only the OAuth entries.
     */
    public boolean clear() {
        return this.prefs.edit().clear().commit();
    }

    /**
     * Ends the login session: removes the user data that login saved and keeps the OAuth tokens,
     * with which the login screens log in again.
     */
    public boolean clearSession() {
        return this.prefs.edit().remove("headerUrl").remove("nickName").remove("tokenCode").remove("msgToken")
                .remove("msgServer").remove("msgPort").remove("heart").commit();
    }

    public SharedPreferences getPrefs() {
        return this.prefs;
    }
}
