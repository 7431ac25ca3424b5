/*
 * Parses each Volley string reply as a JSON object and forwards its ERRORCODE as text and its
 * RESULT element unchanged, so subclasses only implement onJsonResult.
 */
package org.fenberex.drivelive.net.callback;

import com.google.gson.JsonObject;

import org.fenberex.drivelive.util.JsonUtils;

/**
 * 解析默认的Json结果，ERRORCODE和RESULT
 *
 */
public abstract class JsonResponseListener implements JsonResultListener {
    public void handleResponse(String response) {
        JsonObject resp = JsonUtils.newJsonParser().parse(response).getAsJsonObject();
        // A reply that is not an object, or that lacks ERRORCODE, throws here before onJsonResult
        // runs; a missing RESULT is passed on as null.
        onJsonResult(resp.get("ERRORCODE").getAsString(), resp.get("RESULT"));
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}
