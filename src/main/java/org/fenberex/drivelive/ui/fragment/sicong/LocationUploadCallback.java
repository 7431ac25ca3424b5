package org.fenberex.drivelive.ui.fragment.sicong;

import org.fenberex.callback.AdCallback;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.model.AdResponse;

/**
 * 位置上传的回应：成功时保存在 locationUploader
 */
class LocationUploadCallback implements AdCallback {
    final DkChannelFragment fragment;

    LocationUploadCallback(DkChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AdResponse response) {
        fragment.locationUploader = response;
    }

    @Override
    public void onFailure(String code, String error) {
        DkLogUtil.error("location upload failed " + code + " " + error);
    }
}
