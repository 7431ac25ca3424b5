/*
 * Global-layout callback that places a label beside an icon from the label's laid-out width, so it
 * relies on layout having measured the label; a width of 0 leaves only offset-based margins.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LabelWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final DkRoadPathView pathView;

    final TextView label;
    final ImageView icon;

    final int baseX, offset;

    LabelWidthLayoutListener(DkRoadPathView pathView, TextView label, ImageView icon, int baseX, int offset) {
        this.pathView = pathView;
        this.label = label;
        this.icon = icon;
        this.baseX = baseX;
        this.offset = offset;
    }

    @Override public void onGlobalLayout() {

        int labelWidth = label.getWidth();

        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) label.getLayoutParams());
        int xOffset = baseX;
        if (icon.getId() == 0) {
            // Half the width beyond offset is subtracted: baseX 50, offset 20 and width 100 give
            // 50 - 40 = 10.
            xOffset -= (labelWidth - offset) / 2;//offset by text-length
        } else {
            xOffset = -(offset + (labelWidth - offset) / 2);
        }
        // The top margin is offset plus width, 120 in the same example.
        params.setMargins(xOffset, offset + labelWidth, 0, 0);
        label.setLayoutParams(params);
    }
}
