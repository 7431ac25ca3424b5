package org.fenberex.drivelive.ui.fragment.sicong;

import org.fenberex.drivelive.ui.widget.view.sicong.DkWheelView;

/**
 * 换台：在后台线程里请求录音（不满足条件时提示音要占用 3 秒）
 */
class WheelChangeListener implements DkWheelView.OnWheelChangeListener {
    final DkChannelFragment fragment;

    WheelChangeListener(DkChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWheelChanged(int position, Object item) {
        if (fragment.getActivity() != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fragment.slideToNextChannel();
                }
            }).start();
        }
    }
}
