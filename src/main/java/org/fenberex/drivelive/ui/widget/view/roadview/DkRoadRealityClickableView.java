/*
 * Draws a horizontal road line split into coloured segments, with white dots at their boundaries,
 * inset 30 dp from each side, and reports taps on a segment. drawRoad paints every segment except
 * the first. While a click listener is set, it also records one hit rectangle per painted segment
 * in hitRegions. On release, dispatchTouchEvent tests those rectangles in order and passes the
 * matching segment index to the listener, and setSegments supplies the data and schedules the
 * redraw.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.drivelive.data.response.roadrank.DkRspRoadSegment;
import org.fenberex.drivelive.ui.widget.data.ClickRegion;
import org.fenberex.drivelive.util.DisplayUtil;
import org.fenberex.drivelive.util.roadrank.RoadRankHelper;

/**
 * 实景最下角可点击的view
 */
public class DkRoadRealityClickableView extends View {

    // 画笔
    private Paint paint;

    // 线路
    private List<DkRspRoadSegment> segments;

    // 线路段数
    private int segmentCount;

    // 点击监听
    private OnItemClickListener clickListener;
    /**
     * Rebuilt on every draw while a listener is set, with entry k covering segments[k + 1]; it
     * stays null until a draw happens after a listener is set, so earlier taps find no region.
     */
    private List<ClickRegion> hitRegions;

    public DkRoadRealityClickableView(Context context) {
        super(context);
        initPaint();
    }

    public DkRoadRealityClickableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
    }

    /**
     * 划点
     */
    private void drawDot(Canvas canvas, float x, float y) {
        // Filled white circle of radius 8 dp; the reset clears the stroke settings that drawRoad
        // leaves on the shared Paint.
        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.drawCircle(x, y, DisplayUtil.dp2px(getContext(), 8), paint);
    }

    /**
     * 画道路线
     */
    private void drawRoad(Canvas canvas, int centerY) {
        List<ClickRegion> hitRegionList = null;
        if (clickListener != null) {
            hitRegionList = new ArrayList<ClickRegion>();
        }

        // 每段的比例
        float segmentWidth;
        float percent;
        // A positive segmentCount fixes the number of equal slots; otherwise the slots match the
        // painted segments, size - 1. Five segments with segmentCount 0 give percent 0.25, so each
        // line takes a quarter of the road width.
        if (segmentCount <= 0) {
            percent = 1.0f / (segments.size() - 1);
        } else {
            percent = 1.0f / segmentCount;
        }
        segmentWidth = getRoadWidth() * percent;
        // Lines start at the 30 dp inset that getRoadWidth subtracts on both sides.
        float startX = DisplayUtil.dp2px(getContext(), 30);
        // Segment 0 gets no line of its own; segment i is painted between boundaries i - 1 and i,
        // coloured by its traffic type.
        for (int i = 1; i < segments.size(); i++) {
            DkRspRoadSegment segment = segments.get(i);
            paint.reset();
            paint.setColor(RoadRankHelper.getTrafficColor(getContext(), segment.getTT()));
            paint.setStrokeWidth(DisplayUtil.dp2px(getContext(), 8));
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            float endX = startX + segmentWidth;
            canvas.drawLines(new float[] { startX, centerY, endX, centerY }, paint);
            if (clickListener != null) {
                ClickRegion region = new ClickRegion();
                region.setLeft(startX);
                // The hit rectangle reaches 12 dp above and below the centre line, three times the
                // 8 dp stroke in total height, so taps slightly off the line still count.
                region.setTop(centerY - 3 * DisplayUtil.dp2px(getContext(), 8) / 2f);
                region.setRight(endX);
                region.setBottom(centerY + 3 * DisplayUtil.dp2px(getContext(), 8) / 2f);
                hitRegionList.add(region);
            }
            startX = endX;
        }

        // One dot at the start, then one at each slot boundary; x accumulates percent, so with
        // percent 0.25 the dots sit at 0, 0.25, 0.5, 0.75 and 1 of the road width.
        float x = 0f;
        for (int i = 0; i < segments.size() - 1; i++) {
            if (i == 0) {
                drawDot(canvas, DisplayUtil.dp2px(getContext(), 30), centerY);
            }
            DkRspRoadSegment segment = segments.get(i);
            x = x + percent;
            drawDot(canvas, DisplayUtil.dp2px(getContext(), 30) + getRoadWidth() * x, centerY);
        }

        // Regions are stored only when a listener exists, so without one hitRegions keeps its last
        // value.
        if (clickListener != null) {
            this.hitRegions = hitRegionList;
        }
    }

    /**
     * 判断是否命中
     */
    private boolean hitTest(ClickRegion region, float hitX, float hitY) {
        // Inclusive on all edges, so a tap on the edge two regions share goes to the earlier one,
        // because dispatchTouchEvent stops at the first hit.
        return hitX >= region.getLeft() && hitX <= region.getRight() && hitY >= region.getTop() && hitY <= region.getBottom();
    }

    /**
     * 获取路线宽度
     */
    private int getRoadWidth() {
        // Measured width minus the 30 dp inset on both sides; DkRoadRealityEyeView uses the same
        // formula, so its pointer lines up with these dots at equal widths.
        return this.getMeasuredWidth() - 2 * DisplayUtil.dp2px(getContext(), 30);
    }

    /**
     * Stores the list reference and the slot count, then posts a redraw, which may be requested
     * from any thread.
     */
    public void setSegments(List<DkRspRoadSegment> segments, int segmentCount) {
        this.segments = segments;
        this.segmentCount = segmentCount;
        postInvalidate();
    }

    public void setOnRoadClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (clickListener != null && ev.getAction() == MotionEvent.ACTION_UP) {
            int index = -1;
            // The null check sits in the loop condition, so with no regions index stays -1.
            for (int i = 0; hitRegions != null && i < hitRegions.size(); i++) {
                if (hitTest(hitRegions.get(i), ev.getX(), ev.getY())) {
                    index = i;
                    break;
                }
            }
            // Adding 1 maps the region index back to segments, since segments[0] has no region; a
            // miss reports 0. Only the release reports, so a tap is one click.
            clickListener.onItemClick(this, index + 1);
        }
        // The event is still passed on after reporting, so normal touch handling continues.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (segments != null) {
            // The road line sits at 70% of the view height, and nothing is drawn until segments
            // are set.
            drawRoad(canvas, (int) (this.getMeasuredHeight() * 0.7f));
        }

    }
}
