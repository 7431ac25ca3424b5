package org.fenberex.drivelive.ui.fragment.roadrank;

import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * 目的地卡片布局完成后按卡片高度除以各层倍数分配各行高度（字体大小按标签一行的高度与字体大小之比换算）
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
        int cardHeight = fragment.destViews[position].getHeight();
        // a line is taller than its text size: the card height is shared out as lines like the label's
        TextView label = fragment.guess_you_wants[position];
        if (cardHeight <= 0 || label.getHeight() <= 0) {
            return;
        }
        fragment.destViews[position].getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int px = TypedValue.COMPLEX_UNIT_PX;
        float height = cardHeight * label.getTextSize() / label.getHeight();
        fragment.endNameTvs[position].setTextSize(px, height / multiple1);
        fragment.guess_you_wants[position].setTextSize(px, height / multiple21);
        fragment.roadInfoTvs[position].setTextSize(px, height / multiple22);
        fragment.org_roadrank_matchings[position].setTextSize(px, height / multiple31);
        fragment.org_roadrank_percents[position].setTextSize(px, height / multiple32);
    }
}
