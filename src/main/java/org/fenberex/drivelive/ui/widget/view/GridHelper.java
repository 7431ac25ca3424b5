package org.fenberex.drivelive.ui.widget.view;

/**
 * Layout hook of DkSizeHorizontalScrollView. Its callers give it no grid to arrange, so a layout
 * pass changes nothing.
 */
public class GridHelper {

    public GridHelper build() {
        return this;
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
