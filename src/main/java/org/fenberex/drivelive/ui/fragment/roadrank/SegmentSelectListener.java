/*
 * Handles a segment tapped on a path page for one trend. It turns the page and cell into a segment
 * index, jumps the image pager to that segment's picture without animation, and stores the segment
 * as current. A repeat tap on the current segment posts a SegmentSpeakTask 100 ms later to speak
 * it again.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import org.fenberex.drivelive.ui.adapter.EyeChangeListener;
import org.fenberex.drivelive.util.roadrank.PictureListData;
import org.fenberex.drivelive.util.roadrank.RoadRankHelper;

class SegmentSelectListener implements EyeChangeListener {
    final RoadRankPathFragment fragment;
    final int trendIndex;
    SegmentSelectListener(RoadRankPathFragment fragment, int trendIndex) {
        this.fragment = fragment;
        this.trendIndex = trendIndex;
    }
    @Override
    public void onEyeChanged(int pathPageIndex, int eyeIndex) {
        int segmentIndex = RoadRankHelper.toGridIndex(pathPageIndex, eyeIndex);
        // 把当前的路段号转换为跟随的实景图索引
        if (fragment.roadPathInfos != null) {
            PictureListData pictureInfo = fragment.roadPathInfos.get(trendIndex);
            int targetIndex = RoadRankHelper.indexOfValue(pictureInfo.sgIndexes, segmentIndex);
            fragment.scrollImageTo(targetIndex, false);
        }
        if (fragment.currentSegmentIndex == segmentIndex) {
            // 重复选中同一个路段时延迟播报
            fragment.mainHandler.postDelayed(new SegmentSpeakTask(this, segmentIndex), 100L);
        }
        fragment.currentSegmentIndex = segmentIndex;
    }
}
