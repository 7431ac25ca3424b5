package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;

import rx.functions.Action1;

import org.fenberex.drivelive.ui.widget.image.DisplayOptionsProvider;

/**
 * Puts each fetched head picture into the next free traveller slot.
 */
class AvatarImageSetter implements Action1<String> {

    final DkRoadRankMainActivity activity;
    final LinkedList<ImageView> imageViews;

    AvatarImageSetter(DkRoadRankMainActivity activity, LinkedList<ImageView> imageViews) {
        this.activity = activity;
        this.imageViews = imageViews;
    }

    @Override
    public void call(String url) {
        ImageView imageView = imageViews.poll();
        if (imageView != null) {
            ImageLoader.getInstance().displayImage(url, imageView, DisplayOptionsProvider.getOptions());
        }
    }
}
