package org.fenberex.drivelive.net.callback;

import com.android.volley.Response;
import com.google.gson.JsonElement;

/**
 * 处理json返回结果
 *
 */
public interface JsonResultListener extends Response.Listener<String> {
    /**
     * 接收json返回结果
     *
     * @param errorCode 错误码，由服务器定义
     * @param result    结果，json obj
     */
    public void onJsonResult(String errorCode, JsonElement result);
}
