/*
 * Shows a road traffic search result: one or two direction labels with a route preview, length,
 * congestion and light counts, a paged list of segments, and a pager of reality images that
 * follows the selected segment, with segment text spoken through a TTS broadcast. initView finds
 * the views, then loadData parses the "param" JSON by its "type" into searchResult. When that
 * result is not empty, loadData queues picture requests, binds the header and listeners, and
 * speaks the joined traffic texts. The listener and task classes in this package read and write
 * the package-private fields directly, chiefly searchResult, roadPathInfos, the current trend and
 * segment indices, the two pagers and imagePageListener. Whenever the image pager is scrolled in
 * code, its listeners are cleared and imagePageListener is reattached afterwards.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.data.request.roadrank.DkReqTrafficImgBySG;
import org.fenberex.drivelive.data.response.roadrank.DkRspGetRtrPicBySgid;
import org.fenberex.drivelive.data.response.roadrank.DkRspRoadSegment;
import org.fenberex.drivelive.data.response.roadrank.DkRspSearchByINC;
import org.fenberex.drivelive.data.response.roadrank.DkRspSearchByName;
import org.fenberex.drivelive.service.DkTTSService;
import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.adapter.RoadAdPagerAdapter;
import org.fenberex.drivelive.ui.adapter.RoadSegmentPagerAdapter;
import org.fenberex.drivelive.ui.fragment.base.BaseFragment;
import org.fenberex.drivelive.ui.widget.data.LaneGroup;
import org.fenberex.drivelive.ui.widget.view.PeriodicTask;
import org.fenberex.drivelive.ui.widget.view.roadview.DkRoadRealityPreviewView;
import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.drivelive.util.DisplayUtil;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.StringUtil;
import org.fenberex.drivelive.util.roadrank.PictureListData;
import org.fenberex.drivelive.util.roadrank.RoadRankHelper;
import org.fenberex.drivelive.util.roadrank.ViewFlipAnimator;
import org.fenberex.net.AdClient;
import org.fenberex.model.AdResponse;

/**
 * 1,显示途径描述,（可拖动，可跟随实景）
 * 2,参数：DkRspSearchByName的字符串json
 */
public class RoadRankPathFragment extends BaseFragment implements View.OnClickListener {
    private View prevButton;
    private View nextButton;
    private View leftTouchArea;
    private View rightTouchArea;
    private TextView startNameText;
    private TextView endNameText;
    ViewPager imagePager;
    private View previewLayout;
    private TextView sortOrderText;
    private TextView reversedOrderText;
    View realityContainer;
    ImageView previewImage;
    private View reversedOrderLayout;

    /**
     * 道路长度
     */
    private TextView roadLengthText;

    /**
     * 拥堵指数
     */
    private TextView flowIndexText;

    /**
     * 红绿灯个数
     */
    private TextView trafficLightText;
    private View pathControlLayout;
    private DkRoadRealityPreviewView realityPreview;
    private View pathHeaderLayout;
    ViewPager pathPager;
    private View pathListLayout;
    /**
     * Parsed search result; every display and speech method indexes into its trend list, so it
     * must be set before bindRoadInfo, showSegment or any listener runs.
     */
    DkRspSearchByName searchResult;
    /**
     * One flag per segment per trend, all false when loadPathData builds them.
     */
    List<List<Boolean>> picLoadedFlags;
    /**
     * Trend shown now, 0 or 1; loadData sets it to -1 so the first direction click always differs
     * and animates.
     */
    int currentTrendIndex;
    /**
     * One placeholder picture list per trend, sized to that trend's segment count.
     */
    List<List<DkRspGetRtrPicBySgid>> rtrPicGroups;
    Handler mainHandler;
    /**
     * Per-trend picture data whose sgIndexes map picture positions to segment indices; while it is
     * null, image following is skipped and an empty picture list is shown.
     */
    List<PictureListData> roadPathInfos;
    /**
     * Segment index within the current trend; SegmentSelectListener compares against it to detect
     * a repeated tap.
     */
    int currentSegmentIndex;
    RoadSegmentPagerAdapter pathPagerAdapter;
    private RoadAdPagerAdapter realityPagerAdapter;
    AdResponse imageConfig;
    ViewPager.OnPageChangeListener pathPageListener;
    /**
     * Kept so that code which clears the image pager's listeners for a programmatic scroll can
     * reattach the same listener.
     */
    ViewPager.OnPageChangeListener imagePageListener;

    /**
     * Replaced with a fresh map before each analytics event.
     */
    HashMap<String, String> eventParams;
    /**
     * One-second task started by loadPathData; the previous one is cancelled before a new one
     * starts, and onDestroy cancels it.
     */
    PeriodicTask autoRefreshTimer;

    private void bindRoadInfo() {
        // Shows the preview and hides the segment list and controls while the header is filled.
        setLoading(true);

        /**
         * Prepare {@link DkRoadRealityPreviewView}.
         */
        int rows = searchResult.getTrendInfo().size();
        List<LaneGroup> progresses = new ArrayList<LaneGroup>();
        // Builds one label group per trend, in trend order, for the route preview.
        for (int i = 0; i < rows; i ++) {
            progresses.add(RoadRankHelper.buildProgressData(getContext().getApplicationContext(), searchResult.getTrendInfo().get(i).getSGInfo()));
        }
        // Start and end names come from the first and last segments of trend 0, with blank names
        // shown as empty text.
        List<DkRspRoadSegment> path = searchResult.getTrendInfo().get(0).getSGInfo();
        String startName = path.get(0).getIN();
        String endName = path.get(path.size() - 1).getIN();

        if (StringUtil.isBlank(endName)) {
            endName = "";
        }
        if (StringUtil.isBlank(startName)) {
            startName = "";
        }

        // With two trends, the label list is reversed when trend 0 runs south to north or west to
        // east, and the first label is then selected and highlighted.
        if (rows == 2) {
            if (isSouthOrWestTrend(0)) {
                Collections.reverse(progresses);
            }

            progresses.get(0).setSelected(true);
            progresses.get(0).setHighlighted(true);
            progresses.get(1).setSelected(false);
            progresses.get(1).setHighlighted(false);
            path = searchResult.getTrendInfo().get(1).getSGInfo();
            String reversedStart = path.get(0).getIN();
            String reversedEnd = path.get(path.size() - 1).getIN();
            if (StringUtil.isBlank(reversedStart)) {
                reversedStart = "";
            }
            if (StringUtil.isBlank(reversedEnd)) {
                reversedEnd = "";
            }
            String shownStart;
            String shownEnd;
            // The large start and end labels use trend 0's names when it runs south to north or
            // west to east, otherwise trend 1's names; the order labels always show trend 0 first
            // and trend 1 second.
            if (isSouthOrWestTrend(0)) {
                shownEnd = endName;
                shownStart = startName;
            } else {
                shownEnd = reversedEnd;
                shownStart = reversedStart;
            }
            startNameText.setText(shownStart);
            endNameText.setText(shownEnd);
            sortOrderText.setText(startName + " - " + endName);
            reversedOrderText.setVisibility(View.VISIBLE);
            reversedOrderLayout.setVisibility(View.VISIBLE);
            reversedOrderText.setText(reversedStart + " - " + reversedEnd);
        } else if (rows == 1) {
            progresses.get(0).setSelected(false);
            progresses.get(0).setHighlighted(false);
            String roadStart = searchResult.getRoadInfo().getStartIN();
            String roadEnd = searchResult.getRoadInfo().getEndIN();
            // 道路起止点任一有值时才替换路段的起止点
            if (!StringUtil.isBlank(roadStart) || !StringUtil.isBlank(roadEnd)) {
                endName = roadEnd;
                startName = roadStart;
            }
            startNameText.setText(startName);
            endNameText.setText(endName);
            sortOrderText.setText(startName + " - " + endName);
            reversedOrderText.setVisibility(View.GONE);
            reversedOrderLayout.setVisibility(View.GONE);
        }

        realityPreview.setRoadLabels(progresses);

        /**
         * 道路长度
         */
        int roadLength = searchResult.getRoadInfo().getRoadLength();
        // A non-positive road length falls back to the sum computed from the segments.
        if (roadLength <= 0) {
            roadLength = RoadRankHelper.totalLength(searchResult);
        }
        // Divided by 1000 and shown with one decimal, with a trailing ".0" stripped: 12000 becomes
        // "12.0" and then "12", while 12340 becomes "12.3".
        String roadLengthStr = StringUtil.formatDouble("0.0", roadLength / 1000.0);
        if (roadLengthStr.endsWith(".0")) {
            roadLengthStr = roadLengthStr.substring(0, roadLengthStr.length() - ".0".length());
        }
        roadLengthText.setText(roadLengthStr);

        /**
         * 拥堵指数
         */
        int flowIndex = searchResult.getTrendInfo().get(0).getFlowIndex();
        if (flowIndex <= 0) {
            flowIndex = 0;
        }
        // Only a positive index is shown, so 35 gives "35%" and zero or less gives "--%".
        String flowIndexStr = "--%";
        if (flowIndex > 0) {
            flowIndexStr = String.valueOf(flowIndex) + "%";
        }
        flowIndexText.setText(flowIndexStr);

        /**
         * 红绿灯
         */
        int trafficLightCount = searchResult.getTrendInfo().get(0).getTrafficLight();
        if (trafficLightCount <= 0) {
            trafficLightCount = 0;
        }
        // Only a positive count is shown, so zero or less gives "--".
        String trafficLightCountStr = "--";
        if (trafficLightCount > 0) {
            trafficLightCountStr = String.valueOf(trafficLightCount);
        }
        trafficLightText.setText(trafficLightCountStr);
    }

    /**
     * Rebuilds the segment pager for one trend. The segments are split into pages, the adapter
     * gets a SegmentSelectListener for taps, and old page listeners are cleared so only this
     * trend's PathPageChangeListener remains. eyeGridIndex is passed to a
     * RoadRankPageLayoutListener that runs on the next global layout.
     */
    private void showPathPage(int pathIndex, int eyeGridIndex) {
        List<List<DkRspRoadSegment>> pages = RoadRankHelper.splitIntoPages(searchResult.getTrendInfo().get(pathIndex).getSGInfo());
        SegmentSelectListener eyeChangeListener = new SegmentSelectListener(this, pathIndex);
        pathPagerAdapter = new RoadSegmentPagerAdapter(getContext(), pages, eyeChangeListener);
        pathPager.setAdapter(pathPagerAdapter);
        pathPageListener = new PathPageChangeListener(this, pages, pathIndex);
        pathPager.clearOnPageChangeListeners();
        pathPager.addOnPageChangeListener(pathPageListener);
        pathPager.getViewTreeObserver().addOnGlobalLayoutListener(new RoadRankPageLayoutListener(this, eyeGridIndex));
    }

    /**
     * Switches the whole display to one trend and segment. Only trend 0 or 1 is accepted; any
     * other index does nothing. Both pagers are rebuilt, the image pager is sent to the segment's
     * picture, and either the tapped segment's text or the trend's overall traffic text is spoken.
     */
    void showSegment(int trendIndex, int segmentIndex, boolean click) {
        if (trendIndex == 0 || trendIndex == 1) {
            currentTrendIndex = trendIndex;
            currentSegmentIndex = segmentIndex;
            // The active direction label is fully opaque and the other is dimmed to 0.4.
            sortOrderText.setAlpha(trendIndex == 0 ? 1f : 0.4f);
            reversedOrderText.setAlpha(trendIndex == 0 ? 0.4f : 1f);

            if (roadPathInfos != null) {
                // 取得跟随实景图
                int photoIndex = RoadRankHelper.indexOfValue(roadPathInfos.get(trendIndex).sgIndexes, segmentIndex);
                showRealityImages(roadPathInfos.get(trendIndex), trendIndex, photoIndex);
            } else {
                showRealityImages(RoadRankHelper.newPictureData(), trendIndex, 0);
            }
            showPathPage(trendIndex, segmentIndex);

            if (click) {
                String trend = searchResult.getTrendInfo().get(trendIndex).getSGInfo().get(segmentIndex).getSGText();
                speakSegment(trend);
            } else {
                String trend = RoadRankHelper.getTrafficText(searchResult, trendIndex);
                speakSegment(trend);
            }
        }
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

        imagePager = (ViewPager) view.findViewById(R.id.vImagePager);
        // Keeps three pages on each side of the current image alive.
        imagePager.setOffscreenPageLimit(3);
        pathListLayout = view.findViewById(R.id.vLayoutRoadPathList);
        pathPager = (ViewPager) view.findViewById(R.id.mPathPager);
        previewLayout = view.findViewById(R.id.vLayoutRoadRealityPreview);
        realityPreview = (DkRoadRealityPreviewView) view.findViewById(R.id.vRoadRealityPreviewView);
        pathControlLayout = view.findViewById(R.id.vLayoutPathControl);
        realityContainer = view.findViewById(R.id.vContainerReality);
        pathHeaderLayout = view.findViewById(R.id.vLayoutPathHeader);
        sortOrderText = (TextView) view.findViewById(R.id.vTextRoadRealitySortOrder);
        reversedOrderLayout = view.findViewById(R.id.vLayoutReversedOrder);
        reversedOrderText = (TextView) view.findViewById(R.id.vTextRoadRealityReversedOrder);
        prevButton = view.findViewById(R.id.vButtonRoadRealityPrev);
        nextButton = view.findViewById(R.id.vButtonRoadRealityNext);
        previewImage = (ImageView) view.findViewById(R.id.vImageReality);
        /**
         * 道路长度
         */
        roadLengthText = (TextView) view.findViewById(R.id.vTextRoadLength);
        /**
         * 拥堵指数
         */
        flowIndexText = (TextView) view.findViewById(R.id.vTextJamIndex);
        /**
         * 红绿灯个数
         */
        trafficLightText = (TextView) view.findViewById(R.id.vTextTrafficLightCount);
        endNameText = (TextView) view.findViewById(R.id.vTextRoadRealityEnd);
        startNameText = (TextView) view.findViewById(R.id.vTextRoadRealityStart);
        leftTouchArea = view.findViewById(R.id.vTouchAreaRealityLeft);
        rightTouchArea = view.findViewById(R.id.vTouchAreaRealityRight);

        // Preview sizing waits for the container's first layout, because its size is zero before
        // then.
        realityContainer.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this));

        // Created on the calling thread's looper; serial picture loads, the periodic task and
        // delayed speech all post to it.
        mainHandler = new Handler();

        // The fragment expects a "param" argument with the JSON and a "type" argument that chooses
        // the parser; without "param" it only logs.
        if(getArguments()!=null&&getArguments().getString("param")!=null){

            loadData(getArguments().getString("param"),getArguments().getString("type"));
        }else {
            DkLogUtil.error(RoadRankPathFragment.class.getSimpleName() + " 参数为空！");
        }

    }

    /**
     * Sizes the preview image to the container width at 16:9, so a 1080-pixel width gives a height
     * of 607. It places the image by top margin just above the preview layout with a 40dp gap. It
     * returns early while the container has no height yet, and the cast requires the image's
     * parent to be a LinearLayout.
     */
    final void adjustPreviewLayout() {
        DkLogUtil.info("getHeight =" + realityContainer.getHeight());
        if (realityContainer.getHeight() <= 0) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) previewImage.getLayoutParams();
        layoutParams.width = realityContainer.getWidth();
        layoutParams.height = (int) (realityContainer.getWidth() * (9f / 16.0f));
        DkLogUtil.info("vLayoutRoadRealityPreview.getHeight() =" + previewLayout.getHeight());
        layoutParams.topMargin = realityContainer.getHeight() - previewLayout.getHeight() - layoutParams.height - DisplayUtil.dp2px(getContext(), 40.0f);
        previewImage.setLayoutParams(layoutParams);
    }

    /**
     * Animates only when the requested trend differs from the current one. The flip lasts 300 ms,
     * its direction depends on whether trend 1 is the target, and the animation listener receives
     * the target trend.
     */
    private void switchPathOrder(int trendIndex) {
        if (currentTrendIndex != trendIndex) {
            ViewFlipAnimator.flip(realityContainer, 300, trendIndex == 1, new RoadRankAnimListener(this, trendIndex));
        }
    }

    /**
     * Indices below 0 or past the last page are ignored, as are calls made before any image
     * adapter exists, so "previous" on the first image does nothing.
     */
    void scrollImageTo(int pageIndex, boolean scrollAnim) {
        if(realityPagerAdapter != null && pageIndex >= 0 && pageIndex < realityPagerAdapter.getCount()){
            imagePager.setCurrentItem(pageIndex, scrollAnim);
        }
    }

    /**
     * Blank text is not spoken. The text is stored with DkTTSService first and the broadcast is
     * sent afterwards, so the broadcast is sent only after the text has been stored.
     */
    void speakSegment(String text) {
        if(StringUtil.isNotBlank(text)){
            DkTTSService.setTtsTagAndCode(text, 123);
            Intent intent = new Intent();
            intent.setAction("tts_search_roadpath");
            getContext().sendBroadcast(intent);
        }
    }

    /**
     * Replaces the image adapter and its page listener for one trend. The jump to eyeIndex waits
     * for the next global layout through ScrollToItemListener; a null picture set only logs.
     */
    void showRealityImages(PictureListData imageInfo, int pathIndex, int eyeIndex) {

        if(imageInfo == null){
            DkLogUtil.error("show image empty data");
            return;
        }
        realityPagerAdapter = new RoadAdPagerAdapter(getContext(), imageInfo, imageConfig);
        imagePager.setAdapter(realityPagerAdapter);
        imagePageListener = new RoadRankPageChangeListener(this, imageInfo, pathIndex);
        imagePager.clearOnPageChangeListeners();
        imagePager.addOnPageChangeListener(imagePageListener);
        imagePager.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToItemListener(this, eyeIndex));
    }

    /**
     * Loading shows the preview and image and hides the segment list and controls; it also drops
     * image pager listeners so that page changes are not handled during loading.
     */
    void setLoading(boolean loading) {
        pathListLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        pathControlLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        previewLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        previewImage.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            imagePager.clearOnPageChangeListeners();
        }
    }

    /**
     * True when the trend text reads south-to-north or west-to-east.
     */
    boolean isSouthOrWestTrend(int position) {
        return "由南向北".equals(searchResult.getTrendInfo().get(position).getTrend()) ||
                "由西向东".equals(searchResult.getTrendInfo().get(position).getTrend());
    }

    private void bindListeners() {
        // With a single trend the direction labels are made unclickable; with more, both route
        // clicks to onClick.
        if (searchResult.getTrendInfo().size() == 1) {
            sortOrderText.setClickable(false);
            reversedOrderText.setClickable(false);
        } else {
            sortOrderText.setOnClickListener(this);
            reversedOrderText.setOnClickListener(this);
        }
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // The side touch areas, the segment pager and the reality container share one pull handler
        // and one click handler.
        PullListener pullListener = new PullListener(this);
        EmptyClickListener emptyClickListener = new EmptyClickListener(this);
        leftTouchArea.setOnClickListener(emptyClickListener);
        leftTouchArea.setOnTouchListener(pullListener);
        rightTouchArea.setOnClickListener(emptyClickListener);
        rightTouchArea.setOnTouchListener(pullListener);
        pathPager.setOnClickListener(emptyClickListener);
        pathPager.setOnTouchListener(pullListener);
        realityContainer.setOnClickListener(emptyClickListener);
        realityContainer.setOnTouchListener(pullListener);

        realityPreview.setClickListener(new RoadRankSegmentTouchListener(this));
    }

    /**
     * Opens a trend at its jam segment, or at segment 1 when no jam is found; unlike page
     * selection, a jam at index 0 is kept. Trend summary text is spoken rather than segment text.
     */
    final void selectTrendPage(int trendIndex) {
        int index = RoadRankHelper.indexOfJam(searchResult.getTrendInfo().get(trendIndex).getSGInfo());
        int position = 1;
        if (index >= 0) {
            position = index;
        }
        showSegment(trendIndex, position, false);
    }

    /**
     * Starts picture loading for every segment of every trend, one request at a time. It also
     * starts a location-based request when a last location is known and restarts the one-second
     * periodic task. The host activity must be a DkRoadRankMainActivity.
     */
    private void loadPathData() {
        rtrPicGroups = new ArrayList<>();
        for (int t = 0; t < searchResult.getTrendInfo().size(); t ++) {
            rtrPicGroups.add(RoadRankHelper.emptyPictureList(searchResult.getTrendInfo().get(t).getSGInfo().size()));
        }

        picLoadedFlags = new ArrayList<>();
        for (int t = 0; t < searchResult.getTrendInfo().size(); t ++) {
            List<Boolean> booleans = new ArrayList<>();
            for (int frag = 0; frag < searchResult.getTrendInfo().get(t).getSGInfo().size(); frag ++) {
                booleans.add(false);
            }
            picLoadedFlags.add(booleans);
        }

        // One task per segment, each carrying its trend and segment index; two trends of 5 and 4
        // segments give 9 tasks, run in order on mainHandler.
        List<SerialTask> undoTaskList = new ArrayList<>();
        for (int t = 0; t < searchResult.getTrendInfo().size(); t ++) {
            List<DkRspRoadSegment> sour = searchResult.getTrendInfo().get(t).getSGInfo();
            for (int sg = 0; sg < sour.size(); sg ++) {
                int id = sour.get(sg).getSGID();
                DkReqTrafficImgBySG s1 = new DkReqTrafficImgBySG();
                s1.setMediatype(0);
                s1.setSGID(id);
                s1.setSorttype(0);
                undoTaskList.add(new TrafficImgLoadTask(this, s1, t, sg));
            }

        }

        new SerialTaskRunner(mainHandler, undoTaskList).start();


        // Cleared before the location request; RoadRankRequestCallback receives the response.
        locationRequested = false;
        Location loc = ((DkRoadRankMainActivity) getActivity()).getLastLocation();
        if (loc != null) {
            AdClient locationRequester = new AdClient(getContext());
            locationRequester.setCallback(new RoadRankRequestCallback(this));
            // account id
            String accountId = ApiClient.getAccountId();
            // api key
            String apiKey = "YOUR_API_KEY";
            // api secret
            String secrect = "YOUR_API_SECRET";
            locationRequester.configure(apiKey, secrect, accountId, false);
            locationRequester.requestByLocation(loc, 2);
        }

        // Periodic task with period 1000 on mainHandler, cancelled in onDestroy or by a new load.
        if (autoRefreshTimer != null) {
            autoRefreshTimer.cancel();
        }
        autoRefreshTimer = new PeriodicTask(mainHandler, 1000, new RoadRankLoadCallback(this));
        mainHandler.post(autoRefreshTimer);
    }

    Boolean locationRequested;

    /**
     * 设置数据
     */
    public void loadData(String param, String type){
        if(StringUtil.isBlank(param)){
            DkLogUtil.error(RoadRankPathFragment.class.getSimpleName() + " 参数错误1！");
        }else{
            if("type_search_by_name".equals(type)){
                searchResult = JsonUtils.fromJsonSafe(param, DkRspSearchByName.class);
            }else if("type_search_by_RS".equals(type)){
                DkRspSearchByINC incResponse = JsonUtils.fromJsonSafe(param, DkRspSearchByINC.class);
                if(RoadRankHelper.isEmptyInc(incResponse)){
                    return;
                }
                searchResult = RoadRankHelper.toSearchByName(incResponse);
            }

            if(!RoadRankHelper.isEmptyName(searchResult)){
                // Both indices reset to -1 before loading, so no trend counts as shown.
                currentTrendIndex = -1;
                currentSegmentIndex = -1;
                // loadPathData runs before bindRoadInfo and bindListeners, which all read
                // searchResult; the joined traffic texts are spoken last.
                loadPathData();
                bindRoadInfo();
                bindListeners();
                speakSegment(RoadRankHelper.joinTrafficTexts(searchResult));
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, since the fragment manager attaches the returned
        // view.
        return inflater.inflate(R.layout.fragment_order_path, container, false);
    }

    @Override
    public void onClick(View v) {
        // Each click records an analytics event with a fresh map, then switches the direction or
        // steps the image pager one page.
        switch (v.getId()) {
            case R.id.vTextRoadRealitySortOrder:
                eventParams = new HashMap<String, String>();
                eventParams.put("click_vTextRoadRealitySortOrder", "切换道路方向（顺序）");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_TV_SORTORDER", eventParams);
                switchPathOrder(0);
                break;
            case R.id.vTextRoadRealityReversedOrder:
                eventParams = new HashMap<String, String>();
                eventParams.put("click_vTextRoadRealityReversedOrder", "切换道路方向（逆序）");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_TV_REVERSEDORDER", eventParams);
                switchPathOrder(1);
                break;

            case R.id.vButtonRoadRealityPrev:
                eventParams = new HashMap<String, String>();
                eventParams.put("click_vImagePagerLeft", "实景图点击左边");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_IMG_PAGERLEFT", eventParams);
                scrollImageTo(imagePager.getCurrentItem() - 1, true);
                break;
            case R.id.vButtonRoadRealityNext:
                eventParams = new HashMap<String, String>();
                eventParams.put("click_vImagePagerRight", "实景图点击右边");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_IMG_PAGERRIGHT", eventParams);
                scrollImageTo(imagePager.getCurrentItem() + 1, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the one-second task so it does not keep posting to mainHandler after the fragment
        // is gone.
        if (autoRefreshTimer != null) {
            autoRefreshTimer.cancel();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
