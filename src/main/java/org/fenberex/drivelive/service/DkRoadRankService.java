/*
 * Runs the road-condition service: from the start or bind intent it sets up the speech engine and
 * the road-rank ad client, and in onCreate it takes location fixes from the location manager or
 * from a GPS replayer. dispatchLocation, recordLocation and checkEdog post a fix on EventBus and
 * to the ad client, keep a ten-fix speed window, and look up and announce speed cameras. Callbacks
 * from the ad client are cached or reposted on EventBus and, for some text types, spoken. Speaking
 * first takes transient audio focus, which is given back when the player reports end or an error.
 * onDestroy reverses the setup done in onCreate and by the config step.
 */
package org.fenberex.drivelive.service;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.RenveNia.EdogSearchUtils;
import com.RenveNia.EdogWarningText;
import com.RenveNia.WmEdog;
import com.RenveNia.WmGpsInfo;
import com.RenveNia.WmSearchResult;
import com.welberix.library.LogUtil;
import com.welberix.roadrank.io.RoadRankInfo;
import com.welberix.roadrankad.io.OnAdCubeListener;
import com.welberix.roadrankad.io.OnRoadRankAdListener;
import com.welberix.roadrankad.io.RoadRankAd;
import com.sinovoice.hcicloudsdk.player.TTSCommonPlayer;
import com.sinovoice.hcicloudsdk.player.TTSPlayerListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.LinkedList;

import org.fenberex.drivelive.broadcastreceiver.DkReceiver;
import org.fenberex.drivelive.net.LifecycleListener;
import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.drivelive.util.ApkInstaller;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.roadrank.GpsReplayer;
import org.fenberex.speech.tts.SynthesizerEngine;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DkRoadRankService extends Service implements OnRoadRankAdListener {

    LogUtil logger = new LogUtil("lyb");
    private Context appContext;

    /**
     * The action string is the receiver's class name, so sendTtsEnable and
     * registerTtsEnableReceiver agree on it without a separate constant.
     */
    public static final String ttsEnableAction = TtsEnableReceiver.class.getName();
    private TtsEnableReceiver ttsEnableReceiver;
    private AudioManager audioManager;
    private RoadRankAudioFocusListener audioFocusListener;

    SynthesizerEngine ttsEngine;
    /**
     * Set together with ttsEngine in applyIntentConfig; speak checks both before using the engine.
     */
    private boolean engineReady = false;
    /**
     * Gates speaking of type 6 road-rank texts; applyIntentConfig sets it from the openDebug
     * extra.
     */
    private boolean adSpeechEnabled = false;
    private boolean logEnabled = false;

    /**
     * Current playback kind: set to 0 before speaking road-rank texts and back to 2 when the
     * player ends or fails.
     */
    @TtsPlayType
    private int ttsPlayType = 2;

    /**
     * Sliding window of at most ten recent fixes, oldest first, used for the average speed.
     */
    private LinkedList<Location> speedSamples = new LinkedList<>();
    private Location lastKnownLocation;
    Location lastLocation;
    private LocationManager locationManager;
    private RoadRankAd roadRankAd;
    private RoadRankInfo roadRankInfo;

    boolean ttsEnabled;

    private Handler handler = new Handler();
    private WmSearchResult searchResult;
    /**
     * True while a type 2 speed-camera alert is active; blocks repeated type 2 announcements until
     * a type 1 or type 3 result clears it.
     */
    boolean edogAlerting = false;

    private LifecycleListener recorderListener = new RoadRankCallbackImpl(this);
    /**
     * Static, so it outlives a service instance; onCreate resets it to null.
     */
    static TTSCommonPlayer.PlayerEvent lastPlayerEvent;

    TtsSpeechState ttsSpeechState = new TtsSpeechState();


    /**
     * Broadcasts the TTS switch to TtsEnableReceiver: 1 turns speaking of road-rank texts on, 2
     * turns it off, other values are only logged.
     */
    public static void sendTtsEnable(Context context, int isTtsEnable) {
        DkLogUtil.error("send ttsEnable = " + isTtsEnable);
        Intent intent = new Intent();
        intent.setAction(ttsEnableAction);
        intent.putExtra("key_tts_enable", isTtsEnable);
        context.sendBroadcast(intent);
    }

    /**
     * Does nothing when the intent or its extras are null. The engine and the ad client are each
     * built once; later intents only update the debug, log and ad-speech flags.
     */
    private void applyIntentConfig(Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Speed defaults to 9; zero, negative or NaN makes the check below throw before
                // anything is built.
                float speechSpeed = intent.getFloatExtra("speechSpeed", 9);
                boolean openLog = intent.getBooleanExtra("openLog", false);
                boolean openDebug = intent.getBooleanExtra("openDebug", false);
                if (!(speechSpeed > 0)) throw new IllegalArgumentException("speechSpeed 小于0");

                if (ttsEngine == null) {
                    ttsEngine = new SynthesizerEngine(appContext, speechSpeed, ttsPlayerListener, openDebug);
                    engineReady = true;
                } else {
                    SynthesizerEngine.setDebugMode(openDebug);
                }
                setLogEnabled(openLog);
                setAdSpeechEnabled(openDebug);

                String accountID = intent.getStringExtra("accountID");
                String appKey = intent.getStringExtra("appKey");
                String secret = intent.getStringExtra("secret");
                // The ad client needs all three credentials non-empty and is created only once;
                // the account id comes from stored OAuth data, falling back to a default id when
                // empty.
                if (roadRankAd == null && !TextUtils.isEmpty(accountID) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(secret)) {
                    String accountUUID = OauthStore.getInstance(this).getOauth().getAccountID();
                    if (TextUtils.isEmpty(accountUUID)) {
                        accountUUID = ApkInstaller.getDefaultAccountId(this);
                    }
                    roadRankAd = new RoadRankAd(appContext, appKey, secret, accountUUID, DkRoadRankService.this, openLog, openDebug);
                    roadRankAd.setRoadRankType(3);
                    roadRankAd.setGpsEnable(true);
                    roadRankAd.setOnAdCubeListener(adCubeListener);
                    startRoadRankAd();
                }
            }
        }
    }


    /**
     * 是否处于回放模式
     */
    private static boolean roadRankMode = false;

    @TtsPlayType
    public int getTtsPlayType() {
        return ttsPlayType;
    }

    public void startRoadRankAd() {
        if (roadRankAd != null) roadRankAd.start();
    }

    public RoadRankAd getRoadRankAd() {
        return roadRankAd;
    }

    public void setTtsPlayType(@TtsPlayType int play_type) {
        DkLogUtil.info("tts_play_type -> " + play_type);
        ttsPlayType = play_type;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        logger.setLogFlag(logEnabled);
    }

    public void setAdSpeechEnabled(boolean adSpeechEnabled) {
        this.adSpeechEnabled = adSpeechEnabled;
    }


    public Location getLastLocation() {
        return lastLocation;
    }


    /**
     * Posts a RoadRankState only when the window holds exactly ten fixes and their average exceeds
     * 10 km/h. Location speeds are m/s, converted with 3.6; ten fixes at 5 m/s give 18 km/h each,
     * average 18, so an event is posted, while ten at 2.5 m/s average 9 and post nothing.
     */
    private void postSpeedEvent(RoadRankInfo info) {
        LinkedList<Location> locations = speedSamples;
        int size = locations.size();

        if (size == 10) {
            float total_speed = 0;
            for (Location item : locations) {
                double speed_kph = item.getSpeed() * 3.6;
                total_speed = (float) (speed_kph + total_speed);
            }
            float average_speed = total_speed / size;

            if (average_speed > 10) {
                RoadRankState holder = new RoadRankState();
                holder.info = info;
                holder.speed = average_speed;
                // A copy, so later trimming by recordLocation does not change the posted list.
                holder.locations = new ArrayList<>(speedSamples);
                EventBus.getDefault().post(holder);
            }
        }
    }

    /**
     * 记录最近10秒的位置信息
     * 加上路况统计信息
     */
    void recordLocation(Location location) {
        LinkedList<Location> locations = speedSamples;
        int size = locations.size();

        // Trims from the front until at most nine remain, so after the append the window holds at
        // most ten; a full window drops exactly its oldest fix.
        while (size >= 10) {
            locations.pollFirst();
            size = locations.size();
        }
        locations.offerLast(location);
        // No speed event is posted until onGetRoadRankInfo has stored road-rank info.
        RoadRankInfo info = getRoadRankInfo();
        if (info != null) {
            postSpeedEvent(info);
        }
    }

    private OnAdCubeListener adCubeListener = new AdCubeListener(this);

    public RoadRankInfo getRoadRankInfo() {
        return roadRankInfo;
    }

    public WmSearchResult getSearchResult() {
        return searchResult;
    }

    /**
     * Releases audio focus and resets the play type to 2 when playback ends or fails; other events
     * are only logged, so focus stays held while speaking.
     */
    void onPlayerEvent(TTSCommonPlayer.PlayerEvent event) {
        logger.i("playerEvent -> " + event);
        switch (event) {
            case PLAYER_EVENT_ENGINE_ERROR:
            case PLAYER_EVENT_DEVICE_ERROR:
            case PLAYER_EVENT_END:
                abandonAudioFocus();
                setTtsPlayType(2);
                break;
            default:
                break;
        }
    }

    private TTSPlayerListener ttsPlayerListener = new PlayerEventListener(this);


    void logMessage(String msg) {
        DkLogUtil.info(msg);
    }

    /**
     * 根据位置查询电子狗信息并播报
     */
    final void checkEdog(Location location) {
        // Null locations are ignored. Only a search type of 0 fetches and posts a result; any
        // other type leaves result null and nothing is announced.
        if (location != null) {
            WmGpsInfo gpsInfo = EdogSearchUtils.toGpsInfo(location);
            DkLogUtil.info("wmGpsInfo -> " + JsonUtils.getGson().toJson(gpsInfo));
            int searchType = EdogSearchUtils.searchEdog(gpsInfo);
            DkLogUtil.info("searchType -> " + searchType);
            WmSearchResult result = null;
            if (searchType == 0) {
                result = EdogSearchUtils.getSearchResult();
                searchResult = result;
                EventBus.getDefault().post(result);
            }
            if (result != null) {
                DkLogUtil.info("searchResult -> " + JsonUtils.getGson().toJson(result));
                StringBuffer buffer = new StringBuffer();
                int type = result.getType();
                DkLogUtil.info("edogType -> " + type);
                // Type 1 announces distance, camera kind and, if positive, the limit; it clears
                // any active alert and cancels the pending timeout.
                if (type == 1) {
                    if (edogAlerting) {
                        edogAlerting = false;
                    }
                    handler.removeCallbacks(edogTimeoutRunnable);
                    String edog = EdogWarningText.getWarningTextWithoutPrefix(result.getPortType());
                    DkLogUtil.info("edog -> " + edog);
                    buffer.append("前方").append(result.getPortDistance()).append("米").append(edog);
                    if (result.getPortSpeed() > 0) {
                        buffer.append("，限速").append(result.getPortSpeed());
                    }
                } else if (type == 2) {
                    // Type 2 returns early while an alert is active; otherwise it marks an alert,
                    // schedules the timeout 10000 ms later, and adds text only when a positive
                    // limit is exceeded, e.g. limit 60 and GPS speed 72 give an over-speed message
                    // with both numbers.
                    if (edogAlerting) {
                        return;
                    }
                    edogAlerting = true;
                    handler.postDelayed(edogTimeoutRunnable, 10000L);
                    if (result.getPortSpeed() > 0 && gpsInfo.getSpeed() > result.getPortSpeed()) {
                        buffer.append("已超速，限速").append(result.getPortSpeed())
                                .append("，当前车速").append(gpsInfo.getSpeed());
                    }
                } else if (type == 3) {
                    // Type 3 clears the alert, cancels the timeout and announces that the point
                    // was passed.
                    if (edogAlerting) {
                        edogAlerting = false;
                    }
                    handler.removeCallbacks(edogTimeoutRunnable);
                    buffer.append("已通过");
                }
                DkLogUtil.info("edogInfo -> " + buffer.toString());
                // The text is spoken from a subscription on the RxJava io scheduler, not on the
                // caller's thread.
                Observable.create(new EdogSpeechOnSubscribe(this, buffer))
                        .subscribeOn(Schedulers.io())
                        .subscribe();
            }
        }
    }

    /**
     * Posts the fix on EventBus and, once the ad client exists, forwards it there too.
     */
    public void dispatchLocation(Location location) {
        EventBus.getDefault().post(location);
        if (roadRankAd != null) {
            roadRankAd.locationChanged(location);
        }
    }


    /**
     * Registered in onCreate and unregistered in onDestroy, so the caller keeps the returned
     * receiver for that.
     */
    public TtsEnableReceiver registerTtsEnableReceiver() {
        TtsEnableReceiver receiver = new TtsEnableReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ttsEnableAction);
        registerReceiver(receiver, filter);
        return receiver;
    }

    /**
     * Requests transient, duckable focus on the music stream first. If focus is denied nothing is
     * spoken; if granted but the engine is not ready, focus is given back at once; otherwise it
     * stays held until onPlayerEvent sees end or error.
     */
    public void speak(String msg) {
        if (audioFocusListener == null) {
            audioFocusListener = new RoadRankAudioFocusListener(DkRoadRankService.this);
        }
        AudioManager audioManager = getAudioManager();
        int request = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);

        if (request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (engineReady && ttsEngine != null) {
                DkLogUtil.info("speech -> " + msg);
                ttsEngine.speak(msg);
            } else {
                abandonAudioFocus();
            }
        }
    }

    /**
     * Clearing the listener lets the next speak create a fresh one; with no listener this does
     * nothing.
     */
    private void abandonAudioFocus() {
        if (audioFocusListener != null) {
            getAudioManager().abandonAudioFocus(audioFocusListener);
            audioFocusListener = null;
        }
    }

    public AudioManager getAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        return audioManager;
    }

    /**
     * Used by initGps to pick, through getBestProvider, an enabled provider that can report speed,
     * bearing and altitude.
     */
    private Criteria createCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE); //高精度
        criteria.setSpeedRequired(true); //速度
        criteria.setCostAllowed(false); //费用
        criteria.setBearingRequired(true); //方向
        criteria.setAltitudeRequired(true); //海拔
        criteria.setPowerRequirement(Criteria.POWER_LOW); //低电耗
        return criteria;
    }

    /**
     * Returns early with a log line when no enabled provider matches; a NullPointerException is
     * caught and only logged.
     */
    private void initGps() {
        try {
            locationManager = (LocationManager) appContext
                    .getSystemService(LOCATION_SERVICE);
            Criteria criteria = createCriteria();
            String locationProvider = locationManager.getBestProvider(criteria, true);
            if (locationProvider == null) {
                logMessage("initGps() error:没有定位");
                return;
            }
            //获取Location
            if (
                    ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED
                            ||
                            ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                    == PackageManager.PERMISSION_GRANTED) {  //动态检测的时候
                // With either location permission, stores the last known fix and asks for updates
                // every 1000 ms with no minimum distance; without permission no updates are
                // requested and nothing is logged.
                lastKnownLocation = locationManager
                        .getLastKnownLocation(locationProvider);
                // 监视地理位置变化
                locationManager.requestLocationUpdates(locationProvider,
                        1000, 0, locationListener);
            }

        } catch (NullPointerException e) {
            logMessage("initGps() error:" + e.toString());
        }
    }

    LocationListener locationListener = new GpsLocationListener(this);

    private Runnable edogTimeoutRunnable = new ResetFlagRunnable(this);

    /**
     * Tries the speed-camera data init up to three times and stops at the first result of 0; after
     * three failures the service carries on.
     */
    private void initEdog() {
        for (int i = 0; i < 3; i++) {
            int flag = WmEdog.initEdog(WmEdog.edogDataPath, WmEdog.updateDataPath, WmEdog.userDataPath);
            DkLogUtil.info("initEdog ->" + flag);
            if (flag == 0) {
                break;
            }
        }
    }

    /**
     * Binding and starting both apply the intent's config, so either path can set up the engine
     * and the ad client.
     */
    @Override
    public IBinder onBind(Intent intent) {
        applyIntentConfig(intent);
        return new RoadRankBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        applyIntentConfig(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Static state may remain from an earlier instance, so it is reset here; ttsEnabled stays
        // off until a broadcast of 1 arrives.
        lastPlayerEvent = null;
        ttsEnabled = false;
        ttsEnableReceiver = registerTtsEnableReceiver();
        speedSamples.clear();
        initEdog();
        // roadRankMode is a static flag that starts false; when true, fixes come from GpsReplayer
        // through LocationActionCallback instead of the location manager.
        if (!roadRankMode) {
            initGps();
        } else {
            GpsReplayer.startReplay(this, new LocationActionCallback(this));
        }
        DkRecorderService.addCallback(recorderListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released on an io thread so teardown does not wait for it; location
        // updates are removed only under the same permission check used when requesting them.
        Observable.create(new ReleasePlayerOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .subscribe();
        if (ActivityCompat.checkSelfPermission(DkRoadRankService.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(DkRoadRankService.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (locationManager != null)
                locationManager.removeUpdates(locationListener);
        }

        if (roadRankAd != null) {
            roadRankAd.destroy();
            roadRankAd = null;
        }

        if (roadRankMode) {
            GpsReplayer.stopReplay();
        }

        WmEdog.quitEdog();
        DkRecorderService.removeCallback(recorderListener);
        abandonAudioFocus();
        speedSamples.clear();
        // Service command 2 goes to DkReceiver once everything else is released.
        DkReceiver.sendServiceCommand(getContext(), 2);
        unregisterReceiver(ttsEnableReceiver);
    }

    final Context getContext() {
        return this.appContext;
    }

    /**
     * Caches the latest info, which recordLocation needs before posting speed events, and reposts
     * it on EventBus.
     */
    @Override
    public void onGetRoadRankInfo(RoadRankInfo info) {
        roadRankInfo = info;
        EventBus.getDefault().post(info);
    }

    @Override
    public void onGetRoadRankTxt(int type, String txt) {

    }

    /**
     * Every text is posted as a RoadRankText. Type 6 is spoken only when ad speech is on; types 2,
     * 3 and 4 are spoken when the TTS switch is on, with play type set to 0 first, and for them a
     * non-null street name is reported to the ad client with read code 2.
     */
    @Override
    public void onGetRoadRankTxt(int type, String streetName, String portType, String txt) {
        EventBus.getDefault().post(new RoadRankText(type, streetName, txt));

        if (6 == type) {
            if (true == adSpeechEnabled) {
                speak(txt);
            }
        }
        if (4 == type || 3 == type || 2 == type) {
            if (ttsEnabled) {
                setTtsPlayType(0);
                speak(txt);
            }
            if (streetName != null) {
                roadRankAd.adReadCb(streetName, portType, 2);
            }
        }
    }


    /**
     * Reposts the raw response on EventBus, so any String subscriber receives it.
     */
    @Override
    public void onGetJsonString(String jsonString) {
        DkLogUtil.info("rsp url: roadrank \r\n" + "response: " + jsonString);
        EventBus.getDefault().post(jsonString);
    }

    /**
     * Marks int values used as the play type; this class assigns only 0 and 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TtsPlayType {
    }

    public static class TtsEnableReceiver extends BroadcastReceiver {

        final DkRoadRankService service;

        public TtsEnableReceiver(DkRoadRankService service) {
            this.service = service;
        }

        /**
         * 1 enables and 2 disables speaking; any other value, including the default 0 for a
         * missing extra, leaves the flag unchanged.
         */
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
}
