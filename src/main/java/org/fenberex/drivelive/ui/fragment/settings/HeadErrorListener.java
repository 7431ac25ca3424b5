/*
 * Handles a failed head-image upload by logging the error only; the fragment's headUrl keeps its
 * earlier value, which a later save then stores.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HeadErrorListener implements Response.ErrorListener {
    final DkSettingsUserInfoFragment fragment;

    HeadErrorListener(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("lyb", "Head_VollerError: " + error);
    }
}
