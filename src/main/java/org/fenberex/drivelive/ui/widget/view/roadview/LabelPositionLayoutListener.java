/*
 * Global-layout callback that positions a label beside an icon using the text's measured pixel
 * width rather than the view's laid-out width. Each layout pass replaces the label's left and top
 * margins.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LabelPositionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final DkRoadPathView pathView;

    final TextView label;
    final ImageView icon;

    final int baseX, offset;

    LabelPositionLayoutListener(DkRoadPathView pathView, TextView label, ImageView icon, int baseX, int offset) {
        this.pathView = pathView;
        this.label = label;
        this.icon = icon;
        this.baseX = baseX;
        this.offset = offset;
    }

    @Override public void onGlobalLayout() {

        int textWidth = (int) label.getPaint().measureText(label.getText().toString());

        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) label.getLayoutParams());
        int xOffset = baseX;
        if (icon.getId() == 0) {
            // With baseX 50, offset 20 and text 100 px wide, the left margin is 50 - 80 = -30.
            xOffset -= (textWidth - offset);//offset by text-length
        } else {
            // With a nonzero icon id baseX is ignored: offset 20 and width 100 give -(20 + 40) =
            // -60.
            xOffset = -(offset + (textWidth - offset) / 2);
        }
        // The top margin grows with the text width, 20 + 100 = 120 in that example.
        params.setMargins(xOffset, offset + textWidth, 0, 0);
        label.setLayoutParams(params);
    }
}
