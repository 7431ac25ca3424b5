/*
 * Handles the login reply in LoginRedirectHandler's recovery path. When ERRORCODE is "0", it
 * queues a new request rebuilt from the handler's saved method, URL, body and listeners; other
 * codes are dropped.
 */
package org.fenberex.drivelive.net.request;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.net.callback.JsonResponseListener;

class ReplayRequestListener extends JsonResponseListener {
    final LoginRedirectHandler owner;

    ReplayRequestListener(LoginRedirectHandler loginRedirectHandler) {
        owner = loginRedirectHandler;
    }

    @Override
    public void onJsonResult(String errorCode, JsonElement result) {
        if (TextUtils.equals(errorCode, "0")) {
            /**
             * 登录成功，重新发送原请求
             */
            ApiClient.getQueue().add(
                    new SignedStringRequest(owner.httpMethod, owner.url, ApiClient.headers(), owner.requestBody, owner.listener, owner.errorListener));
        }
    }
}
