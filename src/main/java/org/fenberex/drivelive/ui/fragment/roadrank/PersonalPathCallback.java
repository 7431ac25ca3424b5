/*
 * Handles the personal-path response for the historical traffic screen. Only when the tag equals
 * "0" is the JSON result deserialized into a list of DkRspPersonalPath and passed to the fragment.
 * The progress dialog is dismissed in every case, so a response with any other tag still clears
 * it.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.List;

import org.fenberex.drivelive.data.response.roadrank.DkRspPersonalPath;
import org.fenberex.drivelive.net.callback.JsonResponseListener;
import org.fenberex.drivelive.util.JsonUtils;

/**
 * 获得历史路况——个人路径回调
 */
class PersonalPathCallback extends JsonResponseListener {
    final DkRoadLineFragment fragment;

    PersonalPathCallback(DkRoadLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onJsonResult(String tag, JsonElement result) {
        Log.i("lyb", "getPersonalPath" + result);
        if (TextUtils.equals(tag, "0")) {
            Type type = new PersonalPathTypeToken(this).getType();
            List<DkRspPersonalPath> dkRspPersonalPaths = JsonUtils
                    .getGson().fromJson(result, type);
            fragment.setPersonalPaths(dkRspPersonalPaths);
        }
        fragment.dismissProgressDialog();
    }

}
