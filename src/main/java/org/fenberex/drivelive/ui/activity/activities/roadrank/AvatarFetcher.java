package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

import rx.functions.Func1;

import org.fenberex.drivelive.ui.widget.image.DisplayOptionsProvider;

/**
 * Downloads a head picture into the image cache (on the io scheduler) and passes its URL on.
 */
class AvatarFetcher implements Func1<String, String> {

    final DkRoadRankMainActivity activity;

    AvatarFetcher(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call(String url) {
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(url, DisplayOptionsProvider.getOptions());
        if (bitmap == null) {
            throw new IllegalStateException("头像下载失败");
        }
        return url;
    }
}
