/*
 * Vertical picker that turns each label into a TrolleyItem row, drags the rows with the finger and
 * settles on a selected row. Move events shift every item by the distance from the press. On
 * release, a short, long drag starts a ScrollRunnable thread; any other release goes to
 * releaseScroll. snapToSelection then moves the list when no item reports selected. Work on the
 * ScrollRunnable thread goes through synchronized methods that post message 1 to handler instead
 * of calling invalidate, which View expects on the UI thread. Rows exist only after setLabels,
 * because labels starts empty.
 */
package org.fenberex.drivelive.ui.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.fenberex.drivelive.R;

public class DkTrolleyView extends View {
    @SuppressLint("HandlerLeak")
    Handler handler = new InvalidateHandler(this);
    private boolean touching = false;
    /**
     * Y of the last press. Every move and up event measures from it, so move distances are
     * cumulative from the press, not per event.
     */
    private int downY;
    ArrayList<TrolleyItem> items = new ArrayList<TrolleyItem>();
    private ArrayList<String> labels = new ArrayList<String>();
    private long downTime = 0;
    /**
     * A release within 200 ms of the press that also covered more than flingDistance (100 px)
     * counts as a fling.
     */
    private long clickDuration = 200;
    private int flingDistance = 100;
    private int lineColor = 0xFF000000;
    private float lineWidth = 2.0f;
    float width;
    float textSize = 14;
    float selectedTextSize = 22;
    /**
     * Row height in pixels: 50 when no attributes are read, 32 when the XML attribute is absent.
     */
    int itemHeight = 50;
    private int visibleItems = 7;
    /**
     * visibleItems * itemHeight, used for the selection lines and edge bands; e.g. 7 * 50 = 350
     * from the attribute-less constructor.
     */
    float contentHeight;
    PickerListener listener;
    int textColor = 0xFF000000;
    int selectedColor = 0xFFFF0000;
    private float gradientHeight = 48;
    private boolean enabled = true;
    private boolean snapEnabled = true;
    /**
     * True while buildItems refills items, so drawItems skips a half-built list.
     */
    private boolean rebuilding = false;

    /**
     * Each call starts a new thread. Inside ScrollRunnable the sign of distance only chooses the
     * direction.
     */
    private synchronized void fling(int distance) {
        Thread thread = new Thread(new ScrollRunnable(this, distance));
        thread.start();
    }

    public DkTrolleyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        // labels is still empty here, so items stays empty until setLabels.
        buildItems();
    }

    public DkTrolleyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        buildItems();
    }

    public DkTrolleyView(Context context) {
        super(context);
        // No attributes are read here, so field defaults apply.
        contentHeight = visibleItems * itemHeight;
        buildItems();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices are positions within R.styleable.DkTrolleyView, and each second argument is the
        // fallback for an absent attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DkTrolleyView);
        itemHeight = (int) a.getDimension(4, 32.0f);
        textSize = a.getDimension(1, 14);
        selectedTextSize = a.getDimension(3, 22);
        visibleItems = a.getInt(5, 7);
        textColor = a.getColor(0, 0xFF000000);
        selectedColor = a.getColor(2, 0xFFFF0000);
        lineColor = a.getColor(6, 0xFF000000);
        lineWidth = a.getDimension(7, 2);
        gradientHeight = a.getDimension(8, 48);
        snapEnabled = a.getBoolean(9, true);
        enabled = a.getBoolean(10, true);

        a.recycle();

        // Computed after both inputs are read, e.g. 7 * 32 = 224 with the defaults.
        contentHeight = visibleItems * itemHeight;
    }

    private synchronized void drawItems(Canvas canvas) {
        if (!rebuilding) {
            try {
                for (TrolleyItem i : items) {
                    i.draw(canvas);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs on the UI thread from ACTION_MOVE, so it may call invalidate directly.
     */
    private synchronized void scrollItems(int distance) {
        for (TrolleyItem i : items) {
            i.move(distance);
        }
        invalidate();
    }

    private Paint linePaint;

    private void drawSelectionLines(Canvas canvas) {
        // The paint is built on the first draw, so it captures lineColor and lineWidth at that
        // moment.
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(lineWidth);
        }
        // Both lines sit 2 px inside the central row: with contentHeight 224 and itemHeight 32
        // they fall at y = 98 and y = 126.
        canvas.drawLine(0, contentHeight / 2 - itemHeight / 2 + 2, width, contentHeight / 2 - itemHeight / 2 + 2, linePaint);
        canvas.drawLine(0, contentHeight / 2 + itemHeight / 2 - 2, width, contentHeight / 2 + itemHeight / 2 - 2, linePaint);
    }

    final synchronized void snapToSelection() {
        // With snapping off, nothing moves and the listener gets no callback.
        if (snapEnabled) {
            // Nothing to do while an item already sits in the selection area
            for (TrolleyItem i : items) {
                if (i.isSelected()) {
                    return;
                }
            }
            if (items != null && !items.isEmpty()) {
                // A negative distance on the first item is applied as it is; otherwise the last
                // item's distance is used, so one end of the list is moved to the selection area.
                int d = (int) items.get(0).distanceToSelection();

                if (d < 0) {
                    applyOffset(d);
                } else {
                    applyOffset((int) items.get(items.size() - 1).distanceToSelection());
                }

                // Only the first item reporting selected after the move is passed to the listener.
                for (TrolleyItem i : items) {
                    if (i.isSelected()) {
                        if (listener != null) {
                            listener.onSelected(i.index, i.text);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Called from the ScrollRunnable thread, so it asks handler for a redraw instead of calling
     * invalidate.
     */
    synchronized void offsetItems(int offset) {
        for (TrolleyItem i : items) {
            i.move(offset);
        }

        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Draw the gradients (top and bottom) on the list
     */
    private void drawGradients(Canvas canvas) {
        // Bands gradientHeight tall at the top and bottom, e.g. y 0–48 and 176–224 when
        // contentHeight is 224.
        LinearGradient gradient = new LinearGradient(0, 0, 0, gradientHeight, 0xF2F2F2, 0xF2F2F2, Shader.TileMode.MIRROR);
        Paint paint = new Paint();
        paint.setShader(gradient);
        canvas.drawRect(0, 0, width, gradientHeight, paint);

        gradient = new LinearGradient(0, contentHeight - gradientHeight, 0, contentHeight, 0xF2F2F2, 0xF2F2F2, Shader.TileMode.MIRROR);
        paint = new Paint();
        paint.setShader(gradient);
        canvas.drawRect(0, contentHeight - gradientHeight, width, contentHeight, paint);
    }

    /**
     * Label i is placed at y = i * itemHeight, e.g. the third label at y = 64 with itemHeight 32.
     * Any earlier scroll position is discarded.
     */
    private synchronized void buildItems() {
        rebuilding = true;
        items.clear();
        for (int i = 0; i < labels.size(); i++) {
            TrolleyItem item = new TrolleyItem(this);
            item.index = i;
            item.text = labels.get(i);
            item.x = 0;
            item.y = i * itemHeight;
            items.add(item);
        }
        rebuilding = false;
    }

    /**
     * Settles the list after a drag or fling. A positive offset searches items from the first,
     * otherwise from the last, and takes the first item reporting selected. That item's distance
     * to the selection is animated on a new thread and the listener is told. If no item is
     * selected, d stays 0.
     */
    final synchronized void releaseScroll(int offset) {
        int d = 0;

        if (offset > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    d = (int) items.get(i).distanceToSelection();

                    if (listener != null) {
                        listener.onSelected(items.get(i).index, items.get(i).text);
                    }
                    break;
                }
            }
        } else {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).isSelected()) {
                    d = (int) items.get(i).distanceToSelection();

                    if (listener != null) {
                        listener.onSelected(items.get(i).index, items.get(i).text);
                    }
                    break;
                }
            }
        }

        int offsetValue = 0;
        for (TrolleyItem item : items) {
            // Every item finishes its move with the released offset before the animation thread
            // starts.
            item.finishMove(offset + offsetValue);
        }
        animateTo(d);

        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Notifies the listener a scrolling event has occurred.
     */
    private void notifyScrolling() {
        // Unlike snapToSelection, this reports each item currently selected, through onSelecting,
        // during a drag.
        if (listener == null) {
            return;
        }

        for (TrolleyItem item : items) {
            if (item.isSelected()) {
                listener.onSelecting(item.index, item.text);
            }
        }
    }

    private synchronized void animateTo(int pos) {
        new Thread(new AnimateToRunnable(this, pos)).start();
    }

    /**
     * Posts through handler rather than calling invalidate, so snapToSelection can reach it from
     * the ScrollRunnable thread.
     */
    private synchronized void applyOffset(int d) {
        int offsetValue = 0;
        for (TrolleyItem item : items) {
            item.finishMove(d + offsetValue);
        }
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }


    /**
     * Returns the text of the first item reporting selected, or an empty string when none does.
     */
    public String getSelectedText() {
        for (TrolleyItem item : items) {
            if (item.isSelected()) {
                return item.text;
            }
        }
        return "";
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
        buildItems();
    }

    public void setListener(PickerListener listener) {
        this.listener = listener;
    }

    public PickerListener getListener() {
        return listener;
    }

    public int getListSize() {
        return (items == null) ? 0 : items.size();
    }

    /**
     * -1 means no item currently reports selected.
     */
    public int getSelected() {
        for (TrolleyItem item : items) {
            if (item.isSelected()) {
                return item.index;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lines are drawn first, then items, then edge bands on top of both.
        super.onDraw(canvas);
        drawSelectionLines(canvas);
        drawItems(canvas);
        drawGradients(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // width feeds the line and band drawing, which span the full measured width.
        width = getMeasuredWidth();

        // Only fix the height once the view has a width
        if (width != 0) {
            // Height becomes visibleItems * itemHeight, e.g. 7 * 32 = 224 px; the width is the
            // one just measured.
            setMeasuredDimension(getMeasuredWidth(), visibleItems * itemHeight);
            width = getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eY;
        // A disabled view still returns true, so its touches are consumed and not passed on.
        if (!enabled) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                downY = (int) event.getY();
                downTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_UP:
                eY = (int) event.getY();
                int distance = Math.abs(eY - downY);
                long duration = System.currentTimeMillis() - downTime;

                // E.g. a release after 150 ms and 120 px flings; one after 300 ms, or after only
                // 80 px, goes to releaseScroll.
                if (duration < clickDuration && distance > flingDistance) {
                    fling(eY - downY);
                } else {
                    releaseScroll(eY - downY);
                }
                // This does not wait for a fling thread, which calls snapToSelection again when it
                // finishes.
                snapToSelection();
                touching = false;
                break;

            case MotionEvent.ACTION_MOVE:
                eY = (int) event.getY();
                scrollItems(eY - downY);
                // Runs after every move, so the listener hears about each row as it passes the
                // selection.
                notifyScrolling();
                break;
        }
        return true;
    }

    public void setDefault(int a) {
        // Indices past the last item are ignored, e.g. setDefault(5) with five labels. Otherwise
        // the list shifts by that item's distance without notifying the listener.
        if (a <= items.size() - 1) {
            applyOffset((int) items.get(a).distanceToSelection());
        }

    }

    /**
     * Writes the same flag as the enabled attribute; only onTouchEvent reads it.
     */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }
}
