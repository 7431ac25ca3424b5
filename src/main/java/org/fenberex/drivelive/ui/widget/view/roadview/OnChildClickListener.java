package org.fenberex.drivelive.ui.widget.view.roadview;

import android.view.View;

/**
 * Callback that receives the touched view together with a group index and a child index.
 */
public interface OnChildClickListener {
    void onChildClick(View parent, int groupPosition, int childPosition);
}
