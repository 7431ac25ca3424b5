/*
 * Forwards a tap on the grid's camera cell to the adapter's listener, reading that listener at tap
 * time. setListener must have been called before the tap.
 */
package com.bramerel.adapter;

import android.view.View;

/**
* 拍照点击事件
*/

class FirstItemClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;

    FirstItemClickListener(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onCameraClick();
    }
}
