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
        // Popped at once, so the page's view (and its reload of the account) is back before the
        // picked head is shown and uploaded; the upload's URL then replaces the reloaded one.
        fragment.getFragmentManager().popBackStackImmediate();
        //更换头像
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(savePath),
                fragment.headImage);
        fragment.uploadHeadImage();
    }


}
