package com.bramerel.ui;

/**
 * 图片裁剪完成回调，savePath 为裁剪后图片的保存路径
 */
public interface CropResultListener {
    void onCropResult(String savePath);
}
