package org.fenberex.drivelive.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.fenberex.drivelive.util.DkLogUtil;

public class DkRoadRankService$TtsEnableReceiver extends BroadcastReceiver {

    final DkRoadRankService service;

    public DkRoadRankService$TtsEnableReceiver(DkRoadRankService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int isTtsEnable = intent.getIntExtra("key_tts_enable", 0);
        if (isTtsEnable == 1) {
            service.ttsEnabled = true;
        } else if (isTtsEnable == 2) {
            service.ttsEnabled = false;
        }
        DkLogUtil.error("receive isTtsEnable = " + isTtsEnable);
    }

}
