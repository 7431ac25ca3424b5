/*
 * Keeps the segment pager, the spoken text and the image pager in step. When a page of segments is
 * selected, it picks that page's jam marker, speaks the matching segment and records it as the
 * fragment's current segment. It then moves the image pager to the picture tied to that segment.
 * It writes the fragment's package-private fields directly, so searchResult and pathPagerAdapter
 * must already be set when pages change.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.support.v4.view.ViewPager;

import java.util.HashMap;
import java.util.List;

import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.drivelive.util.roadrank.PictureListData;
import org.fenberex.drivelive.util.roadrank.RoadRankHelper;

class PathPageChangeListener implements ViewPager.OnPageChangeListener {
    final RoadRankPathFragment fragment;
    final List segments;
    final int trendIndex;
    PathPageChangeListener(RoadRankPathFragment fragment, List segments, int trendIndex) {
        this.fragment = fragment;
        this.segments = segments;
        this.trendIndex = trendIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll callback and replaces the fragment's shared event map each time
        // before recording the analytics event.
        fragment.eventParams = new HashMap<String, String>();
        fragment.eventParams.put("onPageScrolled_mPathOnPageChangeListener", "路段翻页");
        AnalyticsUtil.recordEvent(fragment.getActivity(), "DKUMENG_EVENT_PATH_PAGESCROLLED", fragment.eventParams);
    }

    @Override
    public void onPageSelected(int position) {
        int index = RoadRankHelper.indexOfJam((List) segments.get(position));
        // A missing jam and a jam at cell 0 both fall back to cell 1, so a page with its jam at 0
        // is still marked at 1.
        if (index <= 0) {
            index = 1;
        }

        // 标记圆点的位置
        fragment.pathPagerAdapter.updateEyes(position, index);
        // The page and cell are turned into an index into the trend's whole segment list, and that
        // index is what gets spoken and stored as current.
        int gridIndex = RoadRankHelper.toGridIndex(position, index);
        String text = fragment.searchResult.getTrendInfo().get(trendIndex).getSGInfo().get(gridIndex).
                getSGText();
        fragment.speakSegment(text);
        fragment.currentSegmentIndex = gridIndex;

        // 把当前的路段号转换为跟随的实景图索引
        if (fragment.roadPathInfos != null) {
            PictureListData pictureInfo = fragment.roadPathInfos.get(trendIndex);
            int targetIndex = RoadRankHelper.indexOfValue(pictureInfo.sgIndexes, gridIndex);
            // Listeners are removed for the programmatic scroll so the image pager's own listener
            // does not react to it; the stored listener is added back afterwards.
            fragment.imagePager.clearOnPageChangeListeners();
            fragment.scrollImageTo(targetIndex, false);
            if (fragment.imagePageListener != null) {
                fragment.imagePager.addOnPageChangeListener(fragment.imagePageListener);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
