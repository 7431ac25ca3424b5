package com.bramerel.ui;

/**
 * 取消选择照片的回调
 */
public interface CancelListener {
    void onCancel();
}
