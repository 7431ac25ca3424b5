package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;

import org.fenberex.callback.AdCallback;
import org.fenberex.drivelive.ui.widget.image.DisplayOptionsProvider;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.model.AdResponse;

/**
 * An empty traveller slot shows the ad that the ad server gives for the current location; the ad
 * content body is the image URL.
 */
class AvatarLoadCallback implements AdCallback {

    final DkRoadRankMainActivity activity;
    final LinkedList<ImageView> imageViews;
    final int index;

    AvatarLoadCallback(DkRoadRankMainActivity activity, LinkedList<ImageView> imageViews, int index) {
        this.activity = activity;
        this.imageViews = imageViews;
        this.index = index;
    }

    @Override
    public void onSuccess(AdResponse response) {
        if (response != null && response.getContent() != null) {
            ImageLoader.getInstance().displayImage(response.getContent().getBody(), imageViews.get(index),
                    DisplayOptionsProvider.getOptions());
        }
    }

    @Override
    public void onFailure(String code, String error) {
        DkLogUtil.error("ad for traveller " + index + ": " + code + " " + error);
    }
}
