/*
 * Handles the token-refresh reply for LoginRedirectHandler. On success, the RESULT is parsed into
 * DkRspOauth and stored, and then a fresh login replays the request. Any other code sends the user
 * to the login screen.
 */
package org.fenberex.drivelive.net.request;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.data.response.login.DkRspOauth;
import org.fenberex.drivelive.net.callback.JsonResponseListener;
import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.drivelive.util.JsonUtils;

class OauthResultListener extends JsonResponseListener {
    final LoginRedirectHandler owner;

    OauthResultListener(LoginRedirectHandler loginRedirectHandler) {
        owner = loginRedirectHandler;
    }

    @Override
    public void onJsonResult(String errorCode, JsonElement result) {
        // Codes are compared as strings, so only the exact text "0" counts as success.
        if (TextUtils.equals(errorCode, "0")) {
            DkRspOauth rspOauth = JsonUtils.getGson().fromJson(result, DkRspOauth.class);
            OauthStore.getInstance(DkApplication.getInstance()).saveOauth(rspOauth);
            owner.loginAndRetry();
        } else {
            owner.redirectToLogin();
        }
    }


}
