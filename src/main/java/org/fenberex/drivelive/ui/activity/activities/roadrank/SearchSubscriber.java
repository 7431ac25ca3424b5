package org.fenberex.drivelive.ui.activity.activities.roadrank;

import rx.Subscriber;

import org.fenberex.drivelive.data.response.roadrank.DkRspSearchByINC;
import org.fenberex.drivelive.data.response.roadrank.DkRspSearchByName;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.roadrank.RoadRankHelper;

/**
 * Shows the search result on the path page, or the "not found" page when the server found no
 * road or the query failed.
 */
class SearchSubscriber extends Subscriber<String> {

    final DkRoadRankMainActivity activity;
    final String type;
    private boolean found;

    SearchSubscriber(DkRoadRankMainActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onNext(String json) {
        boolean empty;
        if ("type_search_by_RS".equals(type)) {
            empty = RoadRankHelper.isEmptyInc(JsonUtils.getGson().fromJson(json, DkRspSearchByINC.class));
        } else {
            empty = RoadRankHelper.isEmptyName(JsonUtils.getGson().fromJson(json, DkRspSearchByName.class));
        }
        if (!empty) {
            found = true;
            activity.fragmentManager.showRoadListFragment(type, json, activity.onChangeFragmentCallback);
        }
    }

    @Override
    public void onCompleted() {
        if (!found) {
            activity.fragmentManager.showHomeFragment(activity.onChangeFragmentCallback);
        }
    }

    @Override
    public void onError(Throwable e) {
        DkLogUtil.error("search failed: " + e.getMessage());
        activity.fragmentManager.showHomeFragment(activity.onChangeFragmentCallback);
    }
}
