/*
 * Adapts Volley's error callback into one onFailure hook. Each error is logged first, then split
 * on whether any reply arrived, so subclasses get the status, headers and body text, or the -1
 * marker with null headers and body.
 */
package org.fenberex.drivelive.net.callback;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import org.fenberex.drivelive.util.DkLogUtil;

/**
 * 统一处理网络错误
 *
 */
public abstract class ErrorResponseListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        DkLogUtil.info("onErrorResponse -> " + error);
        // networkResponse is null when no reply came back, such as on a timeout or a lost
        // connection.
        NetworkResponse resp = error.networkResponse;
        if (resp != null) {
            onFailure(error, resp.statusCode, resp.headers, new String(resp.data));
        } else {
            onFailure(error, -1, null, null);
        }
    }

    /**
     * @param statusCode 如果为-1，表示没有response，可能网络中断
     */
    public abstract void onFailure(VolleyError error, int statusCode, Map<String, String> headers, String responseString);
}
