package org.fenberex.drivelive.ui.widget.view.roadview;

import android.view.View;

/**
 * Callback that receives a clicked view together with its item position.
 */
public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
