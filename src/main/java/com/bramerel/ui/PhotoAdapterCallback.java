package com.bramerel.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.bramerel.adapter.PhotoSelectionListener;

import java.io.File;
import java.util.List;

/**
 * 照片列表的事件：拍照（请求码 1）或选中一张图片后进入裁剪
 */
class PhotoAdapterCallback implements PhotoSelectionListener {
    final PhotoSelectFragment fragment;

    PhotoAdapterCallback(PhotoSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoPicked(String path) {
        fragment.pickedPath = path;
        fragment.cropImage(Uri.fromFile(new File(path)), fragment.createOutputUri());
    }

    @Override
    public void onPhotosPicked(List<String> picked) {
        fragment.selectedPaths.clear();
        fragment.selectedPaths.addAll(picked);
    }

    @Override
    public void onCameraClick() {
        File dir = fragment.scanDir != null && fragment.scanDir.isDirectory() ? fragment.scanDir
                : new File(fragment.getArguments() == null ? "" : fragment.getArguments().getString("path", ""));
        File photo = new File(dir, "IMG_" + PhotoSelectFragment.formatTime(System.currentTimeMillis()) + ".jpg");
        fragment.cameraUri = Uri.fromFile(photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.cameraUri);
        fragment.startActivityForResult(intent, 1);
    }
}
