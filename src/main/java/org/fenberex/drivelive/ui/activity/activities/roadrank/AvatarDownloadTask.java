package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.drivelive.ui.widget.image.DisplayOptionsProvider;

/**
 * Runs first on its own thread, where it downloads the head picture, then again on the UI thread,
 * where it shows it.
 */
class AvatarDownloadTask implements Runnable {

    final DkRoadRankMainActivity activity;
    final ImageView imageView;
    final String url;
    private Bitmap bitmap;

    AvatarDownloadTask(DkRoadRankMainActivity activity, ImageView imageView, String url) {
        this.activity = activity;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void run() {
        if (bitmap == null) {
            bitmap = ImageLoader.getInstance().loadImageSync(ServerSetting.resolve(url), DisplayOptionsProvider.getOptions());
            if (bitmap != null) {
                activity.runOnUiThread(this);
            }
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }
}
