package org.fenberex.drivelive.ui.fragment.sicong;

import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.drivelive.util.HttpUtils;
import org.json.JSONObject;

/**
 * 请求追踪我的人数（tracking），结果存入 trackNumber 并发 106
 */
class ChannelRequestTask implements Runnable {
    final DkChannelFragment fragment;
    final String query;

    ChannelRequestTask(DkChannelFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void run() {
        String result = HttpUtils.postRequest(ServerSetting.resolve("http://api.example/index.php/Index/tracking"), query);
        if ("0".equals(HttpUtils.parseErrorCode(result))) {
            try {
                fragment.trackNumber = Integer.parseInt(new JSONObject(HttpUtils.parseResult(result)).getString("count"));
                fragment.handler.sendEmptyMessage(106);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
