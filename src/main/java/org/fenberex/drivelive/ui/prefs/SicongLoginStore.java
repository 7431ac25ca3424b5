/*
 * Persists a single DkRspSicongLogin in its own "sicong_sp_name" preferences file under one key.
 * saveLogin serialises it to JSON, encodes the UTF-8 bytes as hex and commits. getLogin reverses
 * those steps and returns null when nothing is stored. Both methods synchronise on the singleton,
 * so a read never interleaves with a write through this instance.
 */
package org.fenberex.drivelive.ui.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.Charset;

import org.fenberex.drivelive.data.response.sicong.DkRspSicongLogin;
import org.fenberex.drivelive.util.HexUtil;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.StringUtil;

public class SicongLoginStore {
    /**
     * Not volatile and created without locking; the first context passed decides which application
     * context opens the file.
     */
    private static SicongLoginStore instance;
    private static final Charset charset = Charset.forName("UTF-8");
    private SharedPreferences prefs;

    private SicongLoginStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("sicong_sp_name", Context.MODE_PRIVATE);
    }

    public static SicongLoginStore getInstance(Context context) {
        if (instance == null) {
            instance = new SicongLoginStore(context);
        }

        return instance;
    }

    /**
     * Returns null both when the key is missing or blank and when the hex decodes to a blank
     * string; otherwise parsing goes through JsonUtils.fromJsonSafe.
     */
    public synchronized DkRspSicongLogin getLogin() {
        String stored = this.prefs.getString("key_data", null);
        if (!StringUtil.isBlank(stored)) {
            byte[] bytes = HexUtil.fromHex(stored);
            stored = new String(bytes, charset);
            return StringUtil.isBlank(stored) ? null : JsonUtils.fromJsonSafe(stored, DkRspSicongLogin.class);
        } else {
            return null;
        }
    }

    /**
     * Overwrites any previous login; commit() is synchronous, and its success flag is discarded.
     */
    public synchronized void saveLogin(DkRspSicongLogin login) {
        String json = JsonUtils.toJson(login);
        byte[] bytes = json.getBytes(charset);
        String encoded = HexUtil.toHex(bytes);
        this.prefs.edit().putString("key_data", encoded).commit();
    }
}
