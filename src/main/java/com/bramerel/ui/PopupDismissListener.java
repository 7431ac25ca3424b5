package com.bramerel.ui;

import android.widget.PopupWindow;

import com.bramerel.DrawableIds;

/**
 * 目录弹出框关闭时箭头恢复向下
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final PhotoSelectFragment fragment;

    PopupDismissListener(PhotoSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.dirArrowIcon.setBackgroundResource(DrawableIds.navigationbar_arrow_down);
    }
}
