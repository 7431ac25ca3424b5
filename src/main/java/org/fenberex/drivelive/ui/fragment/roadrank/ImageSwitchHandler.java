/*
 * Runs the congestion picture rotation on the handler's looper. Message 9 ends the rotation: the
 * counter is reset, the memory cache is cleared, the speed meter is shown and the timer is
 * stopped. Message 10 shows the empty image and posts 9 two seconds later. Other messages carrying
 * an object, posted by ImageSwitchTask, show entry count-1 of rttpicImg; once count passes the
 * list size, the list is cleared and the rotation ends as it does for 9.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.fenberex.drivelive.R;

class ImageSwitchHandler extends Handler {
    final DkRoadRankFragment fragment;

    ImageSwitchHandler(DkRoadRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 9) {
            fragment.count = 0;//计数器置0
            fragment.isFalse = true;//定时器开关位复位
            ImageLoader.getInstance().clearMemoryCache();
            fragment.fuelMeterRelative.setVisibility(View.VISIBLE);
            fragment.trafficRelative.setVisibility(View.GONE);
            fragment.stopTimer();
        }
        if (msg.what == 10) {
            fragment.congestionImage.setImageResource(R.drawable.img_refrsh_empty);
            fragment.imageSwitchHandler.sendEmptyMessageDelayed(9, 2000);
        } else if (msg.obj != null) {
            Integer.valueOf(msg.obj.toString());
            if (fragment.rttpicImg == null)
                return;
            if (fragment.count > fragment.rttpicImg.size()) {
                fragment.count = 0;//计数器置0
                fragment.isFalse = true;//定时器开关位复位
                fragment.rttpicImg.clear();
                ImageLoader.getInstance().clearMemoryCache();
                fragment.fuelMeterRelative.setVisibility(View.VISIBLE);
                fragment.trafficRelative.setVisibility(View.GONE);
                fragment.stopTimer();
            }

            int index = fragment.count;
            // count is 1-based: with 3 URLs, counts 1 to 3 show entries 0 to 2, while count 4
            // triggers the reset above and, at 0, shows nothing.
            if (index > 0 && index <= fragment.rttpicImg.size()) {
                ImageLoader.getInstance()
                        .displayImage(fragment.rttpicImg.get(index - 1), fragment.congestionImage, fragment.displayImageOptions);
            }

        }
    }
}
