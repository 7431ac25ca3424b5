package org.fenberex.drivelive.ui.activity.activities.roadrank;

import com.android.volley.toolbox.RequestFuture;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.data.request.roadrank.DkReqSearchByINC;
import org.fenberex.drivelive.util.JsonUtils;

/**
 * The road search query, run on the io scheduler: a road name, or a road from one crossing
 * (secondRoad) to another (thirdRoad), near the given position. Emits the RESULT json when the
 * server answers "0"; any other answer completes without a result.
 */
class SearchOnSubscribe implements Observable.OnSubscribe<String> {

    private static final long TIMEOUT_SECONDS = 15;

    final DkRoadRankMainActivity activity;
    final String type;
    final double latitude;
    final double longitude;
    final String firstRoad;
    final String secondRoad;
    final String thirdRoad;

    SearchOnSubscribe(DkRoadRankMainActivity activity, String type, double latitude, double longitude,
                      String firstRoad, String secondRoad, String thirdRoad) {
        this.activity = activity;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.firstRoad = firstRoad;
        this.secondRoad = secondRoad;
        this.thirdRoad = thirdRoad;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        DkReqSearchByINC req = new DkReqSearchByINC();
        req.setRoadName(firstRoad);
        if ("type_search_by_RS".equals(type)) {
            req.setIncOne(secondRoad);
            req.setIncTwo(thirdRoad);
        }
        req.setCityName(activity.cityName);
        req.setLatitude(String.valueOf(latitude));
        req.setLongitude(String.valueOf(longitude));
        req.setResultType(type);
        RequestFuture<String> future = RequestFuture.newFuture();
        ApiClient.searchRoad(req, future, future);
        try {
            JsonObject resp = JsonUtils.newJsonParser().parse(future.get(TIMEOUT_SECONDS, TimeUnit.SECONDS))
                    .getAsJsonObject();
            if ("0".equals(resp.get("ERRORCODE").getAsString())) {
                subscriber.onNext(JsonUtils.getGson().toJson(resp.get("RESULT")));
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
