/*
 * Parses the response for live pictures of the road ahead into DkRspGetRtrPicBySgid and keeps the
 * picture list in the fragment. It collects each picture's URL into rttpicImg in the same order,
 * then either starts image loading or signals the image switch handler.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import java.util.ArrayList;

import org.fenberex.drivelive.data.response.roadrank.DkRspGetRtrPicBySgid;
import org.fenberex.drivelive.net.callback.StringResultListener;
import org.fenberex.drivelive.util.JsonUtils;

/**
 * 获得前方路况的实时图片地址成功后的回调
 */
class RtrPicCallback extends StringResultListener {
    final DkRoadRankFragment fragment;

    RtrPicCallback(DkRoadRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStringResult(String tag, String response) {

        // Reset first, so the fragment holds an empty list rather than the previous response's
        // pictures when parsing fails or rtrpic is null.
        fragment.rtrpiclist = new ArrayList<>();
        fragment.LogText("dasdas    " + response);
        DkRspGetRtrPicBySgid result = JsonUtils.fromJsonSafe(response,
                DkRspGetRtrPicBySgid.class);
        if (result != null) {
            if (result.getRtrpic() != null) {
                fragment.rtrpiclist = result.getRtrpic();
                // Rebuilt for each response so URLs from an earlier request do not linger.
                fragment.rttpicImg = new ArrayList<>();
                for (DkRspGetRtrPicBySgid.RtrpicBean pic : fragment.rtrpiclist) {
                    fragment.rttpicImg.add(pic.getUrl());
                }
                // A non-empty list starts image loading, while an empty list or an unparsable
                // response sends message 10 to imageSwitchHandler. A null rtrpic sends nothing.
                if (fragment.rtrpiclist.size() > 0) {
                    fragment.ImageLoderTimer2();
                } else {
                    fragment.imageSwitchHandler.sendEmptyMessage(10);
                }
            }
        } else {
            fragment.imageSwitchHandler.sendEmptyMessage(10);
        }
    }

}
