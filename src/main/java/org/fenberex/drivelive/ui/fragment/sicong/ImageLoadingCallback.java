package org.fenberex.drivelive.ui.fragment.sicong;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 头像加载完成才显示，失败或取消时隐藏
 */
class ImageLoadingCallback implements ImageLoadingListener {
    final DkChannelFragment fragment;

    ImageLoadingCallback(DkChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
