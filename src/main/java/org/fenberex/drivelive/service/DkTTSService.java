/*
 * Hosts a speech engine for broadcast-driven speech requests: onCreate builds it through
 * SpeechManager and registers one receiver for seven speech actions plus stop and status actions,
 * and onDestroy unregisters that receiver before stopping playback on an io thread. The engine,
 * the current tag and the request code are static, so other code reads and sets them through
 * static methods; binding returns null.
 */
package org.fenberex.drivelive.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.sinovoice.hcicloudsdk.player.TTSCommonPlayer;
import com.sinovoice.hcicloudsdk.player.TTSPlayerListener;

import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.speech.SpeechManager;
import org.fenberex.speech.tts.SynthesizerEngine;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DkTTSService extends Service {

    private Context appContext;

    private boolean active = false;

    boolean stopRequested = false;

    private int speechSpeed = 9;

    int playState;
    private static int requestCode;
    final private int noCode = -1;
    int pendingCode;

    /**
     * Static and replaced on each onCreate; getEngineState returns -1 while it is null.
     */
    static SynthesizerEngine ttsEngine;

    public static int getEngineState() {
        return ttsEngine != null ? ttsEngine.getState() : -1;
    }

    private void setPlayState(int playState) {
        this.playState = playState;
    }

    private boolean enabled = true;

    static String ttsTag;

    public static void setTtsTag(String tag) {
        ttsTag = tag;
    }

    /**
     * The broadcast carries the last request code stored by setTtsTagAndCode or speak.
     */
    public static void sendStopBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("action_tts_on_stop");
        intent.putExtra("param_tts_request_code", requestCode);
        context.sendBroadcast(intent);
    }


    public static void setTtsTagAndCode(String tag, int code) {
        ttsTag = tag;
        requestCode = code;
    }

    /**
     * Only records the tag and request code; it does not start playback itself.
     */
    public static void speak(String tag, int code) {
        setTtsTagAndCode(tag, code);
    }

    /** The level now speaking, -1 when none. */
    void ttsLevel(int level) {
        setPlayState(level);
    }


    /**
     * Does nothing while no engine exists.
     */
    final void stopEngine() {
        if (ttsEngine != null) {
            ttsEngine.stop();
        }
    }

    private TTSPlayerListener playerListener = new TtsPlayerListener(this);

    static TTSCommonPlayer.PlayerEvent lastPlayerEvent;

    Handler handler = new TtsLevelHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Resets static state left by any earlier instance before a new engine is built.
        ttsTag = "";
        playState = -1;
        lastPlayerEvent = null;
        stopRequested = false;
        appContext = getApplicationContext();
        ttsEngine = SpeechManager.getPlayer(appContext, speechSpeed, playerListener, false);

        registerTtsReceivers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is removed first so no command arrives while the stop subscription runs.
        unregisterReceiver(commandReceiver);
        Observable.create(new TtsStopSubscriber(this))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }


    private TtsCommandReceiver commandReceiver;

    private void registerTtsReceivers() {
        DkLogUtil.error("init register");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("tts_homepage_voice_ask");
        intentFilter.addAction("tts_search_roadpath");
        intentFilter.addAction("tts_search_roadsection");
        intentFilter.addAction("tts_ele_dog");
        intentFilter.addAction("tts_condition");
        intentFilter.addAction("tts_single_single_word");
        intentFilter.addAction("tts_single_words");

        // Besides the seven speech-request actions, the same receiver handles stop and status
        // requests.
        intentFilter.addAction("android.intent.action.ACTION_DK_TTS_STOP");
        intentFilter.addAction("android.intent.action.ACTION_DK_TTS_STATUS");

        commandReceiver = new TtsCommandReceiver(this);
        registerReceiver(commandReceiver, intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

}
