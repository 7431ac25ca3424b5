package org.fenberex.drivelive.ui.fragment.settings;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.bramerel.ui.CropResultListener;

class HeadPhotoCallback implements CropResultListener {
    final DkSettingsUserInfoFragment fragment;

    HeadPhotoCallback(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCropResult(String savePath) {
        fragment.getFragmentManager().c();
        //更换头像
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(savePath),
                fragment.avatarView);
    }


}
