package org.fenberex.drivelive.ui.fragment.roadrank;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 方向翻转动画结束后显示另一方向的路段和实景
 */
class RoadRankAnimListener extends AnimatorListenerAdapter {
    final RoadRankPathFragment fragment;
    final int trendIndex;

    RoadRankAnimListener(RoadRankPathFragment fragment, int trendIndex) {
        this.fragment = fragment;
        this.trendIndex = trendIndex;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.selectTrendPage(trendIndex);
    }
}
