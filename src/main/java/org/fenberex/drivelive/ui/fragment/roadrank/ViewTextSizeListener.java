package org.fenberex.drivelive.ui.fragment.roadrank;

import android.util.TypedValue;
import android.view.ViewTreeObserver;

/**
 * 目的地卡片布局完成后按卡片高度除以各层倍数设置字体大小
 */
class ViewTextSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DkRoadLineFragment fragment;
    final int position;
    final float multiple1, multiple21, multiple31, multiple22, multiple32;

    ViewTextSizeListener(DkRoadLineFragment fragment, int position, float multiple1, float multiple21,
                         float multiple31, float multiple22, float multiple32) {
        this.fragment = fragment;
        this.position = position;
        this.multiple1 = multiple1;
        this.multiple21 = multiple21;
        this.multiple31 = multiple31;
        this.multiple22 = multiple22;
        this.multiple32 = multiple32;
    }

    @Override
    public void onGlobalLayout() {
        int height = fragment.destViews[position].getHeight();
        if (height <= 0) {
            return;
        }
        fragment.destViews[position].getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int px = TypedValue.COMPLEX_UNIT_PX;
        fragment.endNameTvs[position].setTextSize(px, height / multiple1);
        fragment.guess_you_wants[position].setTextSize(px, height / multiple21);
        fragment.roadInfoTvs[position].setTextSize(px, height / multiple22);
        fragment.org_roadrank_matchings[position].setTextSize(px, height / multiple31);
        fragment.org_roadrank_percents[position].setTextSize(px, height / multiple32);
    }
}
