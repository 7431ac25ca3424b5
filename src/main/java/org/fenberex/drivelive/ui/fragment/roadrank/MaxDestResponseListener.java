package org.fenberex.drivelive.ui.fragment.roadrank;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.fenberex.drivelive.data.response.roadrank.DkRspDest;
import org.fenberex.drivelive.net.callback.JsonResponseListener;
import org.fenberex.drivelive.util.JsonUtils;

/**
 * 常去目的地回调: 显示目的地卡片, 开始倒计时, 倒计时结束后进入第一个目的地的路线
 */
class MaxDestResponseListener extends JsonResponseListener {
    final DkRoadLineFragment fragment;

    MaxDestResponseListener(DkRoadLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onJsonResult(String errorCode, JsonElement result) {
        fragment.dismissProgressDialog();
        if (TextUtils.equals(errorCode, "0")) {
            List<DkRspDest> dests = JsonUtils.getGson().fromJson(result, new TypeToken<List<DkRspDest>>() {
            }.getType());
            fragment.rspDests = dests;
            fragment.setDest(dests);
            fragment.beatenPathTimer = new HintCountdownTimer(fragment, DkRoadLineFragment.MAX_COUNTDOWN_TIME,
                    DkRoadLineFragment.ONE_SECOND);
            fragment.beatenPathTimer.start();
        }
    }
}
