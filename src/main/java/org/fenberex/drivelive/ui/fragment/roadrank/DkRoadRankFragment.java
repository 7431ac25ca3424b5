/*
 * Drives the road-rank screen. EventBus delivers locations, search results and ad content to the
 * @Subscribe methods, while the bound road-rank service supplies the current RoadRankAd through
 * roadRankBinder. Each location updates the speed arc and, when the ad has segments, runs JUGG,
 * which compares them with the previous copy in currentList and switches between the speed-meter
 * panel and the congestion panel, starting the congestion picture request when needed.
 * Package-visible fields are shared with the callback, handler and timer-task classes, which flip
 * the panels and rotate pictures. EventBus registration in onCreateView is paired with
 * unregistering in onDestroyView, and the service is bound in onStart.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.RenveNia.WmSearchResult;
import com.welberix.roadrank.io.OnRoadRankListener;
import com.welberix.roadrank.io.RoadRankData;
import com.welberix.roadrank.io.RoadRankInfo;
import com.welberix.roadrankad.io.AdCubeContent;
import com.welberix.roadrankad.io.RoadRankAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.utils.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.data.request.roadrank.DkReqTrafficByAround;
import org.fenberex.drivelive.data.request.roadrank.DkReqTrafficImgBySG;
import org.fenberex.drivelive.data.response.roadrank.DkRspGetRtrPicBySgid;
import org.fenberex.drivelive.db.control.sicong.DkDBManager;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.account.ParamMap;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.service.RoadRankBinder;
import org.fenberex.drivelive.ui.fragment.base.BaseFragment;
import org.fenberex.drivelive.ui.widget.image.DisplayOptionsProvider;
import org.fenberex.drivelive.ui.widget.view.roadview.DkColorArcProgressBar;
import org.fenberex.drivelive.ui.widget.view.roadview.DkRoadRankView;
import org.fenberex.drivelive.util.ViewUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 模式二 子页面 电子眼提醒界面
 * 接收位置信息，和调用一次 路况分析接口，并把返回数据分析出
 * 并把发出屏幕 刷新页面
 */
public class DkRoadRankFragment extends BaseFragment implements OnRoadRankListener {

    // <editor-fold desc="引用部分">
    //安卓
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new DateFormatHolder();
    /**
     * Earth radius in metres used by getDistance; an angle in radians times this gives an arc
     * length in metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    private static final long MAX_COUNTDOWN_TIME = 5000;
    private static final long ONE_SECOND = 1000;
    private LinearLayout roadRankLinear;//电子眼屏幕
    RelativeLayout fuelMeterRelative; //时速表部分
    RelativeLayout trafficRelative;//拥堵界面
    private RelativeLayout roadRankRelative;//电子眼文字部分
    ImageView congestionImage;//拥堵路段快照
    ImageView distanceImage;  //距离与限速显示
    private TextView contextTv;  //电子眼类型描述
    private TextView distanceTv; //距离显示
    private TextView rateLimitingTv;  //限速显示
    /**
     * timerTask doubles as the running marker: ImageLoderTimer2 creates a new Timer only while it
     * is null, and stopTimer nulls both it and timer.
     */
    private TimerTask timerTask;//图片轮播的定时器任务
    private Timer timer;//定时器
    private ExitCountdownTimer beatenPathTimer;//定义拥堵界面定时器
    private View mSiCongView;//老司机提醒View
    DkColorArcProgressBar progressBar; //开车车速

    //引用
    private Context mContext;
    DisplayImageOptions displayImageOptions;
    private Location location;
    /**
     * Connection handed to bindService in bindRoadRankService; getRoadRankAd returns null while
     * roadRankBinder is null, so until a binder is set, location updates change only the speed
     * arc.
     */
    private ServiceConnection conn = new RoadRankServiceConnection(this);
    RoadRankBinder roadRankBinder;
    /**
     * SGID of the first congested segment found by juggHasCrowdWay, kept as a string;
     * getBodyTrafficByAround sends it as is and getBodyTrafficImgBySG parses it back to a long.
     */
    private String sgid;

    //标志位
    int count = 0;//ImageView图片轮播的下标
    private String roadImageUrl = null; // 路况图的URL地址。
    /**
     * True means the rotation is not running: ImageLoderTimer2 starts the timer when it is true
     * and stops it when false, and stopTimer and ImageSwitchHandler set it back to true.
     */
    boolean isFalse = true;//定时器开关位
    float mProgressCurrent = 0;//车速
    long time = 0;//时间记录器
    private int countDay = 0;//老司机出现次数计数器
    private int tt = 0;
    private boolean isGPS = true;


    RoadRankInfo roadRankInfo ;
    // </editor-fold>

    // <editor-fold desc="初始化">
    @Override
    protected void initView(View view, @Nullable Bundle bundle) {
        mContext = getContext();
        roadRankContainer = (FrameLayout) view.findViewById(R.id.f_fragment_road_rank_container);
        roadRankLinear = (LinearLayout) view.findViewById(R.id.f_fragment_congestion);
        roadRankRelative = (RelativeLayout) view.findViewById(R.id.rl_road_rank);
        trafficRelative = (RelativeLayout) view.findViewById(R.id.r_traffic);
        fuelMeterRelative = (RelativeLayout) view.findViewById(R.id.r_fuel_meter);
        progressBar = (DkColorArcProgressBar) view.findViewById(R.id.bar1);
        distanceTv = (TextView) view.findViewById(R.id.tv_distance);
        rateLimitingTv = (TextView) view.findViewById(R.id.speedLimit);
        congestionImage = (ImageView) view.findViewById(R.id.iv_congestion_image);

        distanceImage = (ImageView) view.findViewById(R.id.iv_distance);
        contextTv = (TextView) view.findViewById(R.id.tvContext);

        // Starting layout: the road-rank container and its text part are shown, the congestion
        // list and congestion panel are hidden, and the limit text is shown in place of the ad
        // image.
        roadRankContainer.setVisibility(View.VISIBLE); //显示RoadRank详细界面。
        roadRankLinear.setVisibility(View.GONE);
        roadRankRelative.setVisibility(View.VISIBLE);
        distanceImage.setVisibility(View.GONE);
        rateLimitingTv.setVisibility(View.VISIBLE);

        trafficRelative.setVisibility(View.GONE);
        dkDBManager = new DkDBManager(getContext());
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));// 当前日期转成字符串
        today = new Date();
        // df formats today as yyyy-MM-dd, the key under which addSiCongCount stores the count
        // below.
        df = new SimpleDateFormat("yyyy-MM-dd");
        countDay = querySiCongCount();//得到数据库中老司机显示次数
        // getSiCong runs only when the stored count is 0, time is at least 30, the speed is below
        // 15 and it has not already run; countDay then becomes 3, so 3 is the value written for
        // today.
        if (countDay == 0 && time >= 30 && mProgressCurrent < 15 && !isSiCong) {
            getSiCong();
            isSiCong = true;
            countDay = 3;
        }
        // Builds displayImageOptions, which ImageSwitchHandler passes when it shows the rotated
        // pictures.
        initImageLoader();
        addSiCongCount(df.format(today), countDay);
        initRoadRankView();
    }

    private void initRoadRankView() {
        // Adds a new DkRoadRankView filling the container, so each call to initView adds one more
        // child view.
        roadRankView = new DkRoadRankView(getActivity());
        roadRankContainer.addView(roadRankView,
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }


    // </editor-fold>

    //定义的全局变量
    // region 变量定义
    private RoadRankAd lastRoadRank;
    private RoadRankAd mRoadRank;//当前的电子眼总列表（一共有多少个路段冠礼）
    private List<RoadRankData> roadRankDataList;//冠礼里面的 具体路段信息列表
    private DkRoadRankView roadRankView;//电子眼界面
    private FrameLayout roadRankContainer;//电子眼界面所在的父容器
    private double dist;//距离
    /**
     * Copy of the segments from the previous location update; JUGG compares against it before
     * onLocationChanged refills it, so it lags one update behind the ad.
     */
    private List<RoadRankData> currentList = new ArrayList<>();//上一次收到的路段列表
    private int lasterDir = -1;//方向
    private boolean isDirChanged = false;
    /**
     * When true, any segment whose IN equals "桐乡出口" has TT 3 forced, which makes it count as
     * congested in the checks below.
     */
    private boolean DEBUG = false;
    private boolean DKLogDEBUG = false;
    // endregion

    //<editor-fold desc="定位与部分参数定义">
    @Subscribe
    public void onLocationChanged(Location location) { // 位置改变。 时速表变化
        this.location = location;
        // Location speed is in metres per second; times 3.6 gives km/h, e.g. 10 m/s shows as 36.
        progressBar.setCurrentValues((float) (location.getSpeed() * 3.6));
        if (location == null) {
            return;
        } else {
            if (getRoadRankAd() != null) {
                RoadRankAd ad = getRoadRankAd();
                // JUGG runs only for a non-empty segment list, and before currentList is refilled,
                // so it sees the previous update's segments.
                if (ad != null && ad.getRoadRankDataList() != null && ad.getRoadRankDataList().size() > 0) {
                    JUGG(ad); //在这里做得判断
                }
                // currentList is cleared and refilled element by element, so the next update
                // compares against a copy rather than the ad's own list.
                if (currentList != null)
                    currentList.clear();
                if (ad.getRoadRankDataList() != null) {
                    for (int i = 0; i < ad.getRoadRankDataList().size(); i++) {
                        if (DEBUG) {
                            if (ad.getRoadRankDataList().get(i).getIN().equals("桐乡出口"))
                                ad.getRoadRankDataList().get(i).setTT(3);
                        }
                        currentList.add(ad.getRoadRankDataList().get(i));
                    }
                }
            }
        }
    }

    // 广告内容事件
    @Subscribe
    public void onGetAdCubeContent(AdCubeContent adCubeContent) {//得到广告内容
        if (adCubeContent != null) {
            // An empty or missing logo URL leaves distanceImage unchanged.
            if (!TextUtils.isEmpty(adCubeContent.getLogoUrl())) {
                ImageLoader.getInstance().
                        displayImage(adCubeContent.getLogoUrl(), distanceImage, DisplayOptionsProvider.getDefaultOptions());

            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="图片轮循部分">
    public void ImageLoderTimer2() { //循环 轮播 ImageView 的

        // Each call toggles the rotation. When it is stopped and no task exists, a Timer runs
        // ImageSwitchTask at once and then every 2000 ms. When it is stopped but a task object
        // still exists, only the current count is posted to the handler. When it is running, it is
        // stopped.
        if (isFalse) {
            if (timerTask == null) {
                timer = new Timer();

                //定义一个任务
                timerTask = new ImageSwitchTask(this);
                //立即开始执行，之后每隔2秒执行一次run()的内容
                timer.schedule(timerTask, 0, 1000 * 2);
                isFalse = false;
            } else {
                imageSwitchHandler.sendMessage(imageSwitchHandler.obtainMessage(0, count));
            }
        } else {
            isFalse = true;
            stopTimer();//作为图片轮播的关闭
        }
    }

    /**
     * Handler bound to the looper of the thread that creates the fragment; timer ticks are posted
     * through it, so the ImageView changes run there rather than on the timer thread.
     */
    Handler imageSwitchHandler = new ImageSwitchHandler(this);

    RtrPicRefreshTimer beatenRoadTimer;
    List<DkRspGetRtrPicBySgid.RtrpicBean> rtrpiclist;
    /**
     * URLs rotated by ImageSwitchHandler; while this is null the handler shows no picture.
     */
    List<String> rttpicImg;

    /**
     * Cancelling the Timer drops any scheduled ticks, and nulling both references lets
     * ImageLoderTimer2 create fresh ones; repeated calls only reset isFalse.
     */
    final void stopTimer() {
        isFalse = true;
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    //</editor-fold>

    // <editor-fold desc="ImageLoader的参数初始化">
    private void initImageLoader() {
        // Stub, failure and empty-URI cases all show img_refrsh_empty, loading shows
        // selector_loading, and results are cached in memory and on disk.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.img_refrsh_empty)
                .showImageOnFail(R.drawable.img_refrsh_empty)
                .showImageForEmptyUri(R.drawable.img_refrsh_empty)
                .showImageOnLoading(R.drawable.selector_loading)
                .cacheInMemory()
                .cacheOnDisc()
                .build();
    }
    // </editor-fold>

    // <editor-fold desc="电子眼判断 JUGG">
    private int trafficTotalLength;

    /**
     * Scans the segments in order and stops at the first whose TT is not 1, 2, 4 or 5, storing its
     * SGID in sgid and returning true; e.g. TTs [1, 3, 2] return true with the second segment's
     * SGID. An empty list, or one where every TT is among those four, returns false and leaves
     * sgid unchanged.
     */
    private boolean juggHasCrowdWay(RoadRankAd ad) {   //获取当前的这个电子眼的路段信息，取其中的SGID
        LogText("juggHasCrowdWay");
        boolean isHasCrowdWay = false;
        if (ad.getRoadRankDataList().size() > 0) {
            LogText("ad.getRoadRankDataList().size() > 0)");
            for (int i = 0; i < ad.getRoadRankDataList().size(); i++) {
                if (DEBUG) {
                    if (ad.getRoadRankDataList().get(i).getIN().equals("桐乡出口"))
                        ad.getRoadRankDataList().get(i).setTT(3);
                }
                if (ad.getRoadRankDataList().get(i).getTT() == 1
                        || ad.getRoadRankDataList().get(i).getTT() == 2
                        || ad.getRoadRankDataList().get(i).getTT() == 4
                        || ad.getRoadRankDataList().get(i).getTT() == 5
                        ) {
                    LogText("ad.getRoadRankDataList().size() <= 0)" + ad.getRoadRankDataList().get(i).getTT());
                    isHasCrowdWay = false;
                } else {
                    isHasCrowdWay = true;
                    sgid = ad.getRoadRankDataList().get(i)
                            .getSGID() + "";

                    return isHasCrowdWay;
                }
            }
        } else {
            LogText("ad.getRoadRankDataList().size() <= 0)");
        }
        return isHasCrowdWay;
    }

    //判断当前的行车路段是否在拥堵路段
    private boolean juggInCrowdWay(RoadRankAd ad) {
        LogText("判断当前是否在拥堵路段");
        boolean isCrowdWay = false;
        // True when any segment whose IN equals the ad's road name has a TT other than 1, 2, 4 or
        // 5; a later matching segment cannot set it back to false.
        for (RoadRankData rrd : ad.getRoadRankDataList()) {
            if (ad.getRoadName().equals(rrd.getIN())) {
                LogText("在拥堵的路段上" + rrd.getIN());
                if (rrd.getTT() != 1 && rrd.getTT() != 2 && rrd.getTT() != 4 && rrd.getTT() != 5) {
                    isCrowdWay = true;
                }
            }
        }
        LogText("拥堵路况返回值 ：" + isCrowdWay);
        return isCrowdWay;
    }

    final void LogText(String msg) {
        if (DKLogDEBUG)
            Log.e("JUGG           ", msg);
    }

    /**
     * Picks the panel from the service's ad. On a congested current road it shows the speed meter
     * and stops the rotation; otherwise, if some segment is congested, it shows the congestion
     * panel and requests pictures. When the segments match the previous update, only the
     * current-road check runs, so an unchanged congestion ahead does not trigger another picture
     * request.
     */
    private synchronized void JUGG(RoadRankAd ad) {
        LogText("JUGG函数");
        // An empty previous list, as on the first update, is handled like a change in the
        // segments.
        if (currentList == null || currentList.size() == 0) {//上一次的路段列表为空
            LogText("当前LIST等于 NULL");
            if (juggInCrowdWay(ad)) {
                LogText("在拥堵路段上");
                showFuelMeter();
                stopTimer();
            } else {
                LogText("不在拥堵路段上");
                if (juggHasCrowdWay(ad)) {
                    LogText("该路段有拥堵路段");
                    showTraffic();
                    getTrafficByAround();//获取拥堵路段前的图片
                }
            }
        } else {
            LogText("当前LIST不等于 NULL");
            LogText("判断路况是否改变");
            if (!juggIsSameAd(ad.getRoadRankDataList(), currentList)) {
                LogText("路况改变");
                if (juggInCrowdWay(ad)) {
                    LogText("在拥堵路段上");
                    showFuelMeter();
                    stopTimer();
                } else {
                    LogText("不在拥堵路段上");
                    if (juggHasCrowdWay(ad)) {
                        LogText("有拥堵路段");
                        showTraffic();
                        getTrafficByAround();
                    }

                }
            } else {
                LogText("路况未改变");
                if (juggInCrowdWay(ad)) {
                    LogText("在拥堵路段上");
                    showFuelMeter();
                    stopTimer();
                } else {
                    LogText("不在拥堵路段上");

                }
            }

        }


    }

    /**
     * Equal only when both lists are non-empty, have the same length and match position by
     * position, first on SGID and then on TT; e.g. [SGID 7, TT 1] against [SGID 7, TT 3] is
     * different, and an empty list on either side also counts as different.
     */
    private boolean juggIsSameAd(List<RoadRankData> ListA, List<RoadRankData> ListB) {
        boolean isSame = false;
        if (ListA.size() == 0 || ListB.size() == 0) {
            return isSame;
        }
        if (ListA.size() == ListB.size()) {//判断长度
            for (int i = 0; i < ListA.size(); i++) {
                if (ListA.get(i).getSGID() != ListB.get(i).getSGID()) {
                    LogText("SGID不相等 ：" + true);
                    return isSame;
                }
            }
            for (int i = 0; i < ListA.size(); i++) {
                if (ListA.get(i).getTT() != ListB.get(i).getTT()) {
                    LogText("TT不相等 ：" + true);
                    return isSame;
                }
            }
            isSame = true;

        } else {
            LogText("LIST长度不相等 ：" + true);
        }
        return isSame;
    }
    // </editor-fold>

    // <editor-fold desc="工具方法">

    public RoadRankAd getRoadRankAd() {
        return roadRankBinder == null ? null : roadRankBinder.getRoadRankAd();
    }

    private void bindRoadRankService() {
        Intent intent = new Intent(getContext(), DkRoadRankService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; this runs on every onStart.
        getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Sends an implicit broadcast carrying only the action; it uses mContext, so initView must
     * have run first.
     */
    final void sendTTSBroadcast(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        mContext.sendBroadcast(intent);
    }

    /**
     * Parses sdate with this thread's formatter and compares its formatted string with that of
     * now; a string that fails to parse gives false.
     */
    public static boolean isToday(String sdate) {
        Date time = toDate(sdate);
        Date now = new Date();
        if (time != null) {
            return dateFormater.get().format(now).equals(dateFormater.get().format(time));
        }
        return false;
    }

    /**
     * Returns null instead of throwing when sdate cannot be parsed.
     */
    public static Date toDate(String sdate) {
        Date result = null;
        try {
            result = dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            // 解析失败时返回 null
        }
        return result;
    }

    /**
     * Degrees to radians, e.g. 180 gives π.
     */
    private static double rad(double d) {
        return Math.PI * d / 180.0;
    }
    // </editor-fold>

    //<editor-fold desc="老司机">
    boolean isSiCong = false;

    /**
     * Haversine great-circle distance in metres, longitude first in each pair: a and b are the
     * latitude and longitude differences in radians and s is the central angle. E.g. two points 1°
     * of latitude apart on one meridian give s = 0.0174533 rad, times 6378137 ≈ 111319.4908 m.
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double Lat1 = rad(latitude1);
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;//两点维度之差
        double b = rad(longitude1) - rad(longitude2);//两点经度之差
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));//计算两点距离的公式
        s = s * EARTH_RADIUS;        //弧长乘地球半径,得到直线距离,单位为米
        // Rounds to four decimal places, e.g. 111319.49079 becomes 111319.4908.
        s = Math.round(s * 10000) / 10000.0;        //精确距离的数值
        return s;
    }

    /**
     * Stores number under the date string through DkDBManager; initView passes today's yyyy-MM-dd
     * string.
     */
    public void addSiCongCount(String date, int number) {
        dkDBManager.OnAddSiCongCount(date, number);
    }

    public int querySiCongCount() {
        return dkDBManager.queryTheCount();
    }

    //获取老司机
    public void getSiCong() {
        LayoutInflater inflaterView = LayoutInflater.from(getActivity());
        mSiCongView = inflaterView.inflate(R.layout.view_hint_layout, null);
        Observable.create(new SiCongOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SiCongSubscriber(this));
    }

    //移除老司机提醒View
    final void removeHintLayout() {
        // Cancels beatenPathTimer, then detaches the hint view from its parent; mSiCongView is
        // hidden and nulled only when it had a parent.
        if (beatenPathTimer != null) {
            beatenPathTimer.cancel();
            beatenPathTimer = null;
        }
        if (mSiCongView != null && mSiCongView.getParent() != null) {
            ((ViewGroup) mSiCongView.getParent()).removeView(mSiCongView);
            mSiCongView.setVisibility(View.GONE);
            mSiCongView = null;
        }
    }

    private Date today;
    private SimpleDateFormat df;
    private DkDBManager dkDBManager;
    private String date = "";

    // </editor-fold>

    //<editor-fold desc="拥堵">
    //向服务器获取拥堵图片
    private void getTrafficByAround() {
        LogText("获取拥堵路段前的图片");
        // The request body carries the sgid set by juggHasCrowdWay; AroundImageCallback and
        // RoadRankErrorListener receive this fragment so they can act on the reply.
        ApiClient.trafficAround(getBodyTrafficByAround(), new AroundImageCallback(this), new RoadRankErrorListener(this));
    }

    private DkReqTrafficByAround getBodyTrafficByAround() {
        DkReqTrafficByAround mDkReqTrafficByAround = new DkReqTrafficByAround();
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager.getDeviceId requires the phone-state permission.
        String imei = tm.getDeviceId();
        Map<String, String> paramsMap = getBaseHeaders();
        LogText("getBodyTrafficByAround" + sgid);
        mDkReqTrafficByAround.setSgid(sgid);
        mDkReqTrafficByAround.setImei(imei);
        // The timestamp is seconds since the epoch, taken from getBaseHeaders.
        mDkReqTrafficByAround.setTime(paramsMap.get("timestamp"));

        return mDkReqTrafficByAround;
    }

    final void getRtrPic() {
        LogText("开始获取周围实景");
        // Requests pictures for segment sgid with media type and sort type both 0; RtrPicCallback
        // and AroundErrorListener receive this fragment.
        ApiClient.trafficImageBySg(getBodyTrafficImgBySG(), new RtrPicCallback(this), new AroundErrorListener(this));
    }

    private DkReqTrafficImgBySG getBodyTrafficImgBySG() {
        DkReqTrafficImgBySG mDkReqTrafficImgBySG = new DkReqTrafficImgBySG();
        LogText("getBodyTrafficImgBySG" + sgid);
        // Long.parseLong throws NumberFormatException on a null or non-numeric sgid, so
        // juggHasCrowdWay must have set it before getRtrPic runs.
        mDkReqTrafficImgBySG.setSGID(Long.parseLong(sgid));
        mDkReqTrafficImgBySG.setMediatype(0);
        mDkReqTrafficImgBySG.setSorttype(0);
        return mDkReqTrafficImgBySG;
    }

    // <editor-fold desc="各模块显示隐藏 和 各种方法">
    final void showFuelMeter() {
        // showFuelMeter and showTraffic keep the two panels exclusive: each shows one panel and
        // hides the other.
        fuelMeterRelative.setVisibility(View.VISIBLE);
        trafficRelative.setVisibility(View.GONE);
    }

    private void showTraffic() {
        fuelMeterRelative.setVisibility(View.GONE);
        trafficRelative.setVisibility(View.VISIBLE);
    }

    private Map<String, String> getBaseHeaders() {
        // Builds the base parameter map; the timestamp is milliseconds divided by 1000, e.g.
        // 12345678 ms gives "12345".
        return ParamMap
                .create()
                .add("appkey", "YOUR_APP_KEY")
                .add("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .toMap();
    }

    //</editor-fold>

    private void showAd() {
        // Runs only once a location has arrived. If swapVisibility reports VISIBLE for
        // distanceImage, no new location post is made, so the logo is requested only when it
        // reports another value.
        if(location!=null){
            int v = ViewUtil.swapVisibility(distanceImage, View.VISIBLE);
            ViewUtil.swapVisibility(rateLimitingTv, View.GONE);
            if(v == View.VISIBLE)
                return;
            // The reply goes to AdLogoCallback or AdLogoErrorCallback, and both load their result
            // into distanceImage.
            ApiClient.postLocation(location, 1, new AdLogoCallback(this), new AdLogoErrorCallback(this));
        }
    }

    // endregion

    //重写方法
    // region 生命周期方法
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the @Subscribe methods receive
        // events only while the view exists.
        EventBus.getDefault().register(this);
        View rootView = inflater.inflate(R.layout.f_fragment_road_rank, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binds on every start; showAd then needs a location from an earlier event to post
        // anything.
        bindRoadRankService();

        showAd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database that holds the hint count and drops the stored segment copy.
        dkDBManager.closeDB();
        currentList.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the picture rotation and beatenRoadTimer before unregistering from EventBus.
        stopTimer();
        if (beatenRoadTimer != null) beatenRoadTimer.cancel();
        EventBus.getDefault().unregister(this);
    }
    // endregion

    //<editor-fold desc="OnRoadRankListener 回调">

    @Override
    public void onGetRoadRankTxt(int i, String s) {
    }

    @Override
    public void onGetJsonString(String s) {
    }

    @Override
    public void onGetRoadRankInfo(RoadRankInfo info) {
        // Only stores the latest info; no view is updated here.
        this.roadRankInfo = info;
    }
    //</editor-fold>

    //搜索结果的回调
    @Subscribe
    public void wmSearchResult(WmSearchResult wmSearchResult) {
        // 显示距离。
        int v = wmSearchResult.getPortDistance();
        // A negative distance shows as 0m, e.g. -5 becomes "0m".
        if (v < 0)
            v = 0;
        String s = v + "m";        // 距离
        distanceTv.setText(s);
        // v is reused for the speed limit, and the limit text is set before the type decides
        // whether it is shown.
        v = wmSearchResult.getPortSpeed();
        rateLimitingTv.setText(String.valueOf(v)); // 限速。
        // Type 1 with a positive limit shows the limit text and hides the ad image; type 1 with a
        // limit of 0 or less, and type 3, show the ad instead; other types leave visibility
        // unchanged.
        switch (wmSearchResult.getType()) {
            case 1: // 限速。
                if (v > 0) {
                    ViewUtil.swapVisibility(rateLimitingTv, View.VISIBLE);
                    ViewUtil.swapVisibility(distanceImage, View.GONE);
                } else {
                    showAd();
                }
                break;
            case 3:
                showAd();
                break;
        }

    }

}
