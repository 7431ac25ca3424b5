/*
 * Caches the camera cell's container so PhotoGridAdapter can reuse the recycled first view.
 */
package com.bramerel.adapter;

import android.widget.LinearLayout;

class HeaderViewHolder {
    LinearLayout container;
    final PhotoGridAdapter adapter;

    HeaderViewHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }
}
