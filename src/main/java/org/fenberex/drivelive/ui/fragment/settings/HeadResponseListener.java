package org.fenberex.drivelive.ui.fragment.settings;

import android.util.Log;

import org.fenberex.drivelive.data.request.settings.DkReqHead;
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
        if ("0".equals(errorCode)) {
            DkReqHead head = JsonUtils.getGson().fromJson(response,DkReqHead.class);
            //头像获取网络链接
            fragment.headPicUrl = head.getUrl();
        }
    }
}
