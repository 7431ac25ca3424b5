package org.fenberex.drivelive.ui.fragment.roadrank;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * 弹出列表中不含当前目的地, 行号在它之后的要加一才是 rspDests 中的位置
 */
class WhatGotoItemClickListener implements AdapterView.OnItemClickListener {
    final DkRoadLineFragment fragment;
    final PopupWindow popupWindow;

    WhatGotoItemClickListener(DkRoadLineFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupWindow.dismiss();
        fragment.selectDest(position < fragment.selectPosition ? position : position + 1);
    }
}
