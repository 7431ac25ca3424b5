/*
 * Handles a failed profile load by logging the error only; the profile fields keep whatever they
 * showed before.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserInfoErrorListener implements Response.ErrorListener {
    final DkSettingsUserInfoFragment fragment;

    UserInfoErrorListener(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("wj", "user_volleyError: " + error);
    }
}
