/*
 * Runs the voice channel screen. It binds a road-rank service and a keep-alive socket service,
 * takes location and road updates from EventBus, and swaps among channel, record and receive
 * fragments according to WorkStatus. Incoming voice messages are split into a static queue of at
 * most ten entries, and each queued entry is handed to a fixed thread pool for preloading. A drag
 * to the right on the left panel moves a visible copy of that panel, then either hands the offset
 * to a LeftSlideTimer or finishes the activity. Static senders reach the live instance's handler
 * through mainActivity, and initData relies on the views that initViews looks up.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberix.roadrank.io.RoadRankInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.fenberex.core.log.MtLogUtil;
import org.fenberex.drivelive.R;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.data.response.sicong.DkRspGroup;
import org.fenberex.drivelive.data.response.sicong.DkRspSicongLogin;
import org.fenberex.drivelive.data.response.sicong.DkRspVoiceMsg;
import org.fenberex.drivelive.data.response.sicong.DkRspVoiceMsg.URL;
import org.fenberex.drivelive.data.response.sicong.DkQueuedVoiceMsg;
import org.fenberex.drivelive.net.StringIntListener;
import org.fenberex.drivelive.service.AliveSocketBinder;
import org.fenberex.drivelive.service.DkAliveSocketService;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.ui.activity.activities.settings.DkSettingsActivity;
import org.fenberex.drivelive.ui.activity.base.BaseActivity;
import org.fenberex.drivelive.ui.clearcache.NetworkErrorDialog;
import org.fenberex.drivelive.ui.fragment.sicong.DkChannelFragment;
import org.fenberex.drivelive.ui.fragment.sicong.DkReceiveFragment;
import org.fenberex.drivelive.ui.fragment.sicong.DkRecordFragment;
import org.fenberex.drivelive.ui.widget.view.DkCircleImageView;
import org.fenberex.drivelive.ui.widget.view.roadview.DkRoadRankView;
import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.drivelive.util.AudioPlayer;
import org.fenberex.drivelive.util.DeviceStatusUtil;
import org.fenberex.drivelive.util.StringUtil;
import org.fenberex.drivelive.util.VoiceFileCache;
import org.fenberex.drivelive.util.ViewUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DkSiCongActivity extends BaseActivity implements OnClickListener {

	/**
	 * 用于定时录音
	 */
	private static final int TIMER_RECORD = 1;
	/**
	 * Minimum drag length in pixels for checkTouchDirection. A drag of (60, 80) has length exactly
	 * 100, which is not greater than 100, so it yields no direction.
	 */
	private static final int DEFAULT_TOUCH_STARTSIZE = 100;

	private ImageView mBack;
	private TextView mRoadNameTv;
	private TextView mRoadNameTv2;
	TextView mCityNameTv;
	private TextView mCityNameTv2;

	private TextView mLocationTv;
	private TextView mLocationTv2;
	private TextView mRoadNumTv;
	private TextView mRoadNumTv2;
	private RelativeLayout mSetting;
	View mContentView;

	private int startY;
	private int startX;

	private FrameLayout sicongFrame;
	private FrameLayout roadRankFragment;
	private FrameLayout roadRankFragment2;
	private LinearLayout left_linear2;
	LinearLayout left_linear;
	LayoutParams layoutparams;
	private LeftSlideTimer autoMoveTimer;
	/**
	 * Set in setContentView and cleared on the back button and in onDestroy, so the static senders
	 * below become no-ops once the screen is gone.
	 */
	private static DkSiCongActivity mainActivity;

	public static DkSiCongActivity getMainActivity() {
		return mainActivity;
	}

	/**
	 * 存储接收到的语音消息，
	 */
	public static Vector<DkQueuedVoiceMsg> dkVoiceVector;

	boolean isShowAD;
	boolean isChange;
	/**
	 * Holds 1, 2 or 3 for the channel, record or receive fragment, as set in redrawControlPage,
	 * toRecord and toReceive. The back button only finishes the screen while this is 1.
	 */
	int FRAGMENT_SICONGMAIN;

	List<String> trackHeadList;
	List<String> trackUidList;
	List<String> friendHeadList;
	List<String> friendUidList;

	int trackNumber;

	int friendsNumber;

	/**
	 * Grows by 5 for each slow speed report in checkSpead and drops back to 0 on any faster
	 * report.
	 */
	private int spotCont;// 限速次数
	/**
	 * 线程池里线程数
	 */
	private static final int MAX_THREAD_NUM = 8;

	/**
	 * Shared by every instance, so stopAninal cancels whichever rotation aninal created last.
	 */
	private static RotateAnimation animation;

	NetworkErrorDialog dialog;

	DkChannelFragment sicongMianFragment;
	DkRecordFragment mRecordFragment;
	DkReceiveFragment mReceiveFragment;

	boolean isLive;

	boolean isClick;

	DkRspSicongLogin rspSicongLogin;

	String headerUrl;

	Handler handler;
	Handler judgeHandler;

	HashMap<String, String> map;

	DkCircleImageView dkCircleImageView;
	DkCircleImageView dkCircleImageView2;

	AliveSocketBinder aliveBinder = null;
	/**
	 * Put back on aliveBinder in onDestroy so the socket service no longer reports to this
	 * activity.
	 */
	StringIntListener previousCallback;
	int isTCPConn;
	DkRspGroup groupInfo;
	boolean isNoFile;

	/**
	 * Whole-number copies of the last location; initRoadRankView treats 0 as no speed or no fix.
	 */
	private int speed;
	private int lat;
	private int lon;

	/**
	 * Cap on dkVoiceVector enforced by setupLoadVoiceList.
	 */
	private static final int VOICELIST_MAX_LEN = 10; // 语音队列的最大值

	private RecordActionReceiver receiver;

	private TextView reminderTwo;
	private TextView reminderTv;
	private ImageView progressIv;
	private LinearLayout roadLayout;
	/**
	 * 语音预加载线程池管理类
	 */
	private ExecutorService fixExecutor;
	/**
	 * 服务通道管理器
	 */
	private ServiceConnection connAliveSocket;
	/**
	 * 道路响铃组件
	 */
	private DkRoadRankView roadRankView;
	private DkRoadRankView roadRankView2;

	/**
	 * Called first in initData, so every reload starts with empty avatar lists, zero speed and
	 * position, and the channel fragment marked as current.
	 */
	private void initField() {
		isChange = false;
		isShowAD = false;

		trackHeadList = new ArrayList<String>();
		trackUidList = new ArrayList<String>();
		friendHeadList = new ArrayList<String>();
		friendUidList = new ArrayList<String>();

		spotCont = 0;
		isClick = true;
		isLive = true;
		FRAGMENT_SICONGMAIN = 1;
		isNoFile = true;
		friendsNumber = 0;
		speed = 0;
		lon = 0;
		lat = 0;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			map = new HashMap<String, String>();
			map.put("click_sc_back", "思聪中点击了返回");
			AnalyticsUtil.recordEvent(DkSiCongActivity.this, "DKUMENG_EVENT_IMG_BACK", map);
			// On any other fragment the click is still logged but the screen stays open.
			if (FRAGMENT_SICONGMAIN == 1) {
				isLive = false;
				mainActivity = null;
				finish();
			}
			break;
		case R.id.rl_dk_setting:
			map = new HashMap<String, String>();
			map.put("click_sc_person_set", "进入个人资料设置");
			AnalyticsUtil.recordEvent(DkSiCongActivity.this, "DKUMENG_EVENT_RLY_PERSON_SET", map);
			startActivity(new Intent(DkSiCongActivity.this, DkSettingsActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		bindRoadRankService();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_sicong);
		mainActivity = this;
	}

	@Override
	protected void initRegister() {
		EventBus.getDefault().register(this);
		// Network errors arrive as local broadcasts, while the record-complete action is
		// registered globally; unRegister must undo both with the same managers.
		IntentFilter internetFilter = new IntentFilter("org.fenberex.roadrank.NETWORK_ERROR");
		LocalBroadcastManager.getInstance(this).registerReceiver(netWorkErrorReceiver, internetFilter);
		// 录制完成消息
		IntentFilter recordCompleteFilter = new IntentFilter();
		recordCompleteFilter.addAction("android.intent.action.ACTION_DK_COMPLETE_RECORD");
		receiver = new RecordActionReceiver(this);
		registerReceiver(receiver, recordCompleteFilter);
	}

	@Override
	protected void unRegister() {
		EventBus.getDefault().unregister(this);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(netWorkErrorReceiver);
		unregisterReceiver(receiver);
	}

	@Override
	protected void initViews() {
		mContentView = findViewById(android.R.id.content);
		sicongMianFragment = (DkChannelFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.sicong));
		sicongFrame = (FrameLayout) findViewById(R.id.dk_sicong_frame);
		roadRankFragment = (FrameLayout) findViewById(R.id.dk_roadrank);
		roadRankFragment2 = (FrameLayout) findViewById(R.id.dk_roadrank2);
		left_linear = (LinearLayout) findViewById(R.id.left_linear);
		left_linear2 = (LinearLayout) findViewById(R.id.left_linear2);
		// left_linear2 is the draggable copy of the left panel, and it stays hidden until a touch
		// begins.
		left_linear2.setVisibility(View.INVISIBLE);

		mBack = (ImageView) findViewById(R.id.iv_back);
		mRoadNameTv = (TextView) findViewById(R.id.road_name_tv);
		mCityNameTv = (TextView) findViewById(R.id.city_name_tv);
		mCityNameTv2 = (TextView) findViewById(R.id.city_name_tv2);
		mRoadNameTv2 = (TextView) findViewById(R.id.road_name_tv);
		mLocationTv = (TextView) findViewById(R.id.dk_location_tv);

		mSetting = (RelativeLayout) findViewById(R.id.rl_dk_setting);
		mRoadNumTv = (TextView) findViewById(R.id.road_num_tv);
		dkCircleImageView = (DkCircleImageView) findViewById(R.id.usericon);
		dkCircleImageView2 = (DkCircleImageView) findViewById(R.id.usericon2);
		mBack = (ImageView) findViewById(R.id.iv_back);
		userNameTv = (TextView) findViewById(R.id.username);
		userNameTv2 = (TextView) findViewById(R.id.username2);
		reminderTv = (TextView) findViewById(R.id.reminder1);
		reminderTwo = (TextView) findViewById(R.id.reminder2);
		progressIv = (ImageView) findViewById(R.id.waiting_iv);
		roadLayout = (LinearLayout) findViewById(R.id.reminder_ll);

		// Both handlers must exist before judgeNetGpsStatus, checkSpead or the static senders post
		// anything.
		initHandler();
	}

	/**
	 * Picks one reminder from the current state in a fixed order: zero speed shows the network
	 * tips, otherwise a 0,0 position shows the GPS tips with a spinner, otherwise a missing
	 * network shows an error line. For example, speed 12 at latitude 0 and longitude 0 gives the
	 * GPS tips. When called from initData, initField has just set speed to 0, so the first branch
	 * applies unless a location event changed it meanwhile.
	 */
	private void initRoadRankView() {
		stopAninal(progressIv);
		roadLayout.setVisibility(View.INVISIBLE);

		roadRankView = new DkRoadRankView(DkSiCongActivity.this);
		roadRankView2 = new DkRoadRankView(DkSiCongActivity.this);
		if (speed == 0) {
			roadLayout.setVisibility(View.VISIBLE);
			reminderTwo.setVisibility(View.VISIBLE);
			reminderTv.setVisibility(View.VISIBLE);
			reminderTv.setText(getResources().getString(R.string.network_no_tips));
			reminderTwo.setText(getResources().getString(R.string.network_one_tips));
		} else if (lat == 0 && lon == 0) {
			aninal(progressIv);
			roadLayout.setVisibility(View.VISIBLE);// isgps
			reminderTwo.setVisibility(View.VISIBLE);
			reminderTv.setVisibility(View.VISIBLE);
			reminderTv.setText(getResources().getString(R.string.gps_no_tips));
			reminderTwo.setText(getResources().getString(R.string.gps_one_tips));

		} else {
			if (!isNetworkAvailable(DkSiCongActivity.this)) {
				aninal(progressIv);// nonetwork
				roadLayout.setVisibility(View.VISIBLE);
				// With no network only one reminder line is shown, so the second line is hidden
				// here.
				reminderTwo.setVisibility(View.INVISIBLE);
				reminderTv.setVisibility(View.VISIBLE);
				reminderTv.setText(getResources().getString(R.string.network_error_tips));
			}
		}
		// Each call adds two new rank views to the containers, whatever branch ran above.
		roadRankFragment.addView(roadRankView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		roadRankFragment2.addView(roadRankView2, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/**
	 * 判断网络是否可用
	 * 
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Returns true only when an active network exists and reports both isConnected and the
		// CONNECTED state; a missing ConnectivityManager gives false.
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}

	private void initHandler() {
		handler = new SiCongHandler(this);
		judgeHandler = new SpeedCheckHandler(this);
	}

	/**
	 * Posts one code for network state, then one code for GPS state. When GPS is on, the code also
	 * depends on whether the named boot service is running.
	 */
	final void judgeNetGpsStatus() {
		if (this != null) {
			if (DeviceStatusUtil.isNetworkConnected(this)) {
				judgeHandler.sendEmptyMessage(181);
			} else {
				judgeHandler.sendEmptyMessage(182);
			}
			if (DeviceStatusUtil.isGpsEnabled(this)) {
				if (DeviceStatusUtil.isServiceRunning(this, "com.welberix.app.service.DkBootService")) {
					judgeHandler.sendEmptyMessage(186);
				} else {
					judgeHandler.sendEmptyMessage(183);
				}
			} else {
				judgeHandler.sendEmptyMessage(184);
			}
		}
	}

	String userName;
	TextView userNameTv;
	TextView userNameTv2;

	@Override
	protected void initData() {
		initField();
		// Replacing the static vector here drops any voice messages queued by an earlier instance.
		dkVoiceVector = new Vector<DkQueuedVoiceMsg>();
		progressIv.setVisibility(View.GONE);// 暂停转动
		roadLayout.setVisibility(View.VISIBLE);

		reminderTwo.setVisibility(View.VISIBLE);
		reminderTv.setVisibility(View.VISIBLE);
		reminderTv.setText(getResources().getString(R.string.network_no_tips));
		reminderTwo.setText(getResources().getString(R.string.network_one_tips));

		// 初始化时，先请求一次头像和用户名;
		getUserNameIcon();

		// The pool is created once per instance and shut down in onDestroy.
		if (fixExecutor == null) {
			fixExecutor = Executors.newFixedThreadPool(MAX_THREAD_NUM);
		}
		startALiveService();
		initRoadRankView();
	}

	/**
	 * 获取用户名和头像
	 */
	public void getUserNameIcon() {
		// The reply goes to UserInfoCallback and failures to TrackingErrorListener. This request
		// also runs from onStart and onResume, so it is sent again each time the screen returns.
		ApiClient.queryAccountInfo(new UserInfoCallback(DkSiCongActivity.this), new TrackingErrorListener(DkSiCongActivity.this));
	}

	@Override
	protected void initListeners() {
		mBack.setOnClickListener(this);
		mSetting.setOnClickListener(this);
		findViewById(R.id.iv_right).setOnClickListener(new ShareClickListener(DkSiCongActivity.this));

	}

	private void bindRoadRankService() {

		// BIND_AUTO_CREATE starts DkRoadRankService if it is not already running.
		bindService(new Intent(this, DkRoadRankService.class), new LocationServiceConnection(DkSiCongActivity.this), Context.BIND_AUTO_CREATE);
	}

	private void bottomtrackInfoLoader(String url) {
		// Each call starts a new thread for the download, so repeated calls run in parallel.
		new Thread(new TrackingTask(this, url)).start();
	}

	private void bottomfriendsInfoLoader(String url) {
		new Thread(new FriendsTask(this, url)).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the back button, the hardware back key finishes the screen whichever fragment is
		// shown.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	// ---------------------------滑动-----------------------------------------------------
	private int checkTouchDirection(int touchEventX, int touchEventY) {
		int returnResult = 0;

		if (touchEventY < 0 && Math.abs(touchEventY) > Math.abs(touchEventX) && Math.sqrt(Math.pow(touchEventX, 2) + Math.pow(touchEventY, 2)) > DEFAULT_TOUCH_STARTSIZE) {
			returnResult = 1;
		} else if (touchEventX > 0 && Math.abs(touchEventX) > Math.abs(touchEventY) && Math.sqrt(Math.pow(touchEventX, 2) + Math.pow(touchEventY, 2)) > DEFAULT_TOUCH_STARTSIZE) {
			returnResult = 2;
		} else if (touchEventY > 0 && Math.abs(touchEventY) > Math.abs(touchEventX) && Math.sqrt(Math.pow(touchEventX, 2) + Math.pow(touchEventY, 2)) > DEFAULT_TOUCH_STARTSIZE) {
			returnResult = 3;
		} else if (touchEventX < 0 && Math.abs(touchEventX) > Math.abs(touchEventY) && Math.sqrt(Math.pow(touchEventX, 2) + Math.pow(touchEventY, 2)) > DEFAULT_TOUCH_STARTSIZE) {
			returnResult = 4;
		}
		return returnResult;
	}

	/**
	 * Moves the view by setting its left margin, so the view must carry FrameLayout.LayoutParams
	 * or the cast fails.
	 */
	private void moveViewWithFinger(View view, float touchX) {
		LayoutParams param = (LayoutParams) view.getLayoutParams();
		param.leftMargin = (int) touchX;
		view.setLayoutParams(param);
	}

	// 触摸事件时如果按下时if条件不为true则Action_Up，Action_Move顺序走只是当前event只有return super.ontouchevent(event),下次事件又应该从actiondown周期开始
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only single-finger gestures drive the slide; with more fingers the event goes straight
		// to the superclass.
		if (event.getPointerCount() == 1) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 结束正在进行的自动滑动
				if (autoMoveTimer != null) {
					// Ends any running auto-slide so it does not fight the new drag.
					autoMoveTimer.onFinish();
				}
				startX = (int) event.getX();
				startY = (int) event.getY();
				// Sizes the copy to the real panel's width (its right edge) and swaps visibility,
				// so the drag moves the copy while the original stays in place.
				LayoutParams params = new LayoutParams(left_linear.getRight(), LayoutParams.MATCH_PARENT);
				left_linear2.setLayoutParams(params);
				left_linear2.setVisibility(View.VISIBLE);
				left_linear.setVisibility(View.INVISIBLE);
				break;
			case MotionEvent.ACTION_MOVE:
				// Only drags that start inside the panel move it. The copy follows a rightward
				// drag while the frame's right edge minus the offset still exceeds the panel
				// width.
				if (startX < left_linear.getRight()) {
					int directionResult = checkTouchDirection((int) event.getX() - startX, (int) event.getY() - startY);
					if (directionResult == 2 && sicongFrame.getRight() - (event.getX() - startX) > left_linear.getRight()) {
						moveViewWithFinger(left_linear2, event.getX() - startX);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// Acts only when the finger lifts right of the panel after a rightward swipe. With
				// a panel edge of 200, a release at 250 (at most 300, that is 1.5 times the edge)
				// gets a LeftSlideTimer over 500 with ticks of 25 from the drag distance. A
				// release at 350 finishes the screen instead.
				if (event.getX() > left_linear.getRight()) {
					int directionResult = checkTouchDirection((int) event.getX() - startX, (int) event.getY() - startY);
					if (directionResult == 2) {
						if (startY == 0 || event.getX() <= left_linear.getRight() * 3 / 2) {
							layoutparams = (LayoutParams) left_linear2.getLayoutParams();
							left_linear2.setLayoutParams(layoutparams);
							float distance = event.getX() - startX;
							autoMoveTimer = new LeftSlideTimer(this, 500, 25, left_linear2, distance);
							autoMoveTimer.start();
						} else {
							// startX and startY are both 0 only after the reset below, so a
							// release with no matching down press is swallowed here.
							if (startX == 0 && startY == 0 || event.getPointerCount() > 1) {
								return true;
							}

							left_linear.setVisibility(View.INVISIBLE);
							finish();
						}
					}
				}
				// Clears the start point so the next gesture must begin with a fresh ACTION_DOWN.
				startX = 0;
				startY = 0;
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	@Subscribe
	public void onGetRoadRankInfo(RoadRankInfo info) {
		if (info != null) {
			mCityNameTv.setText(info.getCurrent().getCityName());
			mCityNameTv2.setText(info.getCurrent().getCityName());
			mRoadNameTv.setText(info.getCurrent().getRoadName());
			mRoadNumTv.setText(String.valueOf(info.getCurrent().getCityVols()));
			ViewUtil.swapVisibility(roadLayout, View.GONE);// 如果有道路 则不显示提示
		} else {
			ViewUtil.swapVisibility(roadLayout, View.VISIBLE);// 如果是空则显示提示
		}
	}

	@Subscribe
	public void onLocationChangeEvent(Location location) {
		if (location != null) {
			mLocationTv.setText(StringUtil.getLocationText(getApplicationContext(), location));
			// The casts drop the fraction, so a latitude of 31.23 is stored as 31, and any value
			// between -1 and 1 becomes 0.
			lat = (int) location.getLatitude();
			lon = (int) location.getLongitude();
			speed = (int) location.getSpeed();
			Observable<String> roadname = getRoadName(location);
			// Reverse geocoding runs on the IO scheduler, and its result or error is delivered on
			// the main thread.
			roadname.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CityNameAction(DkSiCongActivity.this), new ErrorAction(DkSiCongActivity.this));
		}
	}

	private Observable<String> getRoadName(Location location) {
		return Observable.create(new ReverseGeocodeOnSubscribe(DkSiCongActivity.this, location));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isLive = false;
		mainActivity = null;
		// connAliveSocket is set by startALiveService from initData, and shutdownNow below
		// interrupts any voice preloads still running.
		unbindService(connAliveSocket);
		if (fixExecutor != null) {
			fixExecutor.shutdownNow();
			fixExecutor = null;
		}
		if (aliveBinder != null) {
			aliveBinder.setCallback(previousCallback);
		}
	}

	/**
	 * 接收网络错误广播
	 */
	private BroadcastReceiver netWorkErrorReceiver = new NetworkErrorReceiver(this);

	@Override
	protected void onStart() {
		getUserNameIcon();
		super.onStart();
	}

	@Override
	public void onPause() {
		// Sends 2 on pause and 1 on resume, so the two calls bracket the time the screen is in the
		// foreground.
		DkRoadRankService.sendTtsEnable(getApplicationContext(), 2);
		super.onPause();
	}

	@Override
	public void onResume() {
		getUserNameIcon();
		super.onResume();
		DkRoadRankService.sendTtsEnable(getApplicationContext(), 1);
	}

	/**
	 * Argument 1 empties the tracking avatar and uid lists, and 2 empties the friends lists; any
	 * other value does nothing.
	 */
	final void BottomListClear(int Tracking) {
		switch (Tracking) {
		case 1:
			if (trackHeadList.size() != 0) {
				trackHeadList.clear();
			}
			if (trackUidList.size() != 0) {
				trackUidList.clear();
			}
			break;
		case 2:
			if (friendHeadList.size() != 0) {
				friendHeadList.clear();
			}
			if (friendUidList.size() != 0) {
				friendUidList.clear();
			}
			break;
		default:
			break;
		}
	}

	/********* slide top function ************************************************************* **/
	final void redrawControlPage() {
		// For status 1 it removes any record and receive fragments, shows the channel fragment if
		// hidden, and schedules message 161 after one second when cached voice files exist and
		// isShowAD is false. Status 2 opens recording, and status 3 opens the receive view only
		// while the screen is live.
		switch (WorkStatus.getStatus()) {
		case 1:
			AudioPlayer.stopPlayer();
			if (sicongMianFragment != null) {
				FragmentTransaction siconsupportfr = getSupportFragmentManager().beginTransaction();
				if (mReceiveFragment != null && mReceiveFragment.isAdded()) {
					siconsupportfr.remove(mReceiveFragment);
				}
				if (mRecordFragment != null && mRecordFragment.isAdded()) {
					siconsupportfr.remove(mRecordFragment);
				}
				siconsupportfr.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				siconsupportfr.addToBackStack(null);
				FRAGMENT_SICONGMAIN = 1;
				siconsupportfr.commit();
			}

			// A second transaction is used so the channel fragment is shown even when the removal
			// step above was skipped.
			FragmentTransaction siconsupportfr1 = getSupportFragmentManager().beginTransaction();
			if (sicongMianFragment != null && sicongMianFragment.isHidden()) {
				isChange = true;
				siconsupportfr1.show(sicongMianFragment);
				com.umeng.socialize.utils.Log.e("ok");
				siconsupportfr1.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				siconsupportfr1.addToBackStack(null);
				FRAGMENT_SICONGMAIN = 1;
				siconsupportfr1.commit();
			}

			if (VoiceFileCache.getVoiceFileCount() > 0) {
				if (!isShowAD) {
					isNoFile = false;
					handler.sendEmptyMessageDelayed(161, 1000L);
				}
			} else {
				// Marks that no cached voice is pending, so message 161 is not scheduled.
				isNoFile = true;
			}
			break;
		case 2:
			toRecord();
			break;
		case 3:
			if (isLive) {
				toReceive("voiceMsg");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 切换到录音页面
	 * 
	 */
	private void toRecord() {
		// A fresh fragment is created on each call, so isAdded is false at that point and the add
		// branch runs.
		isChange = false;
		FragmentTransaction siconsupportfr = getSupportFragmentManager().beginTransaction();
		siconsupportfr.hide(sicongMianFragment);
		mRecordFragment = new DkRecordFragment();
		if (!mRecordFragment.isAdded()) {
			siconsupportfr.add(R.id.dk_sicong_content, mRecordFragment);
			siconsupportfr.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		} else {
			siconsupportfr.show(mRecordFragment);
		}
		siconsupportfr.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		siconsupportfr.addToBackStack(null);
		siconsupportfr.commit();
		FRAGMENT_SICONGMAIN = 2;
		com.umeng.socialize.utils.Log.e("yes", "yes");
		// The callback is set on the new instance just after commit, so it is in place before
		// recording results arrive through it.
		mRecordFragment.setRecordCallback(new RecordCallback(this));
	}

	private void toReceive(String str) {
		isChange = false;
		FragmentTransaction siconsupportfr = getSupportFragmentManager().beginTransaction();
		siconsupportfr.hide(sicongMianFragment);
		mReceiveFragment = new DkReceiveFragment();
		if (!mReceiveFragment.isAdded()) {
			siconsupportfr.add(R.id.dk_sicong_content, mReceiveFragment);
			siconsupportfr.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		} else {
			siconsupportfr.show(mReceiveFragment);
		}
		siconsupportfr.addToBackStack(null);
		siconsupportfr.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		FRAGMENT_SICONGMAIN = 3;
		siconsupportfr.commit();
	}

	public boolean getChangeStatus() {
		return isChange;
	}

	/**
	 * Returns 0 when no binder is bound or the binder has died; otherwise returns the socket
	 * service's own status code.
	 */
	public int getSicongTCP() {
		int Status = 0;
		if (aliveBinder != null && aliveBinder.isBinderAlive()) {
			Status = aliveBinder.getStatus();
		}
		return Status;
	}

	/**
	 * 绑定语音连接服务
	 */
	private void startALiveService() {
		// startService before bindService keeps the socket service running after this activity
		// unbinds in onDestroy.
		connAliveSocket = new AliveServiceConnection(this);
		Intent intent = new Intent(this, DkAliveSocketService.class);
		startService(intent);
		bindService(intent, connAliveSocket, BIND_AUTO_CREATE);
	}

	public static void aninal(ImageView iv) {
		// Rotates 0 to 360 degrees around the view's centre every 2000 ms; a repeat count of -1
		// makes it loop until stopAninal cancels it.
		animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(-1);// 设置重复次数
		animation.setFillAfter(true);// 动画执行完后是否停留在执行完的状态
		animation.setDuration(2000);// 设置动画的过渡时间
		iv.setAnimation(animation);
		animation.start();
	}

	public static void stopAninal(ImageView iv) {
		if (animation != null)
			animation.cancel();
		iv.clearAnimation();
	}

	final void recordInto() {
		// Only when the socket status equals 188 and WorkStatus is 1 is a broadcast sent, carrying
		// slipDirection 4, the same value checkTouchDirection uses for left. With any other socket
		// status a sound plays instead.
		if (188 == getSicongTCP()) {
			if (1 == WorkStatus.getStatus()) {
				MtLogUtil.log(" SLIDING_DIRECTION_LEFT");
				Intent intent = new Intent();
				intent.setAction("android.intent.action.ACTION_DK_COMMAND_TU");
				intent.putExtra("slipDirection", 4);
				getApplicationContext().sendBroadcast(intent);
			}
		} else {
			AudioPlayer.playResource(getApplicationContext(), R.raw.record_into);
		}
	}

	/**
	 * The lock only covers starting the thread; SendVoiceTask itself runs unsynchronized.
	 */
	final synchronized void forceSend2near() {
		Log.e("forceSend2near", "forceSend2near");
		new Thread(new SendVoiceTask(this)).start();
	}

	/**
	 * Speeds 0 to 5 add 5 to spotCont, and message 131 goes out only when the total first reaches
	 * 5. Any faster speed resets the total and sends 132 each time. Reports of 3, 2 and then 8
	 * send 131 once and then 132; negative speeds are ignored.
	 */
	protected void checkSpead(int speed) {

		if (speed >= 0) {
			if (speed <= 5) {
				spotCont = spotCont + 5;
				if (spotCont == 5) {
					Message msg = new Message();
					msg.what = 131;
					handler.sendMessage(msg);
				}
			} else if (speed > 5) {
				spotCont = 0;
				Message msg = new Message();
				msg.what = 132;
				handler.sendMessage(msg);
			}
		}
		if (spotCont >= 30) {

		}
	}

	/**
	 * Each static sender drops the message when no instance is live, so callers need no null
	 * check.
	 */
	public static void sendMessage(Message msg) {
		if (getMainActivity() != null) {
			getMainActivity().handler.sendMessage(msg);
		}
	}

	public static void sendEmptyMessage(int what) {
		if (getMainActivity() != null) {
			getMainActivity().handler.sendEmptyMessage(what);
		}
	}

	public static void sendMessage(int what, int delayMillis) {
		com.umeng.socialize.utils.Log.e("waittime6" + delayMillis);
		if (getMainActivity() != null) {
			getMainActivity().handler.sendEmptyMessageDelayed(what, delayMillis);
		}
	}

	/**
	 * 预加载语音，采用多线程
	 */
	final void prepareLodVoice(DkRspVoiceMsg dvm) {
		// Messages are queued and preloaded only while WorkStatus is 1 and the screen is live;
		// otherwise only the status is logged.
		if (1 == WorkStatus.getStatus() && isLive) {
			// 设置语音队列
			setupLoadVoiceList(dvm);
			if (dkVoiceVector.size() != 0) {
				// 循环为各个消息加载到各自的队列中
				for (int i = 0; i < dkVoiceVector.size(); i++) {
					if (fixExecutor != null) {
						fixExecutor.submit(new PrepareVoiceTask(this, i));
					}
				}
			}
		} else {
			Log.e("workStatus ", WorkStatus.getStatus() + " ");
		}
	}

	/**
	 * 设置语音接收队列，队列中总共10段语音，超过10则删除前面多余的队列，将新增的语音加入到队列中
	 * 
	 * @param dvm
	 *            包含语音关系列表的思聪消息
	 */
	private synchronized void setupLoadVoiceList(DkRspVoiceMsg dvm) {
		// With 7 queued and 5 incoming, the total of 12 exceeds 10, so min(2, 7)=2 head entries
		// are removed and all 5 are added, leaving 10. With 3 queued and 14 incoming, all 3 are
		// removed and URLs 4 to 13 are added, again leaving 10.
		List<DkRspVoiceMsg.URL> urlList = dvm.getVoiceURL();
		Log.e("urlListsize  :", (urlList == null ? 0 : urlList.size()) + "");
		if (urlList != null && urlList.size() > 0) {
			int insideListSize = dkVoiceVector.size();
			int outsideListSize = urlList.size();
			int allSize = insideListSize + outsideListSize;
			if (allSize <= VOICELIST_MAX_LEN) {
				for (int i = 0; i < urlList.size(); i++) {
					addToVoiceVector(dvm, i);
				}
				Log.e("setupLoadVoiceList1  :", dkVoiceVector.size() + "");
			} else {
				int deleteCount = Math.min(allSize - VOICELIST_MAX_LEN, insideListSize);
				// 每次都删除队首，后面的元素随之前移
				for (int i = 0; i < deleteCount; i++) {
					dkVoiceVector.remove(0);
				}
				for (int i = Math.max(0, outsideListSize - VOICELIST_MAX_LEN); i < urlList.size(); i++) {
					addToVoiceVector(dvm, i);
				}
				Log.e("setupLoadVoiceList2  :", dkVoiceVector.size() + "");
			}
		}
	}

	/**
	 * 为每个语音创建一条新消息，并加入播放队列
	 * 
	 * @param dvm
	 *            原始消息
	 * @param index
	 *            原始消息中对应语音的索引
	 */
	private void addToVoiceVector(DkRspVoiceMsg dvm, int index) {
		// Copies every header field of the message into a new entry that holds just one URL, so a
		// message with three URLs becomes three queue entries sharing the same sender data.
		DkQueuedVoiceMsg queued = new DkQueuedVoiceMsg();
		queued.setBid(dvm.getBid());
		queued.setCallbackurl(dvm.getCallbackurl());
		queued.setIsReadReport(dvm.getIsReadReport());
		queued.setIsShowHead(dvm.getIsShowHead());
		queued.setMsgText(dvm.getMsgText());
		queued.setOpt(dvm.getOpt());
		queued.setVoiceType(dvm.getVoiceType());
		queued.setMsgType(dvm.getMsgType());
		queued.setSenderHead(dvm.getSenderHead());
		queued.setSendTimestmp(dvm.getSendTimestmp());
		queued.setSenderLon(dvm.getSenderLon());
		queued.setSenderLat(dvm.getSenderLat());
		queued.setVoiceID(dvm.getVoiceID());
		queued.setSenderID(dvm.getSenderID());
		queued.setSenderNick(dvm.getSenderNick());
		queued.setVoiceURL(dvm.getVoiceURL().get(index));
		dkVoiceVector.add(queued);
	}

	public synchronized void clearVoiceList() {
		dkVoiceVector.clear();
	}

	public static synchronized int getVoiceCount() {
		// Returns 0 before initData has created the vector.
		int size = 0;
		if (dkVoiceVector != null) {
			size = dkVoiceVector.size();
		}
		return size;
	}

	public android.location.Location getLastLocation() {
		return mLocation;
	}

	Location mLocation;
}
