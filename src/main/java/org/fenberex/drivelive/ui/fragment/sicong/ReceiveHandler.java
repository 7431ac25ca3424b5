package org.fenberex.drivelive.ui.fragment.sicong;

import android.location.Location;
import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 1 显示发送者（昵称、距离、头像）并转向发送者方向；2 转向动画；0x21 点赞、0x22 贬低发送者
 */
class ReceiveHandler extends Handler {
    final DkReceiveFragment fragment;

    ReceiveHandler(DkReceiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                float[] result = new float[2];
                Location.distanceBetween(fragment.mLat, fragment.mLon, fragment.senderLat, fragment.senderLon, result);
                fragment.direction = result[1];
                fragment.nearBy_name.setText(String.format("%s  %.1fkm", fragment.senderNick, result[0] / 1000));
                if (ImageLoader.getInstance().isInited() && fragment.senderHead != null) {
                    ImageLoader.getInstance().displayImage(fragment.senderHead, fragment.nearBy_head);
                }
                sendEmptyMessage(2);
                break;
            case 2:
                fragment.initAnimantion(fragment.direction);
                break;
            case 0x21:
                fragment.fenbeRexPosition(1, fragment.senderID);
                break;
            case 0x22:
                fragment.fenbeRexPosition(2, fragment.senderID);
                break;
            default:
                break;
        }
    }
}
