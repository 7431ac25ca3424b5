/*
 * Turns the RESULT element back into JSON text with the shared Gson, so a JSON string result keeps
 * its quotes; for example, ok arrives as "ok".
 */
package org.fenberex.drivelive.net.callback;

import com.google.gson.JsonElement;

import org.fenberex.drivelive.util.JsonUtils;

/**
 * 让RESULT数据以String的形式返回，而不是默认的JsonObject
 *
 */
public abstract class StringResultListener extends JsonResponseListener {
    @Override
    public void onJsonResult(String errorCode, JsonElement result) {
        onStringResult(errorCode, JsonUtils.getGson().toJson(result));
    }

    public abstract void onStringResult(String errorCode, String result);
}
