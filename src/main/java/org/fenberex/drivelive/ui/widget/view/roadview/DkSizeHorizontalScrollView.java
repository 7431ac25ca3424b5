/*
 * Horizontal scroll view that hands the bounds of each layout pass to a GridHelper, which is built
 * once when the view is created.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import org.fenberex.drivelive.ui.widget.view.GridHelper;

public class DkSizeHorizontalScrollView extends HorizontalScrollView {
    private GridHelper layoutHelper = new GridHelper().build();

    public DkSizeHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DkSizeHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // This runs after super.onLayout, so the helper is called only once the children have been
        // positioned.
        layoutHelper.onLayout(changed,l,t,r,b);
    }


}
