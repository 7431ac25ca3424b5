/*
 * Plain mutable holder grouping recent locations, a speed and road-condition info.
 */
package org.fenberex.drivelive.service;

import android.location.Location;

import com.welberix.roadrank.io.RoadRankInfo;

import java.util.List;

public class RoadRankState {
    public List<Location> locations;
    public float speed;
    public RoadRankInfo info;
}
