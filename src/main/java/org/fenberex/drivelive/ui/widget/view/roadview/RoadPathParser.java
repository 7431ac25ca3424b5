package org.fenberex.drivelive.ui.widget.view.roadview;

import org.fenberex.drivelive.data.response.roadrank.DkRspPath;
import org.fenberex.drivelive.util.JsonUtils;

import rx.functions.Func1;

/**
 * Rx mapping function that turns a JSON string into a DkRspPath using the shared Gson instance
 * from JsonUtils.
 */
class RoadPathParser implements Func1<String, DkRspPath> {
    final DkBeatenPathView view;

    RoadPathParser(DkBeatenPathView view) {
        this.view = view;
    }

    public DkRspPath parsePath(String s) {
        // Malformed JSON makes Gson throw, and inside an Rx map that exception reaches the
        // subscriber's error path.
        DkRspPath path = JsonUtils.getGson().fromJson(s, DkRspPath.class);
        return path;
    }

    @Override
    public DkRspPath call(String s) {
        return parsePath(s);
    }

}
