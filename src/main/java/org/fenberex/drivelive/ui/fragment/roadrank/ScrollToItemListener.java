/*
 * Jumps the image pager without animation to a target picture on the next global layout, when the
 * newly set adapter's pages are laid out. It unregisters itself on API 16 and later, so it runs
 * once there.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * 直接滑到指定位置
 */
class ScrollToItemListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final RoadRankPathFragment fragment;
    final int targetIndex;
    ScrollToItemListener(RoadRankPathFragment fragment, int targetIndex) {
        this.fragment = fragment;
        this.targetIndex = targetIndex;
    }

    @Override
    public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= 16) {
            fragment.imagePager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        // Clearing listeners during the jump keeps the image pager's own listener from reacting to
        // it; the fragment's stored listener is reattached afterwards.
        fragment.imagePager.clearOnPageChangeListeners();
        fragment.scrollImageTo(targetIndex, false);
        if (fragment.imagePageListener != null) {
            fragment.imagePager.addOnPageChangeListener(fragment.imagePageListener);
        }
    }
}
