/*
 * Turns a stream of location fixes into traffic requests and notifications. locationChanged is the
 * entry point. It stores the fix and tracks stopped or moving state from speed. It detects turns
 * against a reference bearing, then either sends a request through getRoadRankInfo or, while
 * driving straight, counts distance and falls back to a three-minute timer. Responses arrive in
 * onGetRoadRankInfoCallbak, which trims the segment list and, unless the type is
 * ROADRANK_TYPE_DATA, builds a RoadRankTxt that produces text for the current position. Debug,
 * error and info messages also reach the listener through onGetRoadRankTxtCallbak.
 */
package com.welberix.roadrank.io;

import android.content.Context;
import android.location.Location;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * 路况
 * 
 */
public class RoadRank extends RoadRankBase {

	private static final int VERSION_CODE = 1;
	/**
	 * Status codes for mRoadRankStatus; in this class it is set only once, to
	 * ROADRANK_STATUS_GPS_NONE, in the constructor.
	 */
	public static final int ROADRANK_STATUS_GPS_NONE = 0;// 没有GPS
	public static final int ROADRANK_STATUS_GPS_ERROR = 1;// 没有定位服务
	public static final int ROADRANK_STATUS_GPS_SUCCESS = 2;// 已定位
	public static final int ROADRANK_STATUS_LOCATION = 3;// 收到定位
	public static final int ROADRANK_STATUS_DATA = 4;// 收到路况
	/**
	 * Ways of delivering traffic; any value other than ROADRANK_TYPE_DATA makes
	 * onGetRoadRankInfoCallbak also build a RoadRankTxt.
	 */
	public static final int ROADRANK_TYPE_NONE = 0;
	public static final int ROADRANK_TYPE_DATA = 1;
	public static final int ROADRANK_TYPE_TXT = 2;
	public static final int ROADRANK_TYPE_VIEW = 3;
	public static final int ROADRANK_TYPE_AD = 4;
	/**
	 * Values of a segment's IR field; filterRoadRankInfo decides where to cut the list by counting
	 * SMOOTH and AMBLE segments.
	 */
	public static final int TRAFFIC_TYPE_SMOOTH = 1;
	public static final int TRAFFIC_TYPE_AMBLE = 2;
	public static final int TRAFFIC_TYPE_BLOCK = 3;
	public static final int TRAFFIC_TYPE_NONE = 4;
	public static final String REQ_IP_NEW = "http://api.traffic.example/roadRankapi/v2/getFrontTrafficInfoByLBS";
	private static final String VERSION_NAME = "1.0.0";
	private static final int level0 = 5;
	private static final int level360 = 360 - level0;
	/**
	 * Road types for mCurrentRoadType, each paired with the distance that makes
	 * calculationDistance ask for a new request: 1000 for normal roads, 5000 for the HIGHTROAD
	 * type.
	 */
	private static final int NORMALROADFLAG = 1;
	private static final int HIGHTROADFLAG = 5;
	private static final int FILTER_LEVEL2_NUMBER = 5;// 过滤掉缓行之后的gap条数
	private static final int FILTER_LEVEL1_NUMBER = 5;// 过滤掉顺畅之后的gap条数
	private static final int NORMALROADLENGTH = 1000;
	private static final int HIGHTROADLENGTH = 5000;
	/**
	 * Bearing of the fix at the last request attempt, truncated to whole degrees.
	 */
	int requestDir;
	private int mCurrentRoadType = NORMALROADFLAG;
	/**
	 * Distance travelled since the last request attempt, summed fix by fix in calculationDistance
	 * and reset to 0 by each attempt.
	 */
	float mTotalDistance = 0;
	private boolean mNewApi = true;
	/**
	 * Delays for one-shot timers in milliseconds: 10 seconds before a retry, three minutes before
	 * a timed refresh.
	 */
	private static int RETRY_GET_ROADINFO_TIME_GAP = 10 * 1000; // 第一次请求失败,10秒后进行第2次请求
	private static int TRY_GET_ROADINFO_TIME_GAP = 3 * 60 * 1000; // 每3分钟请求一次
	private static int TEST_GET_ROADINFO_TIME_GAP = 1000 * 1000; // 每1000秒请求一次

	private String mAppKey;// App Key
	private String mSecret;// Secret
	private String mAccountId;// 账户ID
	public Location mCurrentLocation;// 当前位置
	private Location mPreLocation;// 上一位置
	private float mCurrentDirection;// 当前方向
	private float mPreDirection;// 上一方向
	private int mCurrentSpeed;// 当前速度
	private int mPreSpeed;// 上一速度
	private int mRoadRankType;// 路况方式
	private int mRoadRankStatus;// 路况状态
	private String mRoadName;// 道路名称
	private boolean mGpsEnable;// 是否有GPS
	public RoadRankTxt mRoadRankTxt;// 路况文字
	private OnRoadRankTxtListener mOnRoadRankTxtListener;// 数据回调监听
	public boolean mDebug;// 是否输出测试数据
	/**
	 * isReqService marks a request as sent and not yet cleared; while isSuccess is true
	 * getRoadRankInfo sends nothing, and each accepted fix in locationChanged clears it.
	 */
	boolean isReqService;
	boolean isSuccess;
	/**
	 * Makes the first fast fix request immediately, skipping the smoothness test.
	 */
	private boolean isFirst;

	/**
	 * Each flag mirrors whether its timer has a pending task; both start methods check both flags,
	 * so at most one of the two timers is armed.
	 */
	private boolean tryGetRoadInfoTimerFlag = false; // Try定时器开启标志
	private Timer tryGetRoadInfoTimer = null; // Try定时器
	private boolean retryGetRoadInfoTimerFlag = false; // Retry定时器开启标志
	private Timer retryGetRoadInfoTimer = null; // Retry定时器

	private OnRoadRankListener mOnRoadRankListener;// 获取数据回调接口
	private boolean isCarStop;// 是否停车
	boolean isCarMove;// 是否启动
	/**
	 * Counts smooth fixes while an error flag is set; the eleventh one triggers a new request and
	 * resets the count.
	 */
	int isErrorCount;// 错误计数
	boolean isNetError;// 是否网络错误
	boolean isDataError;// 是否数据错误
	/**
	 * Set by directionChange on a turn of more than 45 degrees from lasterDir, and cleared by
	 * getRoadRankInfo.
	 */
	boolean isDirChanged;// 方向改变
	public boolean isOutData;// 无数据
	public boolean isClearData;// 清除数据
	int time_count;
	/**
	 * Sliding window of up to aDirSize recent bearings for filterLocation; avgDirIndex counts the
	 * filled slots and avgDirSum holds their sum.
	 */
	private int avgDirIndex;
	private int aDirSize = 5;
	private int[] aAvgDir = new int[aDirSize];
	private int avgDirSum;
	private int avgDir;
	/**
	 * Bearing of the previous fix seen by getDiffDir; starts at 0.
	 */
	private float preDir;
	private boolean is360;
	private boolean is0;

	/**
	 * Runs of consecutive slow or fast fixes, used to debounce switching between stopped and
	 * moving.
	 */
	private int countCarStop;
	private int countCarMove;
	private int countSmooth;
	/**
	 * Reference bearing for turn detection, taken from the fix at each request attempt and from
	 * the server's current direction on each response.
	 */
	int lasterDir;
	/**
	 * Non-null once filterLocation has started its window; setting it to null makes the next call
	 * restart the window at index 0.
	 */
	private Location startPoint;
	public Context mContext;
	private int scale = 10;
	private int px_offset = -1;
	private int py_offset = -1;
	/**
	 * Guards locationChanged against re-entry; any call made while it is true is dropped.
	 */
	private boolean processLocation;
	RoadRankInfoBody mRoadRankInfoBody;
	public List<RoadRankData> roadRankDataList;// 单个的路段数据

	/**
	 * Puts every field in its start state, then applies the arguments; mDebug is first set false
	 * and then overwritten by setDebug. The car starts as stopped, so requests need at least 5
	 * km/h until four fast fixes mark it as moving.
	 */
	public RoadRank(Context context, String appKey, String secret,
			String accountId, OnRoadRankListener l, boolean isLog, boolean debug) {
		super("RoadRank");
		isReqService = false;
		isSuccess = false;
		mNewApi = true;
		mDebug = false;
		isOutData = false;
		isClearData = true;
		mRoadRankType = ROADRANK_TYPE_DATA;
		mRoadRankStatus = ROADRANK_STATUS_GPS_NONE;
		mRoadRankTxt = null;
		// Text events from each RoadRankTxt built in onGetRoadRankInfoCallbak go to this
		// forwarder.
		mOnRoadRankTxtListener = new RoadRankTxtForwarder(this);
		isFirst = true;
		mCurrentRoadType = NORMALROADFLAG;
		mTotalDistance = 0;
		mGpsEnable = true;
		mPreSpeed = -1;
		mCurrentSpeed = -1;
		tryGetRoadInfoTimerFlag = false;
		tryGetRoadInfoTimer = null;
		retryGetRoadInfoTimerFlag = false;
		retryGetRoadInfoTimer = null;
		mOnRoadRankListener = null;
		isCarStop = true;
		isCarMove = false;
		isNetError = false;
		isDataError = false;
		aDirSize = 5;
		aAvgDir = new int[aDirSize];
		isDirChanged = false;
		scale = 10;
		px_offset = -1;
		py_offset = -1;
		processLocation = false;
		mContext = context;
		setAppKey(appKey);
		setSecret(secret);
		setAccountId(accountId);
		setRoadRankListener(l);
		setLog(isLog);
		setDebug(debug);
	}

	/**
	 * Adds the distance between the previous and current fix to mTotalDistance and returns true
	 * once the total passes the threshold for the road type, resetting it to 0. With 950 already
	 * summed on a normal road and a 60 step, 1010 exceeds 1000, so the result is true and counting
	 * restarts; with either fix missing nothing is added.
	 */
	private boolean calculationDistance() {
		boolean isRequest = false;
		if (mCurrentLocation != null && mPreLocation != null) {
			double distence = LatLonUtil.getDistance(mCurrentLocation,
					mPreLocation);
			mTotalDistance = (float) (distence + mTotalDistance);
			if (NORMALROADFLAG == mCurrentRoadType) {
				// 普通道路每隔1000米请求
				if (mTotalDistance > NORMALROADLENGTH) {
					mTotalDistance = 0;
					isRequest = true;
				}
			} else if (HIGHTROADFLAG == mCurrentRoadType) {
				// 每隔5000米请求
				if (mTotalDistance > HIGHTROADLENGTH) {
					mTotalDistance = 0;
					isRequest = true;
				}
			}
		}
		return isRequest;
	}

	/**
	 * 计算方向是否改变，结果记录在isDirChanged中
	 * 
	 * @param location
	 * @return 始终为false
	 */
	private boolean directionChange(Location location) {
		// 计算是否有拐弯
		float dir = location.getBearing();
		// -1 counts as no bearing, for both the fix and the reference. Once a turn is recorded,
		// later fixes are not checked until getRoadRankInfo clears isDirChanged.
		if (dir != -1 && lasterDir != -1) {
			if (!isDirChanged) {
				float diffDir;
				// Near north the difference is taken across 0/360: from a reference of 350 to a
				// bearing of 20 gives 360 + 20 - 350 = 30, no turn, while 350 to 100 gives 250, a
				// turn.
				if (lasterDir > 315) {
					if (dir < 45) {
						diffDir = 360 + dir - lasterDir;
					} else {
						diffDir = lasterDir - dir;
					}
				} else if (lasterDir < 45) {
					if (dir > 315) {
						diffDir = lasterDir + 360 - dir;
					} else {
						diffDir = dir - lasterDir;
					}
				} else {
					if (dir > lasterDir) {
						diffDir = dir - lasterDir;
					} else {
						diffDir = lasterDir - dir;
					}
				}
				logTxt("dir=" + dir);
				logTxt("lasterDir=" + lasterDir);
				logTxt("diffDir=" + diffDir);
				// A turn restarts the bearing average and clears the error flags, so
				// locationChanged requests on the turn instead of waiting for the error counter.
				if (diffDir > 45) {
					isDirChanged = true;
					startPoint = null;
					isNetError = false;
					isDataError = false;
					debugTxt("转弯");
				}
			}
		}
		return false;
	}

	/**
	 * 过滤GPS方向数据
	 * 
	 * @param location
	 * @return 方向取平均值后的位置
	 */
	private Location filterLocation(Location location) {
		// Smooths the bearing over the last aDirSize fixes. Before a bearing near 0 or 360 is
		// added, stored values are shifted into the same range so the average does not jump across
		// north.
		Location newLoc = null;
		if (startPoint == null) {
			startPoint = location;
			// 初始化数据
			avgDirIndex = 0;
			avgDirSum = 0;
			is360 = false;
			is0 = true;
		}
		int dir = (int) location.getBearing();
		if (dir > 0) {
			if (dir > 360 - 5) {
				is360 = true;
				is0 = false;
				// 把数据偏移到360度附近
				avgDirSum = 0;
				for (int l = 0; l < aDirSize; l++) {
					if (aAvgDir[l] < 5) {
						// 小于5的，直接+360
						aAvgDir[l] += 360;
					}
					avgDirSum += aAvgDir[l];
				}
			}
		} else if (dir < 5) {
			is0 = true;
			is360 = false;
			// 把数据偏移到0度附近
			avgDirSum = 0;
			for (int l = 0; l < aDirSize; l++) {
				if (aAvgDir[l] > 360 - 5) {
					// 大于355的,直接-360
					aAvgDir[l] -= 360;
				}
				avgDirSum += aAvgDir[l];
			}
		} else {
			is0 = false;
			is360 = false;
		}
		// 设置Dir到数组中
		if (aDirSize <= avgDirIndex) {
			// 溢出
			avgDirSum -= aAvgDir[0];
			int k = 1;
			for (k = 1; k < aDirSize; k++) {
				aAvgDir[k - 1] = aAvgDir[k];
			}
			aAvgDir[k - 1] = dir;
		} else {
			aAvgDir[avgDirIndex++] = dir;
		}
		avgDirSum += dir;
		// Integer average over the filled slots: [10,20,30] plus 40 gives 100 / 4 = 25.
		avgDir = avgDirSum / avgDirIndex;
		if (avgDir > 360) {
			// 均线方向大于360，逻辑问题
			avgDir -= 360;
		}
		for (int i = 0; i < avgDirIndex; i++) {
			logTxt("dir[" + i + "]=" + aAvgDir[i]);
		}
		logTxt("avgDir=" + avgDir);
		// The result is a copy carrying the averaged bearing; the caller's location keeps its own
		// bearing.
		newLoc = new Location(location);
		location.setProvider("average");
		newLoc.setBearing(avgDir);
		return newLoc;
	}

	/**
	 * 过滤服务器返回数据
	 * 
	 * @param roadRankInfo
	 */
	private RoadRankInfo filterRoadRankInfo(RoadRankInfo roadRankInfo) {
		// Keeps segments up to a cut point, removes the rest in place and returns the same object.
		// Until the first smooth segment, the scan notes the index of the fifth amble segment;
		// once smooth segments appear it stops at the fifth of them. Without smooth segments the
		// cut is that fifth amble, or the last segment if there are fewer than five. Otherwise it
		// is the last smooth segment counted. For levels 2,3,1,1,1,1,1,2,2 the fifth smooth sits
		// at index 6, so the last two go.
		List<RoadRankData> roadranklist = roadRankInfo.getTraffic()
				.getRoadSegment();
		int position_level2 = roadranklist.size() - 1;
		int position_level1 = position_level2;
		int level2_count = 0;
		int level1_count = 0;
		int roadranklist_size = roadranklist.size();
		logTxt("roadranklist_size=" + roadranklist_size);
		int level = 0;
		for (int i = 0; i < roadranklist_size; i++) {
			level = Integer.valueOf(roadranklist.get(i).getIR());
			logTxt("level[" + i + "]=" + level);
			if (TRAFFIC_TYPE_SMOOTH == level) {
				level1_count++;
				position_level1 = i;
			}
			if (level1_count == 0) {
				// 找到第N段缓行数据
				if (TRAFFIC_TYPE_AMBLE == level) {
					level2_count++;
					if (FILTER_LEVEL2_NUMBER == level2_count) {
						position_level2 = i;
					}
				}
			} else {
				if (FILTER_LEVEL1_NUMBER == level1_count) {
					break;
				}
			}
		}
		logTxt("level2_count=" + level2_count);
		logTxt("level2_index=" + position_level2);
		logTxt("level1_count=" + level1_count);
		logTxt("level1_index=" + position_level1);
		// Removing from the end keeps lower indices valid during the loop; an empty list starts
		// both positions at -1, so nothing is removed.
		if (level1_count == 0) {
			// 没有顺畅数据
			for (int i = roadranklist_size - 1; i > position_level2; i--) {
				roadranklist.remove(i);
			}
		} else {
			// 有顺畅数据
			for (int i = roadranklist_size - 1; i > position_level1; i--) {
				roadranklist.remove(i);
			}
		}
		logTxt("roadranklist_size=" + roadranklist_size);
		return roadRankInfo;
	}

	/**
	 * Absolute difference between this bearing and the previous one; this bearing is stored for
	 * the next call. 90 followed by 95 gives 5.
	 */
	private float getDiffDir(float dir) {
		float diffDir = preDir - dir;
		logTxt("Dir=" + dir);
		logTxt("preDir=" + preDir);
		logTxt("diffDir=" + diffDir);
		if (diffDir < 0) {
			diffDir = -diffDir;
		}
		if (diffDir > 360) {
			diffDir -= 360;
		}
		logTxt("diffDir=" + diffDir);
		preDir = dir;
		return diffDir;
	}

	/**
	 * 获取路况文字
	 * 
	 */
	private void getRoadRankTxt(Location currentLocation) {
		if (mRoadRankTxt != null && currentLocation != null) {
			mRoadRankTxt.getRoadRankTxt(currentLocation);
		}
	}

	/**
	 * 方向改变幅度在10度以内
	 * 
	 * @param dir
	 * @return
	 */
	private boolean isDirSmooth(float dir) {
		// Needs more than three consecutive changes under 10 degrees: the fourth such fix returns
		// true, and so does each later one, until a change of 10 or more resets the count.
		boolean isSmooth = false;
		// 方向不改变
		float diffDir = getDiffDir(dir);
		if (diffDir < 10) {
			countSmooth++;
			if (countSmooth > 3) {
				isSmooth = true;
			}
		} else {
			countSmooth = 0;
		}
		return isSmooth;
	}

	/**
	 * 接口回调Json数据
	 * 
	 * @param result
	 */
	final void onGetJsonStringCallbak(String result) {
		if (mOnRoadRankListener != null) {
			mOnRoadRankListener.onGetJsonString(result);
		}
	}

	/**
	 * On a straight run, requests once the distance threshold is passed; otherwise keeps the
	 * three-minute timer armed and refreshes the text from the last response.
	 */
	private void processRoadRankInfo(Location currentLocation) {
		logTxt("processRoadRankInfo mtotaldistence = " + mTotalDistance);
		// 距离够长请求数据
		// 距离不够长，取缓存数据
		boolean isRequest = calculationDistance();
		if (isRequest) {
			debugTxt("超长请求");
			getRoadRankInfo(currentLocation);
		} else {
			startTryGetRoadInfoTimer();
			getRoadRankTxt(currentLocation);
		}
	}

	/**
	 * Retry定时器处理
	 * 
	 */
	void startRetryGetRoadInfoTimer() {
		logTxt("startRetryGetRoadInfoTimer()" + "tryGetRoadInfoTimerFlag="
				+ tryGetRoadInfoTimerFlag + ";" + "retryGetRoadInfoTimerFlag="
				+ retryGetRoadInfoTimerFlag);
		/*
		 * 1.Try定时器启动状态，不启动Retry定时器 2.Retry定时器已经启动，不重复启动
		 */
		if (tryGetRoadInfoTimerFlag || retryGetRoadInfoTimerFlag) {
			return;
		}
		// The Timer is created lazily; the stop methods null it after cancel because a cancelled
		// Timer cannot schedule again.
		if (retryGetRoadInfoTimer == null) {
			retryGetRoadInfoTimer = new Timer();
		}
		// One-shot task after 10 seconds; the flag stays set until stopRetryGetRoadInfoTimer runs,
		// so further start calls are ignored until then.
		retryGetRoadInfoTimer.schedule(new RetryTimerTask(this),
				RETRY_GET_ROADINFO_TIME_GAP);
		retryGetRoadInfoTimerFlag = true;
	}

	/**
	 * Try定时器处理
	 * 
	 */
	private void startTryGetRoadInfoTimer() {
		logTxt("startTryGetRoadInfoTimer()" + "tryGetRoadInfoTimerFlag="
				+ tryGetRoadInfoTimerFlag + ";" + "retryGetRoadInfoTimerFlag="
				+ retryGetRoadInfoTimerFlag);
		/*
		 * 1.Retry定时器启动状态，不启动Try定时器 2.Try定时器已经启动，不重复启动
		 */
		if (tryGetRoadInfoTimerFlag || retryGetRoadInfoTimerFlag) {
			return;
		}
		if (tryGetRoadInfoTimer == null) {
			tryGetRoadInfoTimer = new Timer();
		}
		// One-shot task after three minutes, with the same lazy Timer and flag rules as the retry
		// timer.
		tryGetRoadInfoTimer.schedule(new TimeoutTimerTask(this),
				TRY_GET_ROADINFO_TIME_GAP);
		tryGetRoadInfoTimerFlag = true;
	}

	/**
	 * Retry定时器处理
	 * 
	 */
	private void stopRetryGetRoadInfoTimer() {
		logTxt("stopRetryGetRoadInfoTimer()" + "retryGetRoadInfoTimerFlag="
				+ retryGetRoadInfoTimerFlag);
		if (!retryGetRoadInfoTimerFlag) {
			return;
		}
		if (retryGetRoadInfoTimer != null) {
			retryGetRoadInfoTimer.cancel();
			retryGetRoadInfoTimer = null;
		}
		retryGetRoadInfoTimerFlag = false;

	}

	/**
	 * Try定时器处理
	 * 
	 */
	private void stopTryGetRoadInfoTimer() {
		logTxt("stopTryGetRoadInfoTimer()" + "tryGetRoadInfoTimerFlag="
				+ tryGetRoadInfoTimerFlag);
		if (!tryGetRoadInfoTimerFlag) {
			return;
		}
		if (tryGetRoadInfoTimer != null) {
			tryGetRoadInfoTimer.cancel();
			tryGetRoadInfoTimer = null;
		}
		tryGetRoadInfoTimerFlag = false;
		debugTxt("关闭3分钟请求");
	}

	/**
	 * 设置定位、方向、速度
	 * 
	 * @param location
	 */
	private void updateLocation(Location location) {
		// Each setter moves the current value into its previous slot before storing the new one.
		setLocation(location);
		setDirection(location);
		setSpeed(location);
	}

	@Override
	public void debugTxt(String msg) {
		// Logs the message, then passes it to the listener tagged TYPE_DEBUG; errorTxt and infoTxt
		// do the same with TYPE_ERROR and TYPE_OTHER.
		super.debugTxt(msg);
		onGetRoadRankTxtCallbak(TYPE_DEBUG, msg);
	}

	public void destroy() {
		// Cancels both timers and disables GPS handling, so later locationChanged calls return at
		// once.
		stopRetryGetRoadInfoTimer();
		stopTryGetRoadInfoTimer();
		setGpsEnable(false);
	}

	@Override
	public void errorTxt(String msg) {
		super.errorTxt(msg);
		onGetRoadRankTxtCallbak(TYPE_ERROR, msg);
	}

	public String getAccountId() {
		return mAccountId;
	}

	public String getAppKey() {
		return mAppKey;
	}

	public Location getCurrentLocation() {
		return mCurrentLocation;
	}

	public String getDirection(Location location) {
		// Bearing truncated toward zero to whole degrees, returned as text.
		int dir = (int) location.getBearing();
		return String.valueOf(dir);
	}

	public boolean getIsClearData() {
		return isClearData;
	}

	public String getLatitude(Location location) {
		double latitude = location.getLatitude();
		return String.valueOf(latitude);
	}

	public String getLongitude(Location location) {
		double longitude = location.getLongitude();
		return String.valueOf(longitude);
	}

	public String getRoadName() {
		return mRoadName;
	}

	public List<RoadRankData> getRoadRankDataList() {
		return roadRankDataList;
	}

	/**
	 * json请求
	 * 
	 * @param currentLocation
	 *            当前位置
	 */
	public void getRoadRankInfo(Location currentLocation) {
		// Every call with a location resets the turn and distance state and cancels both timers,
		// even when no request is sent. A request goes out only when isSuccess is false, none is
		// in flight, and the car is not both stopped and below 5 km/h.
		logTxt("getRoadRankInfo()");
		// 获取当前位置，定位前不处理
		if (currentLocation != null) {
			boolean isRequest = false;
			logTxt("isReqService = " + isReqService + " mTotalDistance = "
					+ mTotalDistance);
			logTxt("isSuccess=" + isSuccess);

			{
				requestDir = (int) currentLocation.getBearing();
				lasterDir = requestDir;
				mTotalDistance = 0;
				isCarMove = false;
				isDirChanged = false;
				stopTryGetRoadInfoTimer();
				stopRetryGetRoadInfoTimer();
				// 1秒钟内不重复请求
				if (isSuccess) {
					debugTxt("1秒内重复请求");
				} else {
					if (!isReqService) {
						isRequest = true;
						// After a send, isReqService stays true and later calls send nothing until
						// it is cleared; after construction, this class clears it only when the
						// stop check below cancels the request.
						isReqService = true;
						if (isCarStop
								&& (currentLocation.getSpeed() * 3.6f) < 5) {
							debugTxt("停车状态不请求");
							isRequest = false;
							isReqService = false;
						}
					}
					if (isRequest) {
						// Coordinates are rounded to six decimals with US symbols, so the text
						// uses a dot and parses back with parseDouble: 39.12345678 becomes
						// 39.123457.
						final DecimalFormat DF = new DecimalFormat("0.000000",
								new DecimalFormatSymbols(Locale.US));
						ReqTrafficInfo reqTrafficInfo = new ReqTrafficInfo();
						reqTrafficInfo.setUid(getAccountId());
						double latitude = Double.parseDouble(DF
								.format(currentLocation.getLatitude()));
						double longitude = Double.parseDouble(DF
								.format(currentLocation.getLongitude()));
						reqTrafficInfo.setLatitude(latitude);
						reqTrafficInfo.setLongitude(longitude);
						reqTrafficInfo
								.setDirection((int) currentLocation.getBearing());
						reqTrafficInfo.setSpeed((int) currentLocation
								.getSpeed());
						reqTrafficInfo.setHICount(5);
						reqTrafficInfo.setResultType(2);
						logTxt("reqTrafficInfo -> " + reqTrafficInfo.toString());
						logTxt("开始请求");
						// The response handler gets this instance so it can report back.
						RoadRankRequest.getFrontTrafficInfoByLBS(mContext,
								getAppKey(), getSecret(), getAccountId(),
								reqTrafficInfo, new RoadRankResponseHandler(this));
					}
				}
			}
		}
	}

	public int getRoadRankStatus() {
		return mRoadRankStatus;
	}

	public int getRoadRankType() {
		return mRoadRankType;
	}

	public String getSecret() {
		return mSecret;
	}

	/**
	 * Whole km/h from the last setSpeed call, or -1 before any.
	 */
	public String getSpeed() {
		return String.valueOf(mCurrentSpeed);
	}

	public int getVersionCode() {
		return VERSION_CODE;
	}

	public String getVersionName() {
		return VERSION_NAME;
	}

	@Override
	public void infoTxt(String msg) {
		super.infoTxt(msg);
		onGetRoadRankTxtCallbak(TYPE_OTHER, msg);
	}

	/**
	 * 收到定位信息
	 * 
	 * @param location
	 *            当前位置
	 */
	public void locationChanged(Location location) {
		// Each accepted fix clears isSuccess, so a request blocked by it can be sent from this
		// fix.
		if (!processLocation) {
			processLocation = true;
			if (isSuccess) {
				isSuccess = false;
			}
			// With GPS disabled, as after destroy, the fix is not even stored.
			if (!mGpsEnable) {
				processLocation = false;
				return;
			}
			// 保存当前位置信息
			updateLocation(location);
			// Reports missing data only after a failure combined with a turn or an earlier
			// out-of-data message; the message itself sets isOutData.
			if ((isDataError || isNetError) && (isDirChanged || isOutData)) {
				String txt = "没有路况数据";
				onGetRoadRankTxtCallbak(TYPE_OUT_DATA, txt);
			}
			// 判断停车或者行驶状态
			float currentSpeed = location.getSpeed() * 3.6f;
			if (currentSpeed < 4) {
				// 速度太慢
				countCarMove = 0;
				logTxt("speed=" + currentSpeed);
				if (!isCarStop) {
					countCarStop++;
					if (countCarStop > 3) {
						countCarStop = 0;
						debugTxt("停车");
						isCarStop = true;
						isCarMove = false;
					}
				}

				processLocation = false;
				return;
			} else {
				// Four fast fixes in a row switch a stopped car to moving and restart the bearing
				// average.
				countCarStop = 0;
				logTxt("speed=" + currentSpeed);
				if (isCarStop) {
					countCarMove++;
					if (countCarMove > 3) {
						debugTxt("启动");
						countCarMove = 0;
						isCarStop = false;
						isCarMove = true;
						startPoint = null;
					}
				}
				directionChange(location);// 判断是否拐弯了
				// The first fast fix requests at once, without waiting for a steady heading.
				if (isFirst) {
					logTxt("应用程序第一次使用");
					isFirst = false;
					// 首次定位请求道路信息
					getRoadRankInfo(location);
					processLocation = false;
					return;
				}
				logTxt("isCarMove=" + isCarMove);
				logTxt("isDirChanged=" + isDirChanged);
				logTxt("isNetError=" + isNetError);
				logTxt("isDataError=" + isDataError);
				// 判断平滑和拐弯状态下的处理方式
				if (isDirSmooth(location.getBearing())) {
					if (isNetError || isDataError) {
						// 网络错误按一定频率重新发送请求
						isErrorCount++;
						if (isErrorCount > 10) {
							isErrorCount = 0;
							debugTxt("错误10秒后请求");
							getRoadRankInfo(location);
						}
					} else {
						if (isDirChanged) {
							// 拐弯状态
							debugTxt("拐弯请求");
							getRoadRankInfo(location);
						} else {
							// 平滑状态
							processRoadRankInfo(location);
						}
					}
				}
				processLocation = false;
			}
		}
	}

	/**
	 * 接口回调BEAN数据
	 * 
	 * @param roadRankInfo
	 */
	public void onGetRoadRankInfoCallbak(RoadRankInfo roadRankInfo) {
		// Announces the road name only when it differs from the stored one, which includes the
		// first response.
		if (mRoadName == null||!mRoadName.equals(roadRankInfo.getCurrent().getRoadName())) {
			mRoadName = roadRankInfo.getCurrent().getRoadName();
			infoTxt("当前道路" + mRoadName);
		}
		// The server's current direction becomes the turn reference, replacing the bearing stored
		// at request time.
		lasterDir = roadRankInfo.getCurrent().getDir();
		// Filtering changes the list inside roadRankInfo, so the listener and the text engine both
		// see the trimmed segments.
		RoadRankInfo newRoadRankInfo = filterRoadRankInfo(roadRankInfo);
		logTxt("roadRankInfo.getTraffic().getRoadSegment().size()="+newRoadRankInfo.getTraffic().getRoadSegment().size());
		if (mOnRoadRankListener != null) {
			mOnRoadRankListener.onGetRoadRankInfo(newRoadRankInfo);
		}
		if (ROADRANK_TYPE_DATA != mRoadRankType) {
			roadRankDataList = newRoadRankInfo.getTraffic().getRoadSegment();
			// Each response replaces the RoadRankTxt, which is then run once for the latest stored
			// fix.
			mRoadRankTxt = new RoadRankTxt(roadRankDataList,newRoadRankInfo);
			mRoadRankTxt.setRoadRankTxtListener(mOnRoadRankTxtListener);
			getRoadRankTxt(mCurrentLocation);
		}
	}

	public void onGetRoadRankTxtCallbak(int type, String result) {
		// TYPE_OUT_DATA also sets isOutData, which lets locationChanged report missing data after
		// a failure.
		if (TYPE_OUT_DATA == type) {
			isOutData = true;
		}
		if (mOnRoadRankListener != null) {
			mOnRoadRankListener.onGetRoadRankTxt(type, result);
		}
	}

	public String setAccountId(String accountId) {
		// A null account id is replaced by "0" so requests still carry a value.
		if (accountId == null) {
			mAccountId = "0";
		} else {
			mAccountId = accountId;
		}
		return mAccountId;
	}

	public String setAppKey(String appKey) {
		mAppKey = appKey;
		return mAppKey;
	}

	public void setDebug(boolean debug) {
		mDebug = debug;
	}

	public void setDirection(Location location) {
		float direction = location.getBearing();
		mPreDirection = mCurrentDirection;
		mCurrentDirection = direction;
	}

	public void setGpsEnable(boolean gpsEnable) {
		mGpsEnable = gpsEnable;
	}

	public void setLocation(Location location) {
		mPreLocation = mCurrentLocation;
		mCurrentLocation = location;
	}

	public void setRoadRankListener(OnRoadRankListener l) {
		mOnRoadRankListener = l;
	}

	public final void setRoadRankType(int type) {
		mRoadRankType = type;
	}

	public String setSecret(String secret) {
		mSecret = secret;
		return mSecret;
	}

	public void setSpeed(Location location) {
		int speed;
		// Converts m/s to whole km/h by truncation: 13.9 m/s gives 50.04, stored as 50. mPreSpeed
		// changes only when the speed does, so it holds the last different reading.
		if (location == null) {
			speed = 0;
		} else {
			speed = (int) (location.getSpeed() * 3.6f);
		}
		if (speed != mCurrentSpeed) {
			mPreSpeed = mCurrentSpeed;
			mCurrentSpeed = speed;
		}
	}

	/**
	 * 开始路况
	 * 
	 */
	public void start() {
		// Only emits a start message; location handling begins with locationChanged.
		String msg = "路况引擎已启动";
		onGetRoadRankTxtCallbak(TYPE_DEBUG, msg);
	}
}
