/*
 * Dynamic-proxy handler that SignedStringRequest wraps around each success listener, so session
 * error codes in a reply are handled before the caller sees it. Object methods and replies to
 * session URLs go straight through; other replies are parsed and their ERRORCODE picks the path.
 * ME01004 refreshes the token through OauthResultListener, which logs in again and lets
 * ReplayRequestListener resend the saved request; ME18073 and ME01003 open DkLoginActivity;
 * ME01030 and ME01040 open DkJuggLoginActivity.
 */
package org.fenberex.drivelive.net.request;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.service.ServiceController;
import org.fenberex.drivelive.ui.activity.activities.DkJuggLoginActivity;
import org.fenberex.drivelive.ui.activity.activities.DkLoginActivity;
import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.drivelive.util.settings.DkExitActivityUtil;

/**
 * 封装网络接口错误回调的逻辑，按ERRORCODE处理令牌失效、需要重新登录等情况
 */
class LoginRedirectHandler implements InvocationHandler {
    /**
     * The caller's real success listener. Every reply without an intercepted code is delivered
     * here, and a replayed request reuses it.
     */
    final Response.Listener listener;
    final int httpMethod;
    final String url;
    /**
     * Header map the original request was signed with; the replay builds fresh headers from
     * ApiClient.headers() instead.
     */
    final Map params;
    /**
     * Original request body, resent unchanged on replay; may be null.
     */
    final String requestBody;
    final Response.ErrorListener errorListener;

    LoginRedirectHandler(Response.Listener listener, int httpMethod, String url, Map params, String requestBody, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.httpMethod = httpMethod;
        this.url = url;
        this.params = params;
        this.requestBody = requestBody;
        this.errorListener = errorListener;
    }

    /**
     * Finishes the tracked activities before clearing the session, unlike redirectToLogin, then
     * opens DkJuggLoginActivity and stops the road-rank service and all other services.
     */
    private void forceRelogin() {
        DkExitActivityUtil.getInstance().finishAllActivities();
        OauthStore.getInstance(DkApplication.getInstance()).clearSession();
        Context ctx = DkApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(ctx, DkJuggLoginActivity.class);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
        ctx.stopService(new Intent(ctx, DkRoadRankService.class));
        ServiceController.stopAllServices();
    }


    /**
     * Package-private so that OauthResultListener can call it when a token refresh returns a
     * non-zero code.
     */
    final void redirectToLogin() {
        OauthStore.getInstance(DkApplication.getInstance()).clearSession();
        Context ctx = DkApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(ctx, DkLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
        DkExitActivityUtil.getInstance().finishAllActivities();
        ctx.stopService(new Intent(ctx, DkRoadRankService.class));
        ServiceController.stopAllServices();
    }

    /**
     * Success continues in OauthResultListener. A network failure only shows a toast, through
     * RefreshErrorListener.
     */
    private void refreshToken() {
        ApiClient.refreshSavedToken(new OauthResultListener(this), new RefreshErrorListener(this));
    }

    /**
     * Logs in with the body that DkLoginActivity builds. Success resends the original request
     * through ReplayRequestListener; SilentErrorListener ignores any failure.
     */
    final void loginAndRetry() {
        ApiClient.login(DkLoginActivity.getBodyLogin(DkApplication.getInstance()), new ReplayRequestListener(this), new SilentErrorListener(this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Object 的方法，以及登录、刷新令牌的回复（由调用者自己处理令牌失效）直接交给原监听器
        if (method.getDeclaringClass() == Object.class || ApiClient.isSessionUrl(url)) {
            // Session URLs bypass the checks, so the replies to login and refresh calls cannot
            // loop back into refreshToken or a redirect.
            return method.invoke(listener, args);
        }
        // The proxy implements only Response.Listener, and Object methods were handled above, so
        // the call is onResponse and args[0] is the reply text.
        String respStr = (String) args[0];
        JSONObject resp = JSON.parseObject(respStr);
        String result;
        // 会话相关的错误码在这里拦截，其余结果交给原监听器
        if (TextUtils.equals(result = resp.getString("ERRORCODE"), "ME01004")) {
            refreshToken();
        } else if (TextUtils.equals(result, "ME18073")) {
            redirectToLogin();
        } else if (TextUtils.equals(result, "ME01003")) {
            redirectToLogin();
        } else if (TextUtils.equals(result, "ME01030")) {
            forceRelogin();
        } else if (TextUtils.equals(result, "ME01040")) {
            forceRelogin();
        } else {
            // Example: ERRORCODE "0" reaches this line and the caller's listener gets the reply as
            // usual.
            return method.invoke(listener, args);
        }
        /** Don't process next step */
        return null;
    }

}
