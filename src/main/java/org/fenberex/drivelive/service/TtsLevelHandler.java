/*
 * Decides which TTS request plays by priority. A code at least equal to the current playState
 * stops and releases the engine and runs that code at once, while a lower code is held until
 * playback ends by setting stopRequested.
 */
package org.fenberex.drivelive.service;

import android.os.Handler;
import android.os.Message;

import com.umeng.socialize.utils.Log;

/**
 * Tts引擎优先级核心处理
 */
class TtsLevelHandler extends Handler {
    final DkTTSService ttsService;

    TtsLevelHandler(DkTTSService ttsService) {
        this.ttsService = ttsService;
    }

    @Override
    public void handleMessage(final Message msg) {
        // -3 and -2 are control codes that keep the previous pending code, so for example pending
        // 2 followed by -3 compares 2 against playState again.
        if (msg.what != -3 && msg.what != -2) {
            ttsService.pendingCode = msg.what;
        }
        Log.e("level : ttsLevel", ttsService.pendingCode + "  " + ttsService.playState);
        if (ttsService.pendingCode >= ttsService.playState) {
            ttsService.stopRequested = false;
            // 放掉当前播放的
            ttsService.stopEngine();
            // 释放当前占用
            DkTTSService.ttsEngine.release(DkTTSService.ttsTag);
            // 执行更高优先级的命令
            ttsService.ttsLevel(ttsService.pendingCode);

        } else {
            // -3 is never deferred; in this branch it only stops the current playback.
            if (msg.what != -3) {
                ttsService.stopRequested = true;
            }
            switch (msg.what) {
                case -3: {
                    ttsService.stopEngine();
                    break;
                }
            }
        }
        // The 500 ms sleep blocks this handler's thread, spacing out queued requests.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
