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
        // Popped at once, so the page's view is back before the picked head is shown and uploaded;
        // its reload of the account answers later and, with headPicked set, leaves the head alone.
        fragment.headPicked = true;
        fragment.getFragmentManager().popBackStackImmediate();
        //更换头像
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(savePath),
                fragment.headImage);
        fragment.uploadHeadImage();
    }


}
