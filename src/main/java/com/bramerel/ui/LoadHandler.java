package com.bramerel.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 扫描完成后（主线程）关闭进度框，显示照片列表和当前目录名
 */
class LoadHandler extends Handler {
    static final int SCAN_DONE = 0x110;
    final PhotoSelectFragment fragment;

    LoadHandler(PhotoSelectFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != SCAN_DONE) {
            return;
        }
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        if (fragment.getView() == null) {
            return;
        }
        fragment.showPhotoGrid();
        if (fragment.scanDir != null) {
            fragment.dirNameText.setText(fragment.scanDir.getName());
        }
    }
}
