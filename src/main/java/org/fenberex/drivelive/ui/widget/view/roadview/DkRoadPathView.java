/*
 * Builds a horizontal road-traffic trend chart from a DkRspPath inside the RelativeLayout
 * container inflated into this FrameLayout. Data arrives by two Rx chains: requestPath maps a
 * package name through JsonToPathFunc on the io scheduler and hands it to PathDrawAction on the
 * main thread, while loadPath maps a DkRspPath through RoadInfoFunc on the computation scheduler
 * and hands it to RoadInfoConsumer on the main thread. drawTrendChart then adds, for at most the
 * first seven trend entries, a marker, a road-name label and a bar split into coloured segments
 * sized by each segment's RL share, chaining them left to right with RIGHT_OF rules on
 * hashCode-based ids. All sizes come from the container's current width and height, so drawing
 * only makes sense after the container has been laid out.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.data.response.roadrank.DkRspPath;
import org.fenberex.drivelive.util.DisplayUtil;
import org.fenberex.drivelive.util.DkLogUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DkRoadPathView extends FrameLayout {

    /**
     * Cached from getContext() in init and used to create the segment views inside each bar.
     */
    private Context context;
    /**
     * Holds only the requestPath subscription; the loadPath chain is not stored here.
     */
    private Subscription subscription;
    /**
     * Registered on the container in bindViews, so it fires on the container's layout passes.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new FallbackDataLayoutListener(this);
    RoadInfo trendData;
    RoadInfoChangeListener pathInfo;
    int position;
    /**
     * Set in bindViews; every marker, bar, label and inside marker of the chart is added to this
     * layout.
     */
    RelativeLayout container;
	
	public DkRoadPathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DkRoadPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * With attachToRoot true, inflate returns the root passed in (this view), so bindViews
     * searches this FrameLayout for R.id.container.
     */
    private View inflateLayout(LayoutInflater from, ViewGroup pathView) {
        return from.inflate(R.layout.view_road_info_widget, pathView, true);
    }

    private static RelativeLayout.LayoutParams createLayoutParams(int width, int height) {
        return new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * Emits the package name once and maps it on the io scheduler; the caller picks the delivery
     * thread with observeOn.
     */
    Observable<DkRspPath> createPathObservable(String packageName) {

        return Observable.just(packageName).map(new JsonToPathFunc(this)).subscribeOn(Schedulers.io());
    }

    /**
     * Runs from the constructor, so container and its layout listener exist before any data can be
     * drawn.
     */
    private void init() {
        context = getContext();
        bindViews(inflateLayout(LayoutInflater.from(getContext()), this));
    }

    private void bindViews(View parent) {
        container = (RelativeLayout) parent.findViewById(R.id.container);
        container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Static: emits pathInfo once and maps it on the computation scheduler, independent of any
     * view instance.
     */
    public static Observable<RoadInfo> buildTrendObservable(DkRspPath pathInfo) {
        return Observable.just(pathInfo).map(new RoadInfoFunc()).subscribeOn(Schedulers.computation());
    }

    /**
     * Overwrites subscription on each call, so onDetachedFromWindow can cancel only the latest
     * request.
     */
    private void requestPath(String packageName) {

        subscription = createPathObservable(packageName).observeOn(AndroidSchedulers.mainThread()).subscribe(new PathDrawAction(this));
    }

    /**
     * Reads container.getWidth()/getHeight(); before layout these are 0 and the bar length comes
     * out negative, so call it after the container is measured.
     */
    public void drawTrendChart(DkRspPath pathInfo) {

        List<DkRspPath.Traffic.TrendInfo> trendInfo = pathInfo.getTraffic().getTrendInfo();
        // num caps the loop at 14 entries and trendCount caps the spacing maths at 7; an empty
        // list returns before anything is added.
        int num = trendInfo.size() > 14 ? 14 : trendInfo.size();
        int trendCount = num < 7 ? num : 7;
        if (trendCount == 0) {
            return;
        }
        int vericalPadding = DisplayUtil.dp2px(getContext(), 20);
        int horizontalPadding = DisplayUtil.dp2px(getContext(), 30);
        int markerHeight = DisplayUtil.dp2px(getContext(), 20);
        int barWidth = DisplayUtil.dp2px(getContext(), 15);
        int markerDimension = DisplayUtil.dp2px(getContext(), 15);
        int barHeight = DisplayUtil.dp2px(getContext(), 8);
        // Reserves both side paddings and trendCount+1 marker widths, then splits the rest evenly;
        // e.g. width 1080, padding 90, marker 60, trendCount 4 gives (1080-180-300)/4 = 150.
        int horizontalLength = (container.getWidth() - horizontalPadding - horizontalPadding - markerHeight * (trendCount + 1)) / trendCount;

        int verticalLength = this.container.getHeight() - vericalPadding * 2 - markerHeight * 2;
        // Centres the bar on the marker row; e.g. padding 60, marker 60, bar 24 gives 60 + 18 =
        // 78.
        int barTopMargin = vericalPadding + (markerHeight - barHeight) / 2;
        // Ids are recorded per index so later views can anchor to the marker and bar of an earlier
        // index.
        int[] imgIds = new int[num];
        int[] horizontalBarIds = new int[num];
        for (int m = 0; m < num; m++) {

            DkRspPath.Traffic.TrendInfo trendInfo1 = trendInfo.get(m);

            String roadName = trendInfo1.getRoadName();
            String[] roadNames = {roadName};
            DkLogUtil.infoObject(roadNames);
            ImageView bigMarker1 = new ImageView(getContext());
            // The id is taken from the view's hashCode so RIGHT_OF rules can refer to this marker.
            bigMarker1.setId(bigMarker1.hashCode());
            imgIds[m] = bigMarker1.getId();
            bigMarker1.setImageResource(R.drawable.ic_trend_marker);

            RelativeLayout.LayoutParams bigMarker1LP = createLayoutParams(
                    markerHeight, markerHeight);
            TextView roadNameTextView = new TextView(getContext());
            for(int i = 0; i< roadNames.length;i++){
                roadNameTextView.setText(roadNames[i]);
            }

                    roadNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            roadNameTextView.setTextColor(getResources().getColor(R.color.text_dark));
            RelativeLayout.LayoutParams bigMarker1TextLP = createLayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Index 6, or a last index from 1 to 5, gets only a marker and name, placed right of the
            // previous bar. Other indices 0–5 get a marker, bar, name and segments. Any other index adds
            // nothing.
            if(m ==6|| (m > 0 && m < 6 && m == num -1) ) {
                bigMarker1LP.setMargins(0, vericalPadding, 0, 0);
                // horizontalBarIds[m-1] is always set here: index 0 never takes this branch, and
                // every earlier index was below 6 and not last, so it went through the bar branch.
                bigMarker1LP.addRule(
                        RelativeLayout.RIGHT_OF, horizontalBarIds[m-1]);
                container.addView(bigMarker1, bigMarker1LP);
                bigMarker1TextLP.addRule(RelativeLayout.RIGHT_OF, bigMarker1
                        .getId());
                container.addView(roadNameTextView, bigMarker1TextLP);
                roadNameTextView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new LabelPositionLayoutListener(this, roadNameTextView, bigMarker1, horizontalPadding, markerHeight));



            } else {
                if(m <6) {

                    //　添加添加滚动条　原理
                    // 1、滚动条的总长度 可以判断出 每个的占比 情况
                    // 2、每个滚动条的尺寸 有个 比例，就是预估它的占比
                    // 基本就是这个算法

                    LinearLayout horizontalBarLayout = new LinearLayout(getContext());
                    horizontalBarLayout.setId(horizontalBarLayout.hashCode());
                    horizontalBarIds[m] = horizontalBarLayout.getId();
                    horizontalBarLayout.setBackgroundColor(getResources().getColor(R.color.speed_congest));
                    RelativeLayout.LayoutParams bar1LP = createLayoutParams(
                            horizontalLength, barHeight);
                    // Only the first marker is placed by the left padding; each later marker is
                    // chained right of the previous bar.
                    if (m == 0) {
                        bigMarker1LP.setMargins(horizontalPadding, vericalPadding, 0, 0);
                        bar1LP.setMargins(0, barTopMargin, 0, 0);
                    } else {
                        bigMarker1LP.addRule(
                                RelativeLayout.RIGHT_OF, horizontalBarIds[m - 1]);
                        bigMarker1LP.setMargins(0, vericalPadding, 0, 0);
                        bar1LP.setMargins(0, barTopMargin, 0, 0);
                    }
                    container.addView(bigMarker1, bigMarker1LP);

                    bar1LP.addRule(
                            RelativeLayout.RIGHT_OF, bigMarker1.getId());
                    container.addView(horizontalBarLayout, bar1LP);

                    bigMarker1TextLP.addRule(RelativeLayout.RIGHT_OF, bigMarker1
                            .getId());
                    container.addView(roadNameTextView, bigMarker1TextLP);

                    // Each label gets its own layout listener holding the label, its marker, the
                    // side padding and marker height.
                    roadNameTextView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new LabelWidthLayoutListener(this, roadNameTextView, bigMarker1, horizontalPadding, markerHeight));

                    List<DkRspPath.Traffic.TrendInfo.RoadTraffic> roadInfo = trendInfo1.getRoadTraffic();
                    View[] trends = new View[roadInfo.size()];

                    // sumRl is the denominator for each segment's share of the bar length.
                    int sumRl = 0;
                    for (int i = 0; i < roadInfo.size(); i++) {

                        sumRl = sumRl + roadInfo.get(i).getRL();
                    }
                    DkLogUtil.debug("sumRL = " + sumRl);

                    float rate[] = new float[roadInfo.size()];
                    for (int i = 0; i < roadInfo.size(); i++) {

                        // If every RL is 0 this is 0/0, giving NaN, which later casts to a segment
                        // width of 0.
                        rate[i] = (float) roadInfo.get(i).getRL() / (float) sumRl;
                        DkLogUtil.debug("rate = " + rate[i]);
                    }
                    DkLogUtil.debug("-----------------------");
                    int width[] = new int[roadInfo.size()];
                    for (int i = 0; i < roadInfo.size(); i++) {

                        DkRspPath.Traffic.TrendInfo.RoadTraffic roadInfo1 = roadInfo.get(i);

                        int rl = roadInfo1.getRL();  // 通行系数
                        int tt = roadInfo1.getTT();  // 交通指数

                        View view = null;
                        // HT == 1 creates an ImageView, otherwise a plain View; both only receive
                        // a background colour here.
                        if (roadInfo1.getHT() == 1) {
                            // icon
                            view = new ImageView(context);

                        } else {
                            // one-dimension view
                            view = new View(context);
                        }
                        view.setId(view.hashCode());
                        trends[i] = view;
                        // getTrafficColorRes throws for a TT outside 1–5, leaving the views
                        // already added for this call in the container.
                        view.setBackgroundColor(getResources().getColor(getTrafficColorRes(tt)));
                        horizontalBarLayout.setOrientation(LinearLayout.HORIZONTAL);

                        // Rounds each share to the nearest pixel; e.g. RL 3 and 1 with length 150
                        // give 113 and 38, so the sum can exceed the bar by a pixel.
                        width[i] = (int) (horizontalLength * rate[i] + 0.5f);
                        DkLogUtil.debug("path Horizontal Length = " + horizontalLength);
                        DkLogUtil.debug("width = " + width[i]);
                        horizontalBarLayout.addView(view, new LinearLayout.LayoutParams(width[i], LinearLayout.LayoutParams.MATCH_PARENT));

                    }

                    DkLogUtil.debug("-----------------------");
                    int widthSum = 0;
                    for (int i = 0; i < roadInfo.size(); i++) {
                        final DkRspPath.Traffic.TrendInfo.RoadTraffic roadInfo1 = roadInfo.get(i);

                        ImageView insideMarker1 = new ImageView(
                                getContext());
                        insideMarker1
                                .setImageResource(R.drawable.ic_trend_inside_marker);
                        RelativeLayout.LayoutParams insideMarker1LP = createLayoutParams(
                                markerDimension, markerDimension
                        );
                        insideMarker1LP
                                .addRule(RelativeLayout.RIGHT_OF, imgIds[m]);

                        // Centres the inside marker on segment i from the marker's right edge;
                        // e.g. widths 113, 38 and marker size 45 give left margins 56+0-22 = 34
                        // and 19+113-22 = 110.
                        insideMarker1LP.setMargins(
                                width[i]/2 +widthSum- markerDimension/2,
                                markerDimension/3 + markerDimension - barTopMargin / 3,
                                0, 0);
                        widthSum+= width[i];
                        DkLogUtil.infoObject(Integer.valueOf(roadInfo1.getTT()));
                        DkLogUtil.debug("widthSum = " + widthSum);
                        int tt = roadInfo1.getTT();
                        // Only TT 2, 3 and 5 get an inside marker; TT 1 and 4 are never added to
                        // the container.
                        if (tt == 1 || tt == 4){
                            insideMarker1.setVisibility(GONE);
                        } else {
                            container.addView(insideMarker1, insideMarker1LP);
                        }
                    }
                }
            }
            DkLogUtil.debug("----------------------------------------------");
        }
    }

    /**
     * Maps traffic index 1–5 to a colour resource; any other value throws IllegalStateException.
     */
    private int getTrafficColorRes(int tt1) {

        int res = -1;
        switch (tt1) {
            case 1:
                res = R.color.speed_smooth;
                break;
            case 2:
                res = R.color.speed_slight;
                break;
            case 3:
                res = R.color.speed_heavy;
                break;
            case 4:
                res = R.color.speed_congest;
                break;
            case 5:
                res = R.color.speed_heavier;
                break;
            default:
                throw new IllegalStateException("trafficType =" + tt1);
        }
        return res;
    }


    /**
     * Each call starts a new chain whose subscription is not kept, so onDetachedFromWindow does
     * not cancel it.
     */
    public void loadPath(DkRspPath pathInfo) {

        buildTrendObservable(pathInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoadInfoConsumer(this));

    }



    public int getPosition() {
        return position;
    }

    /**
     * Cancels the pending requestPath chain, if still active, so PathDrawAction is not invoked
     * after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Position is only stored here and read back through getPosition.
     */
    public void setPosition(int position) {
        this.position = position;
    }

}
