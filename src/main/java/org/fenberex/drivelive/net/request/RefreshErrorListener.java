/*
 * Error callback for the token refresh that LoginRedirectHandler starts. Any network failure,
 * whether it carries an HTTP status or the -1 marker, only shows a short toast, with no redirect
 * or retry.
 */
package org.fenberex.drivelive.net.request;

import android.widget.Toast;

import com.android.volley.VolleyError;

import java.util.Map;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.net.callback.ErrorResponseListener;

class RefreshErrorListener extends ErrorResponseListener {
    final LoginRedirectHandler owner;

    RefreshErrorListener(LoginRedirectHandler loginRedirectHandler) {
        owner = loginRedirectHandler;
    }

    /**
     * @param statusCode     如果为-1，表示没有response，可能网络中断
     */
    @Override
    public void onFailure(VolleyError error, int statusCode, Map<String, String> headers, String responseString) {
        // The application is the context, so the toast can show without any activity.
        Toast.makeText(DkApplication.getInstance(), "刷新令牌失败", Toast.LENGTH_SHORT).show();
    }
}
