/*
 * Receives ad SDK callbacks and turns ad content into events on the default EventBus. A full
 * response is logged as JSON and unwrapped, and its inner content goes through the content
 * overload, which posts it to any subscriber. Errors are dropped, and the cb callback is only
 * written to the owning service's logger.
 */
package org.fenberex.drivelive.service;

import com.welberix.roadrankad.io.AdCubeContent;
import com.welberix.roadrankad.io.AdCubeRespondBody;
import com.welberix.roadrankad.io.OnAdCubeListener;

import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.DkLogUtil;
import org.greenrobot.eventbus.EventBus;

class AdCubeListener implements OnAdCubeListener {

    final DkRoadRankService service;

    AdCubeListener(DkRoadRankService roadRankService) {
        service = roadRankService;
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onCb(String cb, String qe) {
        service.logger.i("onCb -> " + cb + "\r\n" + qe);
    }

    @Override
    public void onGetContent(AdCubeContent content, int msgId) {
        EventBus.getDefault().post(content);
    }

    @Override
    public void onGetContent(AdCubeRespondBody respond, int msgId) {
        DkLogUtil.info("AdContent -> " + JsonUtils.getGson().toJson(respond));
        // A response without content is still logged but posts no event.
        if (respond.getContent() != null) {
            onGetContent(respond.getContent(), msgId);
        }
    }
}
