/*
 * Runs the road rank screen: it shows city, road and count data pushed over EventBus, swaps
 * right-hand fragments through RoadRankFragmentManager, and turns typed or spoken text into road
 * searches. searchRoad speaks a notice, runs SearchOnSubscribe on the io scheduler and hands
 * results to SearchSubscriber on the main thread. mTimeLastOperate is the shared idle clock:
 * onClick, TTS stop and onResume refresh it, and checkForGotoRoadRank tests it against 10 s when a
 * RoadRankState arrives. The voice button plays a theme sound with an 8 s countdown and stops
 * recognition; toAnotherActivity reverses that.
 */
package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.roadrank.io.RoadRankInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.data.response.sicong.DkRspChannnelGroup;
import org.fenberex.drivelive.net.StringIntListener;
import org.fenberex.drivelive.service.DkAliveSocketService;
import org.fenberex.drivelive.service.DkBootService;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.service.DkTTSService;
import org.fenberex.drivelive.service.RoadRankState;
import org.fenberex.drivelive.service.ServiceController;
import org.fenberex.drivelive.ui.activity.activities.settings.DkSettingsActivity;
import org.fenberex.drivelive.ui.activity.base.BaseActivity;
import org.fenberex.drivelive.ui.dialogs.ScreenshotShareHelper;
import org.fenberex.drivelive.ui.clearcache.NetworkErrorDialog;
import org.fenberex.drivelive.ui.widget.drawable.DkFillDrawable;
import org.fenberex.drivelive.ui.widget.image.DisplayOptionsProvider;
import org.fenberex.drivelive.ui.widget.view.DkCircleImageView;
import org.fenberex.drivelive.ui.widget.view.DkFillImageView;
import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.drivelive.util.ApkInstaller;
import org.fenberex.drivelive.util.AudioPlayer;
import org.fenberex.drivelive.util.ContextUtil;
import org.fenberex.drivelive.util.KeyboardUtil;
import org.fenberex.drivelive.util.LocationUtils;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.StringUtil;
import org.fenberex.drivelive.util.roadrank.CountdownDialogs;
import org.fenberex.drivelive.util.roadrank.RoadMatch;
import org.fenberex.drivelive.util.roadrank.RoadNameParser;
import org.fenberex.net.AdClient;
import org.fenberex.speech.SpeechManager;
import org.fenberex.speech.SpeechService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DkRoadRankMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Countdown length of the auto-dismiss dialog; it is also spoken as whole seconds, 5000 / 1000
     * = 5.
     */
    private static final long DELAYED_AUTO_EXIT = 5000;
    /**
     * Idle time that must pass since mTimeLastOperate before checkForGotoRoadRank shows its
     * dialog.
     */
    private static final long DELAYED_AUTO_NOTIFY_EXIT = 10 * 1000;
    private static final boolean DEBUG = false;
    private static final int SAMPLE_RATE_IN_HZ = 8000;
    /**
     * Computed once when the class loads, for 8 kHz 16-bit PCM on the default input channel.
     */
    private static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT,
            AudioFormat.ENCODING_PCM_16BIT);

    private static final long ONE_SECOND = 1000;
    DkCircleImageView mCircleHead;
    private DkCircleImageView voiceIcon;
    private boolean isOpen = true;
    private static boolean isThreadRun;
    private boolean isHCICloudStart = false;
    private static boolean isGetVoiceRun;
    private boolean isKey = true;
    private Context mContext;

    private SharedPreferences sharedPreferences;
    private String msgToken;
    private String imei;
    private String accountId;
    private String sign;

    private AudioRecord mAudioRecord;
    /**
     * Package-private and static so AsrVolumeCallback can write the scaled recognizer level here
     * without a reference to the activity.
     */
    static int mVoice = 0;
    private Handler handlers;
    private TextView locationInfotv;
    private TextView fenberexNumTv;
    private ImageView ivMainShare;
    private TextView roadNameTv;
    TextView cityNameTv;
    TextView userNameTv;
    private View mContentView;
    RoadRankFragmentManager fragmentManager;
    Location lastLocation;
    private FrameLayout rightModuleContainer;
    private Subscription showHeadSubscription;
    private View traveller;
    private ImageView traveller1;
    private ImageView traveller2;
    private ImageView traveller3;
    /**
     * Static, so getChannelGroup can return it without an instance.
     */
    static DkRspChannnelGroup channnelGroup;
    private VolumeRampTask animationTicker;
    /**
     * Static player for the voice prompt sound; it is created in initViews and started in
     * pearpareMeadia, so it stays null until initViews has run.
     */
    private static MediaPlayer systemPlayer;
    private SpeechService dkASR;
    private Object mLock;
    private Dialog mAutoDismissDialog;
    private VoiceCountdownTimer mTTSTimer;

    String cityName;
    private String roadName;
    private int fenberexNum;
    /**
     * Millisecond timestamp of the last counted interaction; checkForGotoRoadRank measures
     * idleness from it.
     */
    long mTimeLastOperate;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Connection used by startALiveService to bind DkAliveSocketService.
     */
    private ServiceConnection conn = new RoadRankServiceConnection(this);
    StringIntListener aliveReceiveCallback = new MainMessageHandler(this);
    FragmentChangeListener onChangeFragmentCallback;
    /**
     * Used as the request code when starting the settings screen, not as a result code.
     */
    private final int RESULT_OK = 134;
    HashMap<String, String> map;
    EditText searchEdit;
    String headerUrl;
    /**
     * Connection used by bindRoadRankService for DkRoadRankService.
     */
    private ServiceConnection roadrankconn = new RoadRankLocationConnection(this);
    private BroadcastReceiver netWorkErrorReceiver = new NetworkErrorReceiver(this);

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; startRoadRankService starts it
     * first, so it is also a started service.
     */
    private void bindRoadRankService() {
        bindService(new Intent(this, DkRoadRankService.class), roadrankconn, Context.BIND_AUTO_CREATE);
    }

    // Offers to leave the road rank screen after a period without user interaction
    private void checkForGotoRoadRank() {
        // While the dialog is on screen the clock keeps being reset, so a second dialog is not
        // stacked on top of it.
        if (null != mAutoDismissDialog && mAutoDismissDialog.isShowing()) {
            mTimeLastOperate = System.currentTimeMillis();
        } else if (DkRoadRankMainActivity.super.getActivityLife() == 5 || DkRoadRankMainActivity.super
                .getActivityLife() == 3) {
            // When getActivityLife() reports 5 or 3 the clock is reset instead, so idleness is
            // only counted in other states.
            mTimeLastOperate = System.currentTimeMillis();
        } else {
            // Example: last interaction at 0 ms and a state event at 10 001 ms gives 10 001 > 10
            // 000, so the dialog opens; at 9 000 ms nothing happens.
            if ((System.currentTimeMillis() - mTimeLastOperate) > DELAYED_AUTO_NOTIFY_EXIT) {
                DkLogUtil.info("showAutoDismissDialog");
                String notifyString = getApplicationContext().getResources().getString(R.string
                        .fenberex_ttsbroadcast_more_command);
                // The dialog counts down DELAYED_AUTO_EXIT on the shared handler, with
                // ActivityIdleListener as its listener.
                mAutoDismissDialog = CountdownDialogs.showCountdownDialog(DkRoadRankMainActivity.this,
                        notifyString, handlers, DELAYED_AUTO_EXIT, new ActivityIdleListener(this));
                // Stages the prompt text with the seconds filled in and tag 123, then sends the
                // tts_homepage_voice_ask broadcast; searchRoad uses the same two-step pattern.
                DkTTSService.setTtsTagAndCode(String.format(notifyString, DELAYED_AUTO_EXIT / ONE_SECOND), 123);
                sendTTSBroadcast("tts_homepage_voice_ask");
            }
        }
    }

    String userName;
    public static DkRspChannnelGroup getChannelGroup() {
        return channnelGroup;
    }
    NetworkErrorDialog dialog;
    SpeechManager dkMain;

    /**
     * Returns a cold Observable: GeocodeOnSubscribe runs on the io scheduler only when something
     * subscribes, and the caller chooses the observing thread.
     */
    Observable<String> getCityName(final Location location) {

        return Observable
                .create(new GeocodeOnSubscribe(this,location))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Recognition results go to SearchResultCallback and input level to AsrVolumeCallback;
     * mContext must already be set by setContentView.
     */
    private void initAsr() {

        dkASR = new SpeechService(mContext, 1, new SearchResultCallback(this),
                new AsrVolumeCallback(this));
    }

    /**
     * Starts DkBootService only when ApkInstaller.isInstalled is true, otherwise returns false and
     * starts nothing.
     */
    private boolean initSystemParameters() {
        if (!ApkInstaller.isInstalled(this)) {
            return false;
        }
        Intent intent = new Intent(this, DkBootService.class);
        startService(intent);
        return true;
    }

    /**
     * The settings screen is opened with request code 134; onActivityResult resets the voice flags
     * whatever code comes back.
     */
    private void onHeadClick() {
        Intent it = new Intent(this, DkSettingsActivity.class);
        startActivityForResult(it, RESULT_OK);
    }

    /**
     * Blank text does nothing. A route pattern is tried first, then a single road name; if neither
     * parses and z is true, the home fragment is shown instead.
     */
    final void onSearchRoad(String text, boolean z) {
        if (!StringUtil.isBlank(text)) {
            DkLogUtil.info("onSearchRoad keywords " + text);
            KeyboardUtil.hideSoftInput(this, searchEdit);
            // A route match carries up to three roads, and searchRoad picks the search type from
            // which of them are filled.
            RoadMatch parseRouteText = RoadNameParser.parseRouteText(text);
            if (parseRouteText != null) {
                searchRoad(parseRouteText.firstRoad, parseRouteText.secondRoad, parseRouteText.thirdRoad);
                return;
            }
            // Falls back to a single road name, searched without second or third road.
            parseRouteText = RoadNameParser.parseRoadName(text);
            if (parseRouteText != null) {
                searchRoad(parseRouteText.firstRoad, null, null);
            } else if (z) {
                // Only reached when both parsers return null.
                fragmentManager.showHomeFragment(onChangeFragmentCallback);
            }
        }
    }

    /**
     * The end of speech counts as interaction, so the idle clock restarts after the app stops
     * talking.
     */
    final void onTtsStop() {
        mTimeLastOperate = System.currentTimeMillis();
    }

    /**
     * Audio focus is released and requested again before the theme plays, then a fresh 8000 ms
     * VoiceCountdownTimer ticking every second is started.
     */
    private void pearpareMeadia() {
        AudioPlayer.releaseFocus();
        AudioPlayer.requestFocus(mContext);
        systemPlayer.start();
        mTTSTimer = null;
        mTTSTimer = new VoiceCountdownTimer(DkRoadRankMainActivity.this, 8000, ONE_SECOND);
        mTTSTimer.start();
    }

    /**
     * Registered on the application context for action_tts_on_stop; unregisterReceiver removes it
     * from that same context.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_tts_on_stop");
        if (mBroadcastReceiver != null) {
            getApplicationContext().registerReceiver(mBroadcastReceiver, filter);
        }
    }

    /**
     * Chooses the search type, finds coordinates, speaks a notice and runs the search off the main
     * thread. It returns silently, without speaking, if no type fits or no location is known.
     */
    private void searchRoad(String firstRoad, final String secondRoad, final String thirdRoad) {
        final String type;
        // Example: ("A", "B", "C") gives type_search_by_RS, and so does ("", "B", "C") because
        // firstRoad is not checked here; ("A", null, null) gives type_search_by_name.
        if (StringUtil.isNotBlank(secondRoad) && StringUtil.isNotBlank(thirdRoad)) {
            type = "type_search_by_RS";
        } else if (StringUtil.isNotBlank(firstRoad)) {
            type = "type_search_by_name";
        } else {
            return;
        }
        final double longitude;
        final double latitude;
        // The location kept in lastLocation comes first.
        if (getLastLocation() != null) {
            longitude = getLastLocation().getLongitude();
            latitude = getLastLocation().getLatitude();
        } else {
            // Without lastLocation, the system's last known fix is used, and with neither the
            // search is dropped.
            Location location = LocationUtils.getLastKnownLocation(getApplicationContext());
            if (location == null) {
                return;
            }
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        // The searching notice is staged and broadcast before the asynchronous query starts.
        DkTTSService.setTtsTagAndCode("正在为您搜索", 123);
       sendTTSBroadcast("tts_homepage_voice_ask");
        final String finalRoad = firstRoad;
        // SearchOnSubscribe queries on the io scheduler, and SearchSubscriber receives the result
        // on the main thread along with the chosen type.
        Observable.
                create(new SearchOnSubscribe(this, type, latitude, longitude, finalRoad, secondRoad, thirdRoad))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchSubscriber(this,type));
    }

    /**
     * Sends a plain broadcast with only an action and no extras, through the application context.
     */
    private void sendTTSBroadcast(String action) {
        Intent mIntent = new Intent();
        mIntent.setAction(action);
        mContext.sendBroadcast(mIntent);
    }

    /**
     * The border line shows only for more than three URLs. getHeadUrl shuffles and keeps three,
     * and the subscription is saved so unRegister can cancel it.
     */
    private void showHead(List<String> url) {
        findViewById(R.id.travel_border_line).setVisibility(url.size() > 3 ? View.VISIBLE : View.GONE);
        LinkedList<ImageView> imageViews = new LinkedList<ImageView>(Arrays.asList(traveller1,
                traveller2, traveller3));
        showHeadSubscription = getHeadUrl(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AvatarImageSetter(this, imageViews), new ErrorToastAction(this));
    }

    /**
     * Fills the three traveller slots, with avatars first and location-based ads in the remaining
     * slots.
     */
    final void showHeadAndAd(List<String> url) {
        // A null list is treated as empty, so all three slots go to ads.
        if (url == null) {
            url = new ArrayList<String>();
        }
        // The divider appears only when there are more than three URLs; the extra URLs are
        // otherwise ignored.
        findViewById(R.id.travel_border_line).setVisibility(url.size() > 3 ? View.VISIBLE : View.GONE);
        LinkedList<ImageView> imageViews = new LinkedList<ImageView>(Arrays.asList(traveller1,
                traveller2, traveller3));
        // Example: with one URL, slot 0 downloads an avatar and slots 1 and 2 each request one ad
        // with their own index.
        for (int i = 0; i < 3; i++) {
            if (i < url.size()) {
                // Each avatar downloads on its own new thread.
                new Thread(new AvatarDownloadTask(this, imageViews.get(i), url.get(i))).start();
            } else {
                // The GPS last known location is looked up again for every ad slot.
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // Without a GPS fix the method returns at once, leaving this slot and any later
                // ones unfilled.
                if (location == null) {
                    return;
                }
                // Each ad slot gets its own AdClient, and AvatarLoadCallback is told which slot
                // index to fill.
                AdClient requester = new AdClient(getApplicationContext());
                requester.setCallback(new AvatarLoadCallback(this, imageViews, i));
                requester.configure("YOUR_APP_KEY", "YOUR_APP_SECRET", ApiClient.getAccountId(),
                        false);
                requester.requestByLocation(location, 1);
            }
        }
    }

    /**
     * Starting the service before binding keeps it alive independently of the binding held by
     * conn.
     */
    private void startALiveService() {
        Intent intent = new Intent(getApplicationContext(), DkAliveSocketService.class);
        startService(intent);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /**
     * Launches the launcher home screen. FLAG_ACTIVITY_NEW_TASK lets this work from any Context,
     * not only an Activity.
     */
    private static void startMainHomeActivity(Context appContext) {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // Required when startActivity is called from a non-activity context.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(homeIntent);
    }

    /**
     * Passes the account id and key extras to DkRoadRankService, then binds to it; this runs on
     * every onStart.
     */
    private void startRoadRankService() {
        String accountID = ApkInstaller.getAccountId(this);
        Intent intent = new Intent(this, DkRoadRankService.class);
        intent.putExtra("accountID", accountID);
        intent.putExtra("appKey", "YOUR_APP_KEY");
        intent.putExtra("secret", "YOUR_APP_SECRET");
        startService(intent);
        bindRoadRankService();
    }

    /**
     * Cancels the voice prompt state: it finishes the countdown early, restarts recognition, drops
     * effect audio focus and broadcasts a TTS stop. It runs at the start of every onClick.
     */
    final void toAnotherActivity() {
        if (mTTSTimer != null) {
            // onFinish is called directly to run the timer's end-of-countdown work at once.
            mTTSTimer.onFinish();
        }
        if (dkASR != null)
            dkASR.start();
        AudioPlayer.abandonEffectFocus();
        sendTTSBroadcast("android.intent.action.ACTION_DK_TTS_STOP");
    }

    /**
     * Safe to call repeatedly: the field is cleared, so a second call does nothing. initListeners
     * and onDestroy both rely on this.
     */
    private void unregisterReceiver() {
        if (mBroadcastReceiver != null) {
            getApplicationContext().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    @Override
    public int getActivityLife() {
        return DkRoadRankMainActivity.super.getActivityLife();
    }

    /**
     * Shuffles the caller's list in place, keeps at most three entries and maps each through
     * RoadRankQueryBuilder and then AvatarFetcher on the io scheduler. An empty list simply
     * completes.
     */
    public Observable<String> getHeadUrl(List<String> url) {
        Collections.shuffle(url);
        return Observable.from(url).take(3).map(new RoadRankQueryBuilder(this)).map(new AvatarFetcher(this)).subscribeOn(Schedulers.io());
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Runs from both onStart and onResume; the reply goes to UserInfoCallback and failures go to
     * VolleyErrorListener.
     */
    public void getUserNameIcon() {
        ApiClient.queryAccountInfo(new UserInfoCallback(this), new VolleyErrorListener(this));
    }

    /**
     * Reads saved credentials, starts the boot service if allowed and starts the alive socket
     * service.
     */
    @Override
    protected void initData() {
        // Missing keys fall back to their own key names as defaults.
        SharedPreferences sharedPreferences = getSharedPreferences("saveInfo", MODE_PRIVATE);
        accountId = sharedPreferences.getString("accountID", "accountID");
        msgToken = sharedPreferences.getString("msgToken", "msgToken");
        initSystemParameters();
        startALiveService();
    }

    /**
     * Expects initViews to have run, since it uses fragmentManager and the views found there. The
     * road line fragment is shown first.
     */
    @Override
    protected void initListeners() {
        onChangeFragmentCallback = new FragmentChangeHandler(this);
        fragmentManager.showRoadLineFragment(onChangeFragmentCallback);
        roadNameTv.setOnClickListener(new RoadNameClickListener(this));
        ivMainShare.setOnClickListener(this);
        mCircleHead.setOnClickListener(this);
        findViewById(R.id.wopai_search).setOnClickListener(this);
        traveller.setOnClickListener(new TravellerClickListener(this));
        voiceIcon.setOnClickListener(this);
        findViewById(R.id.user_name).setOnLongClickListener(new GpsToggleLongClickListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Any earlier receiver is removed before a new one is registered, so only one
        // TtsStopReceiver stays registered.
        unregisterReceiver();
        mBroadcastReceiver = new TtsStopReceiver(this);
        registerReceiver();
        // The same touch and click listeners go on both the root content view and the search
        // field.
        TouchActivityListener touchListener = new TouchActivityListener(this);
        ActivityClickListener clickListener = new ActivityClickListener(this);
        mContentView.setOnTouchListener(touchListener);
        mContentView.setOnClickListener(clickListener);
        searchEdit.setOnTouchListener(touchListener);
        searchEdit.setOnClickListener(clickListener);
        // Sets the starting point of the idle clock.
        mTimeLastOperate = System.currentTimeMillis();
    }

    @Override
    protected void initRegister() {
        EventBus.getDefault().register(this);
        IntentFilter intentFilter = new IntentFilter("org.fenberex.roadrank.NETWORK_ERROR");
        LocalBroadcastManager.getInstance(this).registerReceiver(netWorkErrorReceiver, intentFilter);
    }

    /**
     * Order matters here: systemPlayer needs mContext from setContentView, the handler must exist
     * before VolumeRampTask is posted to it, and initAsr comes last.
     */
    @Override
    protected void initViews() {
        fragmentManager = new RoadRankFragmentManager(this);
        rightModuleContainer = (FrameLayout) findViewById(R.id.right_module_container);
        locationInfotv = (TextView) findViewById(R.id.location_info);
        roadNameTv = (TextView) findViewById(R.id.road_name);
        cityNameTv = (TextView) findViewById(R.id.city_name);
        fenberexNumTv = (TextView) findViewById(R.id.fenberex_num);
        ivMainShare = (ImageView) findViewById(R.id.iv_mainshare);
        mCircleHead = (DkCircleImageView) findViewById(R.id.avatar);
        voiceIcon = (DkCircleImageView) findViewById(R.id.voice_icon);
        searchEdit = (EditText) findViewById(R.id.road_search_edit);
        traveller = findViewById(R.id.traveller);
        traveller1 = (ImageView) findViewById(R.id.traveller1);
        traveller2 = (ImageView) findViewById(R.id.traveller2);
        traveller3 = (ImageView) findViewById(R.id.traveller3);
        userNameTv = (TextView) findViewById(R.id.user_name);
        ImageLoader.getInstance().displayImage(headerUrl, mCircleHead, DisplayOptionsProvider.getOptions());
        userNameTv.setText(userName);
        DkFillImageView d = (DkFillImageView) findViewById(R.id.trash);
        DkFillDrawable d2 = d.getFillDrawable();
        // The prompt player is created once per view setup, and PlaybackCompletionListener handles
        // the end of playback.
        systemPlayer = MediaPlayer.create(mContext, R.raw.speaker_theme);
        systemPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        handlers = new Handler();
        // VolumeRampTask repeats on the shared handler and feeds FillProgressListener, which is
        // bound to the fill drawable.
        animationTicker = new VolumeRampTask(handlers, new FillProgressListener(this, d2));
        handlers.post(animationTicker);
        initAsr();
    }

    /**
     * Resets the voice flags for any returning request, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        isGetVoiceRun = true;
        isKey = true;
        isHCICloudStart = false;
        if (isOpen) {
        }
    }

    /**
     * Every click refreshes the idle clock and cancels the voice prompt first. The share icon is
     * matched by reference, and other views are matched by id.
     */
    @Override
    public void onClick(View v) {
        // Counts the click as interaction for checkForGotoRoadRank.
        mTimeLastOperate = System.currentTimeMillis();
        toAnotherActivity();
        if (v == ivMainShare) {
            map = new HashMap<>();
            map.put("click_ivMainShare",
                    "进入分享主界面");
            AnalyticsUtil.recordEvent(DkRoadRankMainActivity.this,
                    "DKUMENG_EVENT_IMG_MAINSHARRE", map);
            ScreenshotShareHelper.shareScreenshot(handlers, this, mContentView);
        } else {
            switch (v.getId()) {
                case R.id.avatar:
                    map = new HashMap<>();
                    map.put("click_roadrank_head",
                            "进入设置主界面");
                    AnalyticsUtil.recordEvent(DkRoadRankMainActivity.this,
                            "DKUMENG_EVENT_CIRIMG_ROADRANK_HEAD_SETTING", map);
                    toAnotherActivity();
                    onHeadClick();
                    break;

                case R.id.voice_icon:

                    map = new HashMap<>();
                    map.put("click_voice_icon",
                            "点击按钮,进入语音问路况");
                    AnalyticsUtil.recordEvent(DkRoadRankMainActivity.this,
                            "DKUMENG_EVET_CIRTMG_VOICE_ICON", map);
                    /**
                     * 判断网络状态
                     */

                    if (ContextUtil.getNetworkState(mContext) > 0) {
                        // Only with a network: the prompt sound and countdown start and
                        // recognition is stopped.
                        pearpareMeadia();
                        if (dkASR != null) {
                            dkASR.stop();
                        }
                    } else {
                        // Without a network, a local NETWORK_ERROR broadcast goes to
                        // netWorkErrorReceiver, registered in initRegister.
                        LocalBroadcastManager.getInstance(this).sendBroadcast(
                                new Intent("org.fenberex.roadrank.NETWORK_ERROR"));
                    }

                    break;

                case R.id.wopai_search:
                    map = new HashMap<>();
                    map.put("click_home_wopai_search_icon_wrap",
                            "搜索路况");
                    AnalyticsUtil.recordEvent(DkRoadRankMainActivity.this,
                            "DKUMENG_EVENT_RLY_HOME_WOPAI_SEARCH_ICON_WRAP", map);
                    toAnotherActivity();
                    onSearchRoad(searchEdit.getText().toString(), true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * ApiClient is initialized before super.onCreate runs; onDestroy stops it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ApiClient.init(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Tears down the TTS receiver, ApiClient, speech output and the services started by this
     * screen.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver();
        ApiClient.stop();
        sendTTSBroadcast("android.intent.action.ACTION_DK_TTS_STOP");
        // DkRoadRankService is also stopped explicitly on the next line.
        ServiceController.stopAllServices();
        stopService(new Intent(mContext, DkRoadRankService.class));
        super.onDestroy();
    }

    /**
     * Stores the current city, road and count and shows them. Setting cityName here also stops the
     * city lookups in onLocationChanged.
     */
    @Subscribe
    public void onGetRoadRankInfo(RoadRankInfo info) {
        cityName = info.getCurrent().getCityName();
        roadName = info.getCurrent().getRoadName();
        fenberexNum = info.getCurrent().getCityVols();
        cityNameTv.setText(cityName);
        roadNameTv.setText(roadName);
        fenberexNumTv.setText(String.valueOf(fenberexNum));
    }

    /**
     * Back goes to the home screen instead of finishing this activity, and returning true consumes
     * the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            startMainHomeActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Null locations are ignored. Every non-null fix updates the location text.
     */
    @Subscribe
    public void onLocationChanged(Location location) {
        if (location != null) {

            locationInfotv.setText(StringUtil.getLocationText(getApplicationContext(),
                    location));
            // The city is looked up only while cityName is still empty.
            if (TextUtils.isEmpty(cityName)) {
                // DistanceCheckOnSubscribe and CityNameFunc run on the computation scheduler, and
                // CityNameAction gets the name on the main thread.
                Observable.create(new DistanceCheckOnSubscribe(this, location))
                        .flatMap(new CityNameFunc(this, location))
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CityNameAction(this), new ErrorToastAction(this));
            }
        }
    }

    /**
     * Sends TTS enable code 2 on pause; onResume sends 1 only when the road rank fragment is on
     * screen.
     */
    @Override
    public void onPause() {
        DkRoadRankService.sendTtsEnable(getApplicationContext(), 2);
        super.onPause();
    }

    /**
     * Refreshes user info and the idle clock, and re-enables TTS for the road rank fragment.
     */
    @Override
    public void onResume() {
        getUserNameIcon();
        super.onResume();
        mTimeLastOperate = System.currentTimeMillis();
        // If no fragment is visible and the road rank fragment was never created, both sides are
        // null and the enable code is still sent.
        Fragment fragment = RoadRankFragmentManager.findVisibleFragment(this);
        if (fragment == fragmentManager.getRoadRankFragment()) {
            DkRoadRankService.sendTtsEnable(getApplicationContext(), 1);
        }
    }

    /**
     * Handles only states that carry info, and only while the road rank fragment is not visible or
     * not yet created.
     */
    @Subscribe
    public void onSkipMeet(RoadRankState state) {

        if (state.info != null) {
            if (!RoadRankFragmentManager.isFragmentVisible(
                    fragmentManager.getRoadRankFragment())) {
                checkForGotoRoadRank();
            }
        }
    }

    /**
     * Runs on every start, so the road rank service is started and bound again each time.
     */
    @Override
    protected void onStart() {
        getUserNameIcon();
        super.onStart();
        startRoadRankService();
        ServiceController.startService(5);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * mContext must be set here first, because initViews and initAsr use it.
     */
    @Override
    protected void setContentView() {
        mContext = getApplicationContext();
        setContentView(R.layout.sc_roadrank_main);
        // The root content view is used for touch tracking and for screenshots when sharing.
        mContentView = findViewById(android.R.id.content);
    }

    /**
     * Counterpart of initRegister, and it also cancels any pending avatar subscription.
     */
    @Override
    protected void unRegister() {
        EventBus.getDefault().unregister(this);
        // Only cancels the subscription if it exists and is still active.
        if (showHeadSubscription != null && !showHeadSubscription.isUnsubscribed()) {
            showHeadSubscription.unsubscribe();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(netWorkErrorReceiver);
    }
}
