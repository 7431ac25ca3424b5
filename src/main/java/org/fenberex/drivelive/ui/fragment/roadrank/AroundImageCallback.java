/*
 * Receives the nearby-traffic image response as a string, parses it into a DkRspTrafficImgBySG and
 * reads its URL. A non-blank URL is handed to the image loader for the fragment's congestion
 * image, and a new refresh timer is started. A blank response or a blank URL instead stops the
 * timer and shows the fuel meter.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.fenberex.drivelive.data.response.roadrank.DkRspTrafficImgBySG;
import org.fenberex.drivelive.net.callback.StringResultListener;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.StringUtil;

/**
 * 获得附近路况的实时图片地址成功后的回调
 */
class AroundImageCallback extends StringResultListener {
    final DkRoadRankFragment fragment;

    AroundImageCallback(DkRoadRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStringResult(String tag, String response) {
        fragment.LogText("aroundImg Url" + response);
        if (StringUtil.isNotBlank(response)) { // 路况图为空的时候显示加油表
            String aroundImgURL = JsonUtils.fromJsonSafe(response,
                    DkRspTrafficImgBySG.class).getUrl();
            fragment.LogText("aroundImg Url" + aroundImgURL);
            if (StringUtil.isNotBlank(aroundImgURL)) {
                try {
                    ImageLoader.getInstance().displayImage(aroundImgURL,
                            fragment.congestionImage, fragment.displayImageOptions);
                } catch (Exception e) {
                }
                // The timer is built and started whether or not displayImage threw, with 5000 and
                // 1000 as its two timing arguments; the new instance replaces whatever the
                // fragment held in beatenRoadTimer.
                fragment.beatenRoadTimer = new RtrPicRefreshTimer(
                        fragment, 5000, 1000);
                fragment.LogText("beatenRoadTimer.start()");
                fragment.beatenRoadTimer.start();
            } else {
                // 如果获得路况图的地址为空的时候
                fragment.LogText("aroundImg Url == null");
                fragment.stopTimer();
                fragment.showFuelMeter();
            }
        } else {
            // 如果路况图为空也显示加油表
            fragment.stopTimer();
            fragment.showFuelMeter();
        }
    }

}
