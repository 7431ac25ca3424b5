/*
 * Turns TTS command broadcasts into handler messages for DkTTSService. Five request actions map to
 * what codes 0 to 4, which TtsLevelHandler compares against the current play state, and the stop
 * action stops the engine directly.
 */
package org.fenberex.drivelive.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.umeng.socialize.utils.Log;

/**
 * 接收外部指令，进行优先级申请
 */
class TtsCommandReceiver extends BroadcastReceiver {
    final DkTTSService ttsService;

    TtsCommandReceiver(DkTTSService ttsService) {
        this.ttsService = ttsService;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        final String action = intent.getAction();
        // A new Message is built for each broadcast, since a Message already queued cannot be sent
        // again.
        final Message message = new Message();
        Log.e("ttsLeve l re", ttsService.playState + " " + intent.getAction());
        // Actions with no case leave the message unsent.
        switch (action) {
            case "tts_homepage_voice_ask": {
                message.what = 0;
                ttsService.handler.sendMessage(message);
                break;
            }

            case "tts_search_roadpath": {
                message.what = 1;
                ttsService.handler.sendMessage(message);
                break;
            }

            case "tts_search_roadsection": {
                message.what = 2;
                ttsService.handler.sendMessage(message);
                break;
            }

            case "tts_ele_dog": {
                message.what = 3;
                ttsService.handler.sendMessage(message);
                break;
            }

            case "tts_condition": {
                message.what = 4;
                ttsService.handler.sendMessage(message);
                break;
            }

            // The stop action does not go through the priority handler; it takes effect at once.
            case "android.intent.action.ACTION_DK_TTS_STOP": {
                ttsService.stopEngine();
                break;
            }
        }
    }
}
