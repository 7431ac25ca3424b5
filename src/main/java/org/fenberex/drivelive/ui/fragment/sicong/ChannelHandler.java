package org.fenberex.drivelive.ui.fragment.sicong;

import android.os.Handler;
import android.os.Message;

import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;

/**
 * 134 交给语聊页面开始录音；106/107 显示追踪人数和好友人数
 */
class ChannelHandler extends Handler {
    final DkChannelFragment fragment;

    ChannelHandler(DkChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 134:
                DkSiCongActivity.sendEmptyMessage(134);
                break;
            case 106:
                fragment.tvTrackCount.setText(String.valueOf(fragment.trackNumber));
                break;
            case 107:
                fragment.tvFriendsCount.setText(String.valueOf(fragment.friendsNumber));
                break;
            default:
                break;
        }
    }
}
