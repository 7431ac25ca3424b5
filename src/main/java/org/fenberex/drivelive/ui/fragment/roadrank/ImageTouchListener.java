package org.fenberex.drivelive.ui.fragment.roadrank;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 按下时图片变亮, 抬起或取消时恢复
 */
class ImageTouchListener implements View.OnTouchListener {
    final DkImageGalleryFragment fragment;

    ImageTouchListener(DkImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.setImageBrightness((ImageView) v, 50);
            return !v.isClickable() && !v.isLongClickable();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            fragment.setImageBrightness((ImageView) v, 0);
        }
        return false;
    }
}
