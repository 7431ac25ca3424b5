package org.fenberex.drivelive.ui.fragment.roadrank;

import android.view.View;

/**
 * “你要去哪”开关: 弹出其余目的地的列表
 */
class WhatGotoClickListener implements View.OnClickListener {
    final DkRoadLineFragment fragment;

    WhatGotoClickListener(DkRoadLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showWhatGotoPopupWindow(v);
    }
}
