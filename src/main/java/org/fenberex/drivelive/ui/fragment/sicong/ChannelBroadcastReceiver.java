package org.fenberex.drivelive.ui.fragment.sicong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.fenberex.drivelive.data.response.sicong.DkRspChannelList;
import org.fenberex.drivelive.data.response.sicong.DkRspChannnelGroup;
import org.fenberex.drivelive.ui.widget.data.DkWheelData;
import org.fenberex.drivelive.util.JsonUtils;

/**
 * 频道列表或单个频道更新时刷新调频滚轮；追踪（byTrace）和好友（trace）更新人数与头像
 */
class ChannelBroadcastReceiver extends BroadcastReceiver {
    final DkChannelFragment fragment;

    ChannelBroadcastReceiver(DkChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("updateChannelList".equals(action)) {
            DkRspChannnelGroup group = JsonUtils.fromJsonSafe(intent.getStringExtra("updateChannelList"), DkRspChannnelGroup.class);
            if (group != null && group.getChannelList() != null && !group.getChannelList().isEmpty()) {
                ArrayList<DkWheelData> list = new ArrayList<>();
                for (DkRspChannelList channel : group.getChannelList()) {
                    list.add(toWheelData(channel, new DkWheelData()));
                }
                DkChannelFragment.wheelDataList = list;
                fragment.wheelView.setData(list);
            }
        } else if ("updateChannel".equals(action)) {
            DkRspChannelList channel = JsonUtils.fromJsonSafe(intent.getStringExtra("updateChannel"), DkRspChannelList.class);
            if (channel != null && channel.getChannelID() != null) {
                DkWheelData found = null;
                for (DkWheelData data : DkChannelFragment.wheelDataList) {
                    // a default entry (channel id 0) is matched by its name
                    if (String.valueOf(data.getChannelid()).equals(channel.getChannelID())
                            || (data.getChannelid() == 0 && channel.getChannelName().equals(data.getName()))) {
                        found = data;
                    }
                }
                if (found == null) {
                    DkChannelFragment.wheelDataList.add(found = new DkWheelData());
                }
                toWheelData(channel, found);
                fragment.wheelView.setData(DkChannelFragment.wheelDataList);
            }
        } else if ("byTrace".equals(action)) {
            fragment.tvTrackCount.setText(String.valueOf(intent.getIntExtra("byNumber", 0)));
            showAvatar(intent.getStringExtra("byImageUrl"));
        } else if ("trace".equals(action)) {
            fragment.tvFriendsCount.setText(String.valueOf(intent.getIntExtra("earchNumber", 0)));
            showAvatar(intent.getStringExtra("earchImageUrl"));
        }
    }

    private void showAvatar(String url) {
        if (url != null && ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(url, fragment.avatarView, fragment.imageLoadingListener);
        }
    }

    private static DkWheelData toWheelData(DkRspChannelList channel, DkWheelData data) {
        data.setChannelid(Integer.parseInt(channel.getChannelID()));
        data.setId(channel.getUserNum());
        data.setTextcolor(2131493004);
        data.setResouce(2131493004);
        data.setName(channel.getChannelName());
        if (channel.getChannelInfo() != null) {
            data.setChannelType(channel.getChannelInfo().getShowType());
        }
        return data;
    }
}
