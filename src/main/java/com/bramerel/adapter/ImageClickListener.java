/*
 * Turns a tap on a photo cell into a single selection. It replaces the shared static
 * selectedPhotos contents with that photo's full path, then reports the list and then the single
 * path to the listener.
 */
package com.bramerel.adapter;

import android.view.View;

/**
* 照片点击事件，选择照片
*/

class ImageClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    ImageViewHolder holder;
    int position;

    ImageClickListener(PhotoGridAdapter adapter, ImageViewHolder imageViewHolder, int position) {
        this.adapter = adapter;
        holder = imageViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PhotoGridAdapter.selectedPhotos.clear();
        // position counts the camera cell, so position 3 picks photoNames[2].
        PhotoGridAdapter.selectedPhotos.add(adapter.folderPath + "/" + adapter.photoNames.get(position - 1));
        adapter.listener.onPhotosPicked(PhotoGridAdapter.selectedPhotos);
        adapter.listener.onPhotoPicked(PhotoGridAdapter.selectedPhotos.get(0));
    }
}
