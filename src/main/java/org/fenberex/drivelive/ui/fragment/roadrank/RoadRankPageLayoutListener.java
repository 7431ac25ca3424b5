package org.fenberex.drivelive.ui.fragment.roadrank;

import android.view.ViewTreeObserver;

import org.fenberex.drivelive.util.roadrank.PagePosition;
import org.fenberex.drivelive.util.roadrank.RoadRankHelper;

/**
 * 路段翻页布局完成后直接翻到指定路段所在的页, 并把眼睛标记放到该路段
 */
class RoadRankPageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RoadRankPathFragment fragment;
    final int eyeGridIndex;

    RoadRankPageLayoutListener(RoadRankPathFragment fragment, int eyeGridIndex) {
        this.fragment = fragment;
        this.eyeGridIndex = eyeGridIndex;
    }

    @Override
    public void onGlobalLayout() {
        fragment.pathPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PagePosition p = RoadRankHelper.pagePosition(eyeGridIndex);
        fragment.pathPager.clearOnPageChangeListeners();
        fragment.pathPager.setCurrentItem(p.page, false);
        fragment.pathPagerAdapter.updateEyes(p.page, p.pos);
        fragment.pathPager.addOnPageChangeListener(fragment.pathPageListener);
    }
}
