package org.fenberex.drivelive.ui.fragment.roadrank;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.data.request.roadrank.DkReqTrafficImgBySG;
import org.fenberex.drivelive.data.response.roadrank.DkRspGetRtrPicBySgid;
import org.fenberex.drivelive.net.callback.StringResultListener;
import org.fenberex.drivelive.util.JsonUtils;

/**
 * 请求一个路段的实景图, 存到该方向该路段的位置并标记已加载; 失败时该路段没有图
 */
class TrafficImgLoadTask extends StringResultListener implements SerialTask, Response.ErrorListener {
    final RoadRankPathFragment fragment;
    final DkReqTrafficImgBySG request;
    final int trendIndex;
    final int segmentIndex;
    // the lists of the load that made this task, so a late answer can't write into a newer search's lists
    private final List<DkRspGetRtrPicBySgid> pictures;
    private final List<Boolean> loadedFlags;
    private Runnable next;

    TrafficImgLoadTask(RoadRankPathFragment fragment, DkReqTrafficImgBySG request, int trendIndex, int segmentIndex) {
        this.fragment = fragment;
        this.request = request;
        this.trendIndex = trendIndex;
        this.segmentIndex = segmentIndex;
        this.pictures = fragment.rtrPicGroups.get(trendIndex);
        this.loadedFlags = fragment.picLoadedFlags.get(trendIndex);
    }

    @Override
    public void execute(Runnable next) {
        this.next = next;
        ApiClient.trafficImageBySg(request, this, this);
    }

    @Override
    public void onStringResult(String errorCode, String result) {
        pictures.set(segmentIndex,
                JsonUtils.fromJsonSafe(result, DkRspGetRtrPicBySgid.class));
        done();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        done();
    }

    private void done() {
        loadedFlags.set(segmentIndex, true);
        next.run();
    }
}
