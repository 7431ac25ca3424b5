package org.fenberex.drivelive.ui.fragment.sicong;

import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.drivelive.util.HttpUtils;
import org.json.JSONObject;

/**
 * 请求好友人数（friends），结果存入 friendsNumber 并发 107
 */
class ChannelListRequestTask implements Runnable {
    final DkChannelFragment fragment;
    final String query;

    ChannelListRequestTask(DkChannelFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void run() {
        String result = HttpUtils.postRequest(ServerSetting.resolve("http://api.example/index.php/Index/friends"), query);
        if ("0".equals(HttpUtils.parseErrorCode(result))) {
            try {
                fragment.friendsNumber = Integer.parseInt(new JSONObject(HttpUtils.parseResult(result)).getString("count"));
                fragment.handler.sendEmptyMessage(107);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
