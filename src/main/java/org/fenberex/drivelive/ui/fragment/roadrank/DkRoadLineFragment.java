/*
 * Drives the road-line discovery screen: up to three frequent destinations, and for a chosen one,
 * up to three personal routes shown in a pager with dot indicators and a summary panel. getMaxDest
 * and selectDest send requests through ApiClient with listener objects bound to this fragment,
 * showing a shared progress dialog. setDest and setPersonalPaths fill the screen from the results,
 * and page changes call resetSelectedPath to move the dot highlight and refresh the summary. The
 * view arrays built in initTraffictView have three slots indexed in parallel, which is why every
 * fill loop runs to exactly three. The EventBus registration made in onCreateView is paired with
 * the unregister in onDestroyView.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welberix.roadrank.io.RoadRankInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.data.request.roadrank.DkReqDest;
import org.fenberex.drivelive.data.request.roadrank.DkReqPersonalPath;
import org.fenberex.drivelive.data.response.roadrank.DkRspDest;
import org.fenberex.drivelive.data.response.roadrank.DkRspPersonalPath;
import org.fenberex.drivelive.ui.adapter.RoadDestAdapter;
import org.fenberex.drivelive.ui.adapter.RoadDestHolder;
import org.fenberex.drivelive.ui.fragment.base.BaseFragment;
import org.fenberex.drivelive.util.DisplayUtil;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.NumberParser;
import org.fenberex.drivelive.util.StringUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 路况主页发现
 *
 */

public class DkRoadLineFragment extends BaseFragment implements OnPageChangeListener {

    /**
     * The arrays below each hold three views, one per slot; slot i of each belongs to destination
     * i or route i.
     */
    ViewGroup[] destViews;
    TextView[] endNameTvs;
    TextView[] roadInfoTvs;
    private TextView[] percentTvs;
    TextView[] guess_you_wants;
    TextView[] org_roadrank_percents;
    TextView[] org_roadrank_matchings;
    ViewPager mPathPager;
    /**
     * Destination list used by selectDest and the popup; it must stay in the same order as the
     * slots so indexes line up.
     */
    List<DkRspDest> rspDests;
    private View pathLayout;
    private View hintLayout;
    private ViewGroup[] approachViews;
    private TextView[] approachRoadnameTvs;
    private TextView[] needtimeTvs;
    TextView countdownTv;
    private TextView endNameTv;
    private TextView roadInfoTv;
    private TextView percentTv;
    private ViewGroup pathSwitchView;
    private View entiretyView;
    private TextView totalLengthTv;
    private TextView scheduledTimeTv;
    private TextView everydayTimeTv;
    private TextView unblockedIndexTv;
    private TextView trafficLightTv;
    /**
     * Cancelled and cleared by removeHintLayout and cancelled again in onDestroyView, so no tick
     * runs after the view is gone.
     */
    HintCountdownTimer beatenPathTimer;
    HashMap<String, String> map;
    private PersonalPathPagerAdapter beatenPathAdapter;
    private List<DkRspPersonalPath> personalPaths;
    public static final int MAX_USERPATH_COUNT = 3;
    /**
     * Countdown length in milliseconds (five seconds); ONE_SECOND is the matching tick interval.
     */
    public static final long MAX_COUNTDOWN_TIME = 5000;
    public static final long ONE_SECOND = 1000L;
    private boolean getPersonalPathSucceed;
    private View switchWhatGotoView;
    private RoadDestHolder whatGotoViewHolder;
    private ProgressDialog progressDialog;
    private int currentUserPathCount = -1;
    /**
     * Index into rspDests of the chosen destination; -1 means none chosen, and the popup refuses
     * to open in that state.
     */
    int selectPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each view creation must reach
        // destroy to keep the bus registration balanced.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_roadline_discovery, container, false);
    }

    @Override
    protected void initView(View mainView, @Nullable Bundle savedInstanceState) {
        pathLayout = mainView.findViewById(R.id.ll_personalPath);
        hintLayout = mainView.findViewById(R.id.ll_countdown);
        mPathPager = (ViewPager) mainView.findViewById(R.id.vp_roadline_path);
        countdownTv = (TextView) mainView.findViewById(R.id.tv_countdown);
        pathSwitchView = (ViewGroup) mainView.findViewById(R.id.path_switch);
        // initTraffictView finds its views through getView(), not the mainView argument.
        initTraffictView();
        switchWhatGotoView = mainView.findViewById(R.id.switch_whatgoto);
        whatGotoViewHolder = new RoadDestHolder(switchWhatGotoView);
        // Fills the switch row with fixed example values in the same format used for real
        // destinations.
        whatGotoViewHolder.infoView.setText(getWhatGotoInfo("世纪大道", 6, "10:00"));

        mPathPager.setOffscreenPageLimit(5);
        mPathPager.addOnPageChangeListener(this);
        switchWhatGotoView.setOnClickListener(new WhatGotoClickListener(this));
        // The global layout listener receives the root view; it fires on layout passes after views
        // are measured.
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(new MaxDestLayoutListener(this,mainView));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The click listener is cleared and the dialog dismissed before the view goes away; a
        // dialog still showing after the view is destroyed would leak its window.
        switchWhatGotoView.setOnClickListener(null);
        dismissProgressDialog();
        if (beatenPathTimer != null) {
            beatenPathTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    final void getMaxDest() {
        showProgressDialog();
        // The request is parsed from a fixed JSON literal that asks for three results (returnNUM
        // 3).
        DkReqDest req = JsonUtils.fromJson("{\"time\":\"150316141832\",\"lon\":\"121.123456\",\"lat\":\"31.123456\",\"dir\":2,\"speed\":80,\"altitude\":200,\"returnNUM\":3}", DkReqDest.class);
        // The success and error listeners are given this fragment; dismissProgressDialog is
        // package-visible so they can close the dialog opened above.
        ApiClient.getMaxDest(req, new MaxDestResponseListener(this), new LoadErrorListener(this));
    }

    @Subscribe
    public void onLocationChanged(Location lastLocation) {

    }

    @Subscribe
    public void onGetRoadRankInfo(RoadRankInfo roadRankInfo) {

    }

    /**
     * 播放按钮状态
     */

    public boolean isPlay() {
        return false;
    }

    final void dismissProgressDialog() {
        // The null and isShowing checks make this safe to call repeatedly, including before any
        // dialog was created.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void getPersonalPath(DkReqPersonalPath request) {
        showProgressDialog();
        ApiClient.getPersonalPath(request, new PersonalPathCallback(this), new RoadLineErrorListener(this));
    }

    /**
     * Subtracts start time from end time and divides by 1000 and then 60, so the strings are read
     * as millisecond values. For example, a start of 0 and an end of 600000 give 10 minutes.
     */
    private static int getNeedTime(DkRspPersonalPath rspPersonalPath) {
        long st = NumberParser.parseLong(rspPersonalPath.getEndTime(), 0);
        long et = NumberParser.parseLong(rspPersonalPath.getStartTime(), 0);
        int diff = (int) ((st - et) / 1000 / 60);
        return diff;
    }

    /**
     * Builds HTML with silver label text around the count, time bucket and place, then renders it.
     * For example, ("世纪大道", 6, "10:00") reads roughly "once 6 times around 10:00 departed from
     * 世纪大道". setDestInfo passes the start name here.
     */
    public static Spanned getWhatGotoInfo(String endTime, int times, String timeBucket) {
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\"Silver\">曾经<b>").append("</font> ")
                .append(times)
                .append(" <font color=\"Silver\">次<b>").append("</font> ")
                .append(timeBucket)
                .append(" <font color=\"Silver\">左右 从<b>").append("</font> ")
                .append(endTime).append(" <font color=\"Silver\">出发").append("</font>");
        return Html.fromHtml(sb.toString());
    }

    public static Spanned getNeedTime(int minutes) {
        return Html.fromHtml("需要<b>" + minutes + "</b>分钟");
    }

    /**
     * Maps traffic codes to labels: 1 clear, 2 slow, 3 and 5 congested, 4 no traffic data; any
     * other code returns null.
     */
    private String getTraffictType(int type) {
        String traffictType = null;
        switch (type) {
            case 1:
                traffictType = "畅通";
                break;
            case 2:
                traffictType = "缓行";
                break;
            case 5:
            case 3:
                traffictType = "拥堵";
                break;
            case 4:
                traffictType = "无路况";
                break;
        }
        return traffictType;
    }

    private void handlerPathInfo(String response) {
        List<DkRspPersonalPath> personalPathList = JsonUtils.getGson().fromJson(response, new PersonalPathTypeToken(null).getType());

    }

    private void getPersonalPathSucceed(String path) {
        // A null or empty response is ignored, so nothing is parsed.
        if (!TextUtils.isEmpty(path)) {
            handlerPathInfo(path);
        }
    }

    private void initTraffictView() {
        View fragmentView = getView();

        // Each array lists the plain id first, then the _2 and _3 ids, which fixes the slot order
        // used by setDest and setPersonalPaths.
        destViews = new ViewGroup[]{
                (ViewGroup) fragmentView.findViewById(R.id.org_whatgoto),
                (ViewGroup) fragmentView.findViewById(R.id.org_whatgoto_2),
                (ViewGroup) fragmentView.findViewById(R.id.org_whatgoto_3)
        };

        endNameTvs = new TextView[]{
                (TextView) fragmentView.findViewById(R.id.org_roadrank_endname),
                (TextView) fragmentView.findViewById(R.id.org_roadrank_endname_2),
                (TextView) fragmentView.findViewById(R.id.org_roadrank_endname_3)
        };

        roadInfoTvs = new TextView[]{
                (TextView) fragmentView.findViewById(R.id.org_whatgoto_rode),
                (TextView) fragmentView.findViewById(R.id.org_whatgoto_rode_2),
                (TextView) fragmentView.findViewById(R.id.org_whatgoto_rode_3)
        };

        percentTvs = new TextView[]{
                (TextView) fragmentView.findViewById(R.id.org_roadrank_percent),
                (TextView) fragmentView.findViewById(R.id.org_roadrank_percent_2),
                (TextView) fragmentView.findViewById(R.id.org_roadrank_percent_3)
        };

        approachViews = new ViewGroup[]{
                (ViewGroup) fragmentView.findViewById(R.id.org_suggest_route),
                (ViewGroup) fragmentView.findViewById(R.id.org_suggest_route_2),
                (ViewGroup) fragmentView.findViewById(R.id.org_suggest_route_3)
        };

        approachRoadnameTvs = new TextView[]{
                (TextView) fragmentView.findViewById(R.id.org_suggest_route_roadname),
                (TextView) fragmentView.findViewById(R.id.org_suggest_route_roadname_2),
                (TextView) fragmentView.findViewById(R.id.org_suggest_route_roadname_3)
        };

        needtimeTvs = new TextView[]{
                (TextView) fragmentView.findViewById(R.id.org_suggest_route_needtime),
                (TextView) fragmentView.findViewById(R.id.org_suggest_route_needtime_2),
                (TextView) fragmentView.findViewById(R.id.org_suggest_route_needtime_3)
        };

        guess_you_wants = new TextView[]{
                (TextView) fragmentView.findViewById(R.id.guess_you_want),
                (TextView) fragmentView.findViewById(R.id.guess_you_want_2),
                (TextView) fragmentView.findViewById(R.id.guess_you_want_3)
        };

        // Looks up the same ids as percentTvs, so both arrays hold the same views.
        org_roadrank_percents = new TextView[]{
                (TextView) fragmentView.findViewById(R.id.org_roadrank_percent),
                (TextView) fragmentView.findViewById(R.id.org_roadrank_percent_2),
                (TextView) fragmentView.findViewById(R.id.org_roadrank_percent_3)
        };

        org_roadrank_matchings = new TextView[]{
                (TextView) fragmentView.findViewById(R.id.org_roadrank_matching),
                (TextView) fragmentView.findViewById(R.id.org_roadrank_matching_2),
                (TextView) fragmentView.findViewById(R.id.org_roadrank_matching_3)
        };

        endNameTv = (TextView) fragmentView.findViewById(R.id.tv_endname);
        roadInfoTv = (TextView) fragmentView.findViewById(R.id.tv_route_traffict);
        percentTv = (TextView) fragmentView.findViewById(R.id.tv_route_percent);

        entiretyView = fragmentView.findViewById(R.id.rl_entirety);
        totalLengthTv = (TextView) fragmentView.findViewById(R.id.tv_total_length);
        scheduledTimeTv = (TextView) fragmentView.findViewById(R.id.tv_scheduled_time);
        everydayTimeTv = (TextView) fragmentView.findViewById(R.id.tv_everyday_time);
        unblockedIndexTv = (TextView) fragmentView.findViewById(R.id.tv_unblocked_index);
        trafficLightTv = (TextView) fragmentView.findViewById(R.id.tv_traffic_light);

        // Each click listener carries its slot index, so a click on slot i can resolve to
        // destination or route i.
        for (int i = 0; i < destViews.length; i++) {
            destViews[i].setOnClickListener(new DestClickListener(this, i));
        }

        for (int j = 0; j < approachViews.length; j++) {
            approachViews[j].setOnClickListener(new ApproachClickListener(this, j));
        }

        setRoadLineTextSize();
    }

    final void removeHintLayout() {
        if (beatenPathTimer != null) {
            beatenPathTimer.cancel();
            beatenPathTimer = null;
        }
        // The parent check plus clearing hintLayout makes a second call do nothing. The route
        // layout is shown only at the moment the hint is removed.
        if (hintLayout != null && hintLayout.getParent() != null) {
            ((ViewGroup) hintLayout.getParent()).removeView(hintLayout);
            pathLayout.setVisibility(View.VISIBLE);
            hintLayout = null;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        resetSelectedPath(i);
    }

    private void resetSelectedPath(int i) {
        int count = pathSwitchView.getChildCount();
        // Indexes outside the dot count are ignored. Only the first three dots are recoloured:
        // white for the selected page, grey for the others.
        if (i >= 0 && i < count) {
            for (int j = 0; j < count && j < 3; j++) {
                pathSwitchView.getChildAt(j).setBackgroundResource(j == i ? R.drawable.dk_location_dot_white : R.drawable.dk_location_dot_gray);
            }

            if (personalPaths != null) {
                // Calls get(i) on the route list, so i must also be within its size.
                setEntiretyInfo(personalPaths.get(i));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    final void setDest(List<DkRspDest> rspDests) {
        // A null list counts as empty, which hides all three slots.
        int size = rspDests == null ? 0 : rspDests.size();
        for (int i = 0; i < 3; i++) {
            if (i < size) {
                setDestInfo(rspDests.get(i), endNameTvs[i], roadInfoTvs[i], percentTvs[i]);
            } else {
                // INVISIBLE keeps the slot's space in the layout, so the remaining slots do not
                // shift.
                destViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setEntiretyInfo(DkRspPersonalPath rspPersonalPath) {
        if (rspPersonalPath != null) {
            // Mileage is divided by 1000 and pass length by 60 before formatting with the pattern
            // "0.0"; for example, 12345 becomes 12.345 before it is formatted.
            totalLengthTv.setText(StringUtil.formatDouble("0.0", NumberParser.parseDouble(rspPersonalPath.getMileage(), 0.0) / 1000));
            scheduledTimeTv.setText(StringUtil.formatDouble("0.0", NumberParser.parseDouble(rspPersonalPath.getPassLen(), 0.0) / 60));
            everydayTimeTv.setText(StringUtil.formatDouble("0.0", NumberParser.parseDouble(rspPersonalPath.getPassLen(), 0.0) / 60));
            trafficLightTv.setText(String.valueOf(rspPersonalPath.getTrafficlight()));
        }
    }

    private void setDestInfo(DkRspDest rspDest, TextView endname, TextView roadInfo, TextView percent) {
        endname.setText(rspDest.getEndName());
        roadInfo.setText(DkRoadLineFragment.getWhatGotoInfo(rspDest.getStartName(), NumberParser.parseInt(rspDest.getTimes(), 0), rspDest.getTimeBucket()));
        // The percent is truncated to an int before the sign is added, so "87.9" shows as "87%".
        percent.setText((int) NumberParser.parseDouble(rspDest.getPercent(), 0) + "%");
    }

    final void selectDest(int pos) {
        // Out-of-range positions or a missing list do nothing, so selectPosition only ever points
        // at a valid entry.
        if (rspDests != null && pos >= 0 && pos < rspDests.size()) {
            selectPosition = pos;
            DkRspDest rspDest = rspDests.get(pos);
            setDestInfo(rspDest, endNameTv, roadInfoTv, percentTv);
            // The follow-up request is keyed by the chosen destination's id and asks for three
            // routes.
            DkReqPersonalPath requestPersonalPath = new DkReqPersonalPath();
            requestPersonalPath.setDestId(rspDest.getDestId());
            requestPersonalPath.setReturnNUM(3);
            getPersonalPath(requestPersonalPath);
        }
    }

    final void setPersonalPaths(List<DkRspPersonalPath> personalPaths) {
        // A null list leaves the previous routes, rows and pager untouched.
        if (personalPaths != null) {
            this.personalPaths = personalPaths;
            int size = personalPaths.size();
            // Only the first three routes get rows; each row shows the start road name and the
            // start-to-end time in minutes, and unused rows are hidden.
            for (int i = 0; i < 3; i++) {
                if (i < size) {
                    DkRspPersonalPath rspPersonalPath = personalPaths.get(i);
                    approachViews[i].setVisibility(View.VISIBLE);
                    approachRoadnameTvs[i].setText(rspPersonalPath.getStartRN());
                    needtimeTvs[i].setText(DkRoadLineFragment.getNeedTime(DkRoadLineFragment.getNeedTime(rspPersonalPath)));
                    approachViews[i].setVisibility(View.VISIBLE);
                } else {
                    approachViews[i].setVisibility(View.INVISIBLE);
                }
            }

            // A new adapter is built for each result, replacing the old pages.
            beatenPathAdapter = new PersonalPathPagerAdapter(this, personalPaths);
            mPathPager.addOnPageChangeListener(this);
            mPathPager.setAdapter(beatenPathAdapter);
            if (personalPaths != null && !personalPaths.isEmpty()) {
                // Setting an adapter does not report page 0 as selected, so the first dot and the
                // summary are synced here by hand.
                resetSelectedPath(0);
            }
        }
    }

    /**
     * 根据控件匹配所需字体大小
     *
     * @param position    需要设置字体的位置
     * @param multiple1   第一层字体大小倍数
     * @param multiple21  第二层标签比倍数
     * @param multiple22  第二层实体比倍数
     * @param multiple31  第三层标签比倍数
     * @param multiple32  第三层实体比倍数
     */

    private void setRoadLineHigh(int position, float multiple1, float multiple21, float multiple31, float multiple22, float multiple32) {
        // Adds a layout listener to the slot's container; the multipliers are passed in the order
        // m1, m21, m31, m22, m32, which differs from the parameter list in the doc comment.
        destViews[position].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTextSizeListener(this, position, multiple1, multiple21, multiple31, multiple22, multiple32));
    }

    private void setRoadLineTextSize() {
        // Slot 0 gets its own multipliers (3.0, 6.3, 6.3, 5.0, 8.0). Slots 1 and 2 share another
        // set (4.0, 9.0, 9.0, 4.5, 8.0).
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                setRoadLineHigh(i, (float) (2.5 * 1.2), (float) (3.5 * 1.8), (float) (3.5 * 1.8), (float) (2.5 * 2.0),
                        (float) (1.6 * 5));
            } else {
                setRoadLineHigh(i, (float) (2.5 * 1.6), 9.0F, 9.0F, (float) (2.5 * 1.6 * 1.125),
                        (float) (1.6 * 5));
            }
        }
    }

    private void showProgressDialog() {
        // The dialog is created once and then reused, so repeated requests never stack dialogs.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(getContext(), null, "请稍候");
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    final void showWhatGotoPopupWindow(View view) {
        ListView listView = new ListView(getContext());
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(DisplayUtil.dp2px(getContext(), 1));
        RoadDestAdapter adapter = new RoadDestAdapter(getContext());
        // Returns before building the popup when there is no list or no selection, because the
        // selected index is needed below.
        if (rspDests == null || selectPosition == -1) {
            return;
        }
        List<DkRspDest> tmp = new ArrayList<>(rspDests);
        // selectPosition is an int, so this removes by index from a copy; the popup lists every
        // destination except the chosen one, and rspDests is left as it was.
        tmp.remove(selectPosition);
        adapter.addAll(tmp);
        listView.setAdapter(adapter);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(listView);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches dismiss the popup. Its width
        // matches the anchor view, and it drops 3dp below it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, DisplayUtil.dp2px(getContext(), 3));
        // The item click listener receives the popup so it can close it after a choice.
        listView.setOnItemClickListener(new WhatGotoItemClickListener(this,popupWindow));
    }
}
