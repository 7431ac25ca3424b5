package com.bramerel.adapter;

import java.util.List;

/**
* 照片列表的回调事件
*/

public interface PhotoSelectionListener {
    /**
     * 选中单张照片时的回调
     */
    void onPhotoPicked(String path);

    /**
     * 当有图片选择时
     *
     * @param picked 返回的图片路径列表
     */
    void onPhotosPicked(List<String> picked);

    /**
     * 拍照
     */
    void onCameraClick();
}
