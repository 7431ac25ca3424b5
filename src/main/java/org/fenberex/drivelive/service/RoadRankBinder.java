/*
 * Lets bound clients read ad, location, road-condition info and search results from
 * DkRoadRankService and pass JSON text to its speak method. Each call delegates straight to the
 * service with no caching.
 */
package org.fenberex.drivelive.service;

import android.location.Location;
import android.os.Binder;

import com.RenveNia.WmSearchResult;
import com.welberix.roadrank.io.RoadRankInfo;
import com.welberix.roadrankad.io.RoadRankAd;

/**
 * 路况服务绑定器
 */
public class RoadRankBinder extends Binder {
    final DkRoadRankService roadRankService;

    public RoadRankBinder(DkRoadRankService roadRankService) {
        this.roadRankService = roadRankService;
    }

    /**
     * 返回广告信息
     * @return RoadRankAd
     */
    public RoadRankAd getRoadRankAd() {
        return roadRankService.getRoadRankAd();
    }


    /**
     * The JSON string goes to speak as is, with no parsing here.
     */
    public void postRoadRankMessage(String json) {
        roadRankService.speak(json);
    }

    public Location getLocation() {
        return roadRankService.getLastLocation();
    }

    public RoadRankInfo getRoadRankInfo() {
        return roadRankService.getRoadRankInfo();
    }

    public WmSearchResult getSearchResult() {
        return roadRankService.getSearchResult();
    }
}
