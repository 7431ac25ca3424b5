/*
 * Caches a photo cell's ImageView so PhotoGridAdapter can reuse it when recycling views.
 */
package com.bramerel.adapter;

import android.widget.ImageView;

class ImageViewHolder {
    ImageView imageView;
    final PhotoGridAdapter adapter;

    ImageViewHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }
}
