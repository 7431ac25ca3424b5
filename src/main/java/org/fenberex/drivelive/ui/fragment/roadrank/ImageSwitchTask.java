/*
 * On each timer tick it increments the fragment's count on the timer thread and posts the new
 * value to imageSwitchHandler, which shows the matching picture.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import java.util.TimerTask;

class ImageSwitchTask extends TimerTask {
    final DkRoadRankFragment fragment;

    ImageSwitchTask(DkRoadRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.count++;
        fragment.imageSwitchHandler.sendMessage(fragment.imageSwitchHandler.obtainMessage(0, fragment.count));

    }
}
