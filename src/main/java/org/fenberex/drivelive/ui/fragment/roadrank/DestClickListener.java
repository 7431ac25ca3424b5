package org.fenberex.drivelive.ui.fragment.roadrank;

import android.view.View;

/**
 * 点击目的地卡片: 不再等倒计时, 直接查看该目的地的路线
 */
class DestClickListener implements View.OnClickListener {
    final DkRoadLineFragment fragment;
    final int position;

    DestClickListener(DkRoadLineFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        fragment.selectDest(position);
        fragment.removeHintLayout();
    }
}
