package org.fenberex.drivelive.ui.fragment.roadrank;

import android.view.View;

import org.fenberex.drivelive.ui.widget.view.roadview.OnChildClickListener;

/**
 * 点击路段进度条上的路段: 显示该方向的该路段. 两个方向且第一个方向由南向北或由西向东时, 进度条的两行是倒过来的.
 */
class RoadRankSegmentTouchListener implements OnChildClickListener {
    final RoadRankPathFragment fragment;

    RoadRankSegmentTouchListener(RoadRankPathFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildClick(View parent, int groupPosition, int childPosition) {
        if (groupPosition < 0 || childPosition < 0) {
            return;
        }
        int trend = groupPosition;
        if (fragment.searchResult.getTrendInfo().size() == 2 && fragment.isSouthOrWestTrend(0)) {
            trend = 1 - groupPosition;
        }
        if (trend != fragment.currentTrendIndex || childPosition != fragment.currentSegmentIndex) {
            fragment.showSegment(trend, childPosition, true);
        }
    }
}
