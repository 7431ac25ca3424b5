package org.fenberex.drivelive.net.callback;

import com.google.gson.JsonObject;

import org.fenberex.drivelive.util.JsonUtils;

/**
 * 解析默认的Json结果，ERRORCODE和RESULT
 *
 */
public abstract class JsonResponseListener implements JsonResultListener {
    public void handleResponse(String response) {
        JsonObject resp = JsonUtils.newJsonParser().a(response).k();
        onJsonResult(resp.a("ERRORCODE").b(), resp.a("RESULT"));
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}
