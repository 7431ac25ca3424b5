/*
 * Draws one or two horizontal road bars, each split into coloured segments by ratio, with a row of
 * six white arrows laid over each bar to show direction. setRoadLabels stores the lane groups and
 * requests a redraw, and onDraw places one centred bar or two bars at a quarter and three quarters
 * of the height. When a child-click listener is set, each draw records one touch rectangle per
 * segment in segmentBounds. dispatchTouchEvent then hit-tests those rectangles and reports a group
 * and segment index to the listener.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.drivelive.ui.widget.data.ClickRegion;
import org.fenberex.drivelive.ui.widget.data.LaneGroup;
import org.fenberex.drivelive.ui.widget.data.LaneSegment;
import org.fenberex.drivelive.util.DisplayUtil;

public class DkRoadRealityPreviewView extends View {

    /**
     * Lane groups to draw; only indexes 0 and 1 are used, and a null or empty list draws nothing.
     */
    private List<LaneGroup> roadLabels;
    private Paint paint;
    /**
     * Per-group lists of segment rectangles in drawing order, rebuilt on every draw while a
     * listener is set; the outer index matches roadLabels.
     */
    private List<List<ClickRegion>> segmentBounds;
    private OnChildClickListener clickListener;

    public DkRoadRealityPreviewView(Context context) {
        super(context);
        initPaint();
    }

    public DkRoadRealityPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
    }

    /**
     * Draws six shaft-plus-triangle arrows along the line y = top, starting at left and spaced by
     * padding; isReverse points the heads left.
     */
    private void drawArrows(Canvas canvas, float left, float top, float padding, boolean isReverse) {
        final int strokeWidth = 3;
        final int lineLength = 17;
        final int triangleSide = 9;
        // Half the triangle height, so each head spans from top - offset to top + offset.
        int offset = DisplayUtil.dp2px(getContext(), triangleSide) / 2;
        int triangleWidth = DisplayUtil.dp2px(getContext(), 7.7999997f);

        final int singleArrowCount = 6;
        // Reversed heads sit before each shaft, so the whole run shifts right by one head width to
        // keep the first head at the original left.
        if (isReverse) {
            left += triangleWidth;
        }
        for (int i = 0; i < singleArrowCount; i++) {
            paint.reset();
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(DisplayUtil.dp2px(getContext(), strokeWidth));
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);

            // Each arrow starts one shaft length plus padding after the previous one; with 1 dp =
            // 1 px and padding 35.6, arrow 2 starts at left + 52.6.
            float startLineX = left + i * (DisplayUtil.dp2px(getContext(), lineLength) + padding);
            float stopLineX = startLineX + DisplayUtil.dp2px(getContext(), lineLength);
            final int singlePoint = 4;
            float[] pts = new float[singlePoint];
            pts[0] = startLineX;
            pts[1] = top;
            pts[2] = stopLineX;
            pts[3] = top;
            canvas.drawLines(pts, paint);

            paint.reset();
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            Path trianglePath = new Path();
            float triangleStartX = 0;
            float triangleStopX = 0;
            // The tip is placed one head width beyond whichever shaft end faces the travel
            // direction.
            if (isReverse) {
                triangleStartX = startLineX;
                triangleStopX = startLineX - triangleWidth;
            } else {
                triangleStartX = stopLineX;
                triangleStopX = stopLineX + triangleWidth;
            }

            // 画三角形的路径
            trianglePath.moveTo(triangleStartX, top + offset);
            trianglePath.lineTo(triangleStopX, top);
            trianglePath.lineTo(triangleStartX, top - offset);
            trianglePath.close();

            canvas.drawPath(trianglePath, paint);
        }
    }

    /**
     * Draws one group's segments end to end from left, each as a thick stroke whose length is its
     * ratio of the road width, and records their touch rectangles when a listener is set.
     */
    private void drawRoadLane(Canvas canvas, float left, float top, LaneGroup summary) {
        final int strokeWidth = 24;
        float startX = left;
        float stopX = left;

        List<ClickRegion> currentBound = null;
        // currentBound stays null without a listener, and every later use of it is guarded by the
        // same check.
        if (clickListener != null) {
            currentBound = new ArrayList<ClickRegion>();
        }

        for (int j = 0; j < summary.getSegments().size(); j++) {
            // With isReverseOrder the last segment is drawn first, so the list is laid out right
            // to left.
            int i = summary.isReverseOrder() ? summary.getSegments().size() - 1 - j : j;
            LaneSegment segment = summary.getSegments().get(i);
            paint.reset();
            paint.setColor(segment.getColor());
            paint.setStrokeWidth(DisplayUtil.dp2px(getContext(), strokeWidth));
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);

            float roadWidth = getRoadWidth();
            // The 0.5 is added once per segment, so the end moves right each time: ratios 0.5 and
            // 0.5 over a 340 px road end at 170.5 and then 341.
            stopX += segment.getRatio() * roadWidth + 0.5f;
            final int singlePoint = 4;
            float[] pts = new float[singlePoint];
            pts[0] = startX;
            pts[1] = top;
            pts[2] = stopX;
            pts[3] = top;

            canvas.drawLines(pts, paint);
            startX = stopX;
            if (clickListener != null) {
                ClickRegion cr = new ClickRegion();
                cr.setLeft(pts[0]);
                // The rectangle covers the stroke's full thickness, half above and half below the
                // centre line.
                float mHeight = DisplayUtil.dp2px(getContext(), strokeWidth) / 2.0f;
                cr.setTop(pts[1] - mHeight);
                cr.setRight(pts[2]);
                cr.setBottom(pts[3] + mHeight);
                currentBound.add(cr);
            }
        }

        if (clickListener != null) {
            // Adding in draw order keeps the outer index aligned with the roadLabels index that
            // dispatchTouchEvent looks up.
            segmentBounds.add(currentBound);
        }
    }

    /**
     * Edges are inclusive, so a point on the shared border of two adjacent segments matches
     * whichever is checked first.
     */
    private boolean hitTest(ClickRegion cr, float x, float y) {
        return x >= cr.getLeft() && x <= cr.getRight() && y >= cr.getTop() && y <= cr.getBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.i("dnc", "onDraw ");
        super.onDraw(canvas);
        // A null or empty list skips drawing and leaves any earlier segmentBounds in place.
        if (roadLabels == null || roadLabels.size() == 0) {
            return;
        }
        if (clickListener != null) {
            // A fresh list on each draw keeps rectangles from earlier layouts out of hit testing.
            segmentBounds = new ArrayList<List<ClickRegion>>();
        }
        int fullHeight = getMeasuredHeight();
        int top = 0;
        // One group is centred vertically; with two or more, the bars sit at a quarter and three
        // quarters of the height, e.g. 50 and 150 in a 200 px view.
        boolean mIsSingle = isSingleRoad();
        if (mIsSingle) {
            top = fullHeight / 2;
        } else {
            top = (int) (fullHeight * 0.25f);
        }

        float left = DisplayUtil.dp2px(getContext(), 30);
        float arrowLeft = left + DisplayUtil.dp2px(getContext(), 30);
        // Spreads six 17 dp shafts over the road width minus 30 dp at each end, with five equal
        // gaps; with 1 dp = 1 px and a 400 px view this is (340 - 60 - 102) / 5 = 35.6.
        float arrowPadding = (getRoadWidth() - DisplayUtil.dp2px(getContext(), 30) * 2
                - DisplayUtil.dp2px(getContext(), 17) * 6) / 5f;

        if (mIsSingle) {
            drawRoadLane(canvas, left, top, roadLabels.get(0));
            drawArrows(canvas, arrowLeft, top, arrowPadding, roadLabels.get(0).isReverseDirection());
        } else {
            drawRoadLane(canvas, left, top, roadLabels.get(0));
            drawArrows(canvas, arrowLeft, top, arrowPadding, roadLabels.get(0).isReverseDirection());

            // Groups after index 1 are not drawn.
            int h = (int) (getMeasuredHeight() * 1.0f / 2);
            top += h;
            drawRoadLane(canvas, left, top, roadLabels.get(1));
            drawArrows(canvas, arrowLeft, top, arrowPadding, roadLabels.get(1).isReverseDirection());
        }
    }

    private boolean isSingleRoad() {
        return roadLabels.size() == 1;
    }

    private int getRoadWidth() {
        // Leaves a 30 dp margin on each side of the measured width.
        return getMeasuredWidth() - DisplayUtil.dp2px(getContext(), 30) * 2;
    }

    /**
     * The list is kept by reference, so later changes to it show on the next draw; postInvalidate
     * allows calling from a non-UI thread.
     */
    public void setRoadLabels(List<LaneGroup> roadLabels) {
        this.roadLabels = roadLabels;
        postInvalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch action, moves included, is reported to the listener; without a listener the
        // event passes straight through.
        if (clickListener != null) {
            float x = ev.getX();
            float y = ev.getY();

            int group = -1;
            int child = -1;

            // segmentBounds stays null until something has been drawn
            for (int i = 0; segmentBounds != null && i < segmentBounds.size(); i++) {
                List<ClickRegion> line = segmentBounds.get(i);

                for (int j = 0; j < line.size(); j++) {
                    ClickRegion seg = line.get(j);
                    if (hitTest(seg, x, y)) {
                        group = i;

                        // Maps the drawn position back to the list index, undoing the reversal
                        // applied in drawRoadLane.
                        boolean reverse = roadLabels.get(i).isReverseOrder();
                        if (reverse) {
                            child = line.size() - 1 - j;
                        } else {
                            child = j;
                        }

                        break;
                    }
                }

                if (group != -1) {
                    break;
                }
            }

            // Reports -1 for both indexes when no segment lies under the touch.
            clickListener.onChildClick(this, group, child);
        }
        // Returning the superclass result leaves normal touch handling unchanged.
        return super.dispatchTouchEvent(ev);
    }

    public void setClickListener(OnChildClickListener clickListener) {
        this.clickListener = clickListener;

    }
}
