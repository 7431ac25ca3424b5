/*
 * Waits for the reality container to be laid out, unregisters itself on API 16 and later, and then
 * asks the fragment to size the preview image from the container's measured size.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * 实景预览图高度监听
 */
class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final RoadRankPathFragment fragment;

    PreviewLayoutListener(RoadRankPathFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= 16) {
            fragment.realityContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        fragment.adjustPreviewLayout();
    }
}
