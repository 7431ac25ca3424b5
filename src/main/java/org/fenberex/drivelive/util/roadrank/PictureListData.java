/*
 * Four parallel lists filled by RoadRankHelper; the entries at one index describe one picture
 * slot.
 */
package org.fenberex.drivelive.util.roadrank;

import java.util.List;

public class PictureListData {
    public List<String> urls;
    public List<Integer> sgIndexes;
    public List<Integer> picIndexes;
    public List<Integer> picCounts;
}
