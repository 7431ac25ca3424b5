package org.fenberex.drivelive.ui.fragment.roadrank;

import android.support.v4.view.ViewPager;

import org.fenberex.drivelive.util.roadrank.PagePosition;
import org.fenberex.drivelive.util.roadrank.PictureListData;
import org.fenberex.drivelive.util.roadrank.RoadRankHelper;

/**
 * 实景图翻页: 路段翻页和眼睛标记跟到该图片所属的路段, 换了路段时播报它的路况
 */
class RoadRankPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final RoadRankPathFragment fragment;
    final PictureListData imageInfo;
    final int pathIndex;

    RoadRankPageChangeListener(RoadRankPathFragment fragment, PictureListData imageInfo, int pathIndex) {
        this.fragment = fragment;
        this.imageInfo = imageInfo;
        this.pathIndex = pathIndex;
    }

    @Override
    public void onPageSelected(int position) {
        int segmentIndex = imageInfo.sgIndexes.get(position);
        PagePosition p = RoadRankHelper.pagePosition(segmentIndex);
        fragment.pathPager.clearOnPageChangeListeners();
        fragment.pathPager.setCurrentItem(p.page, false);
        fragment.pathPagerAdapter.updateEyes(p.page, p.pos);
        fragment.pathPager.addOnPageChangeListener(fragment.pathPageListener);
        if (fragment.currentSegmentIndex != segmentIndex) {
            fragment.currentSegmentIndex = segmentIndex;
            fragment.speakSegment(fragment.searchResult.getTrendInfo().get(pathIndex).getSGInfo()
                    .get(segmentIndex).getSGText());
        }
    }
}
