package org.fenberex.drivelive.ui.fragment.roadrank;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 页面第一次布局完成后请求常去目的地, 只请求一次
 */
class MaxDestLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DkRoadLineFragment fragment;
    final View mainView;

    MaxDestLayoutListener(DkRoadLineFragment fragment, View mainView) {
        this.fragment = fragment;
        this.mainView = mainView;
    }

    @Override
    public void onGlobalLayout() {
        mainView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.getMaxDest();
    }
}
