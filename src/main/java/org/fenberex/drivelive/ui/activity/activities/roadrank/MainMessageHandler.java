package org.fenberex.drivelive.ui.activity.activities.roadrank;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import org.fenberex.drivelive.data.response.sicong.DkRspChannnelGroup;
import org.fenberex.drivelive.data.response.sicong.DkRspGroup;
import org.fenberex.drivelive.net.StringIntListener;
import org.fenberex.drivelive.util.DkLogUtil;

/**
 * Messages of the alive socket while the home screen has it: the channel list becomes the channel
 * group that the SiCong channel page reads, and a nearby group fills the traveller avatars.
 */
class MainMessageHandler implements StringIntListener {

    final DkRoadRankMainActivity activity;

    MainMessageHandler(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String json, int type) {
        if (json == null) {
            return;
        }
        Gson gson = new Gson();
        try {
            switch (type) {
                case 57:// 频道列表更新
                    DkRoadRankMainActivity.channnelGroup = gson.fromJson(json, DkRspChannnelGroup.class);
                    break;
                case 52:// 附近群组
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("err") == 0) {
                        DkRspGroup group = gson.fromJson(obj.getString("result"), DkRspGroup.class);
                        activity.showHeadAndAd(group.getGroupList());
                    }
                    break;
                case 53:// 群组信息
                    activity.showHeadAndAd(gson.fromJson(json, DkRspGroup.class).getGroupList());
                    break;
                default:
                    break;
            }
        } catch (JSONException | RuntimeException e) {
            DkLogUtil.error("home message " + type + ": " + e.getMessage());
        }
    }
}
