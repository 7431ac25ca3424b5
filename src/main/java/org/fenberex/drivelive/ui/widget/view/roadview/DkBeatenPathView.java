package org.fenberex.drivelive.ui.widget.view.roadview;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.data.response.roadrank.DkRspPath;
import org.fenberex.drivelive.data.response.roadrank.DkRspPersonalPath;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人常走路线的路况走势图: 每条道路一个标记和一段按路段长度分色的路况条, 点击路段高亮显示
 */
public class DkBeatenPathView extends FrameLayout {

    Context context;
    LinearLayout container;
    int position;
    DkRspPath pathInfo;
    RoadInfo roadInfo;
    PathChangeListener pathChangeListener;
    RoadInfoChangeListener roadInfoChangeListener;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new BeatenPathLayoutListener(this);
    private Subscription subscription;

    public DkBeatenPathView(Context context) {
        super(context);
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 绑定一条个人路线, 布局完成后载入它的走势图
     */
    public void setPersonalPath(DkRspPersonalPath personalPath) {
        post(new BeatenPathRunnable(this));
    }

    static void setPath(DkBeatenPathView view, String json) {
        view.subscription = Observable.just(json).map(new RoadPathParser(view))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeatenPathResultAction(view), new BeatenPathErrorAction(view));
    }

    public void drawTrendChart(DkRspPath path) {
        container.removeAllViews();
        LinearLayout barRow = new LinearLayout(context);
        LinearLayout nameRow = new LinearLayout(context);
        List<DkRspPath.Traffic.TrendInfo> trends = path.getTraffic().getTrendInfo();
        int lastType = 0;
        for (int m = 0; m < trends.size() && m < 7; m++) {
            DkRspPath.Traffic.TrendInfo trend = trends.get(m);
            ImageView marker = new ImageView(context);
            marker.setImageResource(R.drawable.ic_trend_marker);
            barRow.addView(marker);
            LinearLayout bar = new LinearLayout(context);
            for (DkRspPath.Traffic.TrendInfo.RoadTraffic traffic : trend.getRoadTraffic()) {
                if (traffic.getTT() < 1 || traffic.getTT() > 5) {
                    continue; // not a road section
                }
                ImageView segment = new ImageView(context);
                segment.setBackgroundColor(getResources().getColor(getTrafficColorRes(traffic.getTT())));
                segment.setOnClickListener(new TrafficMarkerClickListener(this, traffic, traffic.getTT(), traffic.getTT(), lastType));
                bar.addView(segment, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, traffic.getRL()));
                lastType = traffic.getTT();
            }
            barRow.addView(bar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            TextView name = new TextView(context);
            name.setText(trend.getRoadName());
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            nameRow.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(barRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        container.addView(nameRow);
    }

    public void loadPath(DkRspPath path) {
        Observable.just(path).map(new RoadInfoFunc()).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoadInfoResultAction(this));
    }

    /**
     * 路况类型 1-5 对应的颜色
     */
    static int getTrafficColorRes(int tt) {
        switch (tt) {
            case 1:
                return R.color.speed_smooth;
            case 2:
                return R.color.speed_slight;
            case 3:
                return R.color.speed_heavy;
            case 4:
                return R.color.speed_congest;
            case 5:
                return R.color.speed_heavier;
            default:
                throw new IllegalStateException("trafficType =" + tt);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
