/*
 * Error callback for the automatic login that replays a request. Every failure, with a status code
 * or the -1 marker, is ignored, so the user sees nothing and the request is not resent.
 */
package org.fenberex.drivelive.net.request;

import com.android.volley.VolleyError;

import java.util.Map;

import org.fenberex.drivelive.net.callback.ErrorResponseListener;

class SilentErrorListener extends ErrorResponseListener {
    final LoginRedirectHandler owner;

    SilentErrorListener(LoginRedirectHandler loginRedirectHandler) {
        owner = loginRedirectHandler;
    }

    /**
     * @param statusCode     如果为-1，表示没有response，可能网络中断
     */
    @Override
    public void onFailure(VolleyError error, int statusCode, Map<String, String> headers, String responseString) {
        // 自动登录失败时不做提示
    }
}
