/*
 * Reads the server's answer to a head-image upload and, when the error code is 0, parses it and
 * keeps the returned image URL on the fragment.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.util.Log;

import org.fenberex.drivelive.data.response.settings.DkRspSaveImage;
import org.fenberex.drivelive.net.callback.StringResultListener;
import org.fenberex.drivelive.util.JsonUtils;

class HeadResponseListener extends StringResultListener {
    final DkSettingsUserInfoFragment fragment;

    HeadResponseListener(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStringResult(String errorCode, String response) {
        Log.i("lyb", "Head_Errorcode: " + errorCode + " Head_Result: " + response);
        // The constant-first compare lets a null code fall through; other codes are only logged,
        // and headUrl stays unchanged for the later save.
        if ("0".equals(errorCode)) {
            DkRspSaveImage head = JsonUtils.getGson().fromJson(response,DkRspSaveImage.class);
            //头像获取网络链接
            fragment.headUrl = head.getUrl();
        }
    }
}
