package org.fenberex.drivelive.ui.fragment.roadrank;

import org.fenberex.drivelive.ui.widget.view.SwipeListener;

/**
 * 实景区域上下滑动: 上滑看下一张, 下滑看上一张
 */
class PullListener extends SwipeListener {
    final RoadRankPathFragment fragment;

    PullListener(RoadRankPathFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUp() {
        fragment.scrollImageTo(fragment.imagePager.getCurrentItem() + 1, true);
    }

    @Override
    public void onPullDown() {
        fragment.scrollImageTo(fragment.imagePager.getCurrentItem() - 1, true);
    }
}
