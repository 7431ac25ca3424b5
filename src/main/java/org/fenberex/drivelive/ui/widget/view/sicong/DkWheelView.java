package org.fenberex.drivelive.ui.widget.view.sicong;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

import org.fenberex.drivelive.ui.adapter.WheelAdapter;
import org.fenberex.drivelive.ui.widget.exception.DkWheelViewException;
import org.fenberex.drivelive.util.anim.SkinDrawableFactory;

/**
 * 滚轮控件：显示 wheelSize 行，中间一行为选中项；停止滚动时对齐到整行并通知选中项变化
 */
public class DkWheelView extends ListView implements AbsListView.OnScrollListener {

    public enum Skin {
        Common, Holo, None
    }

    /** 选中项变化 */
    public interface OnWheelChangeListener {
        void onWheelChanged(int position, Object item);
    }

    private WheelStyle style = new WheelStyle();
    private int wheelSize = 3;
    private List data;
    private WheelAdapter adapter;
    private Skin skin = Skin.None;
    private boolean loop = false;
    private int selection = -1;
    private OnWheelChangeListener listener;

    public DkWheelView(Context context) {
        super(context);
        init();
    }

    public DkWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setOnScrollListener(this);
    }

    public void setWheelStyle(WheelStyle style) {
        this.style = style;
        refresh();
    }

    public void setWheelSize(int size) {
        if (size < 1 || size % 2 == 0) {
            throw new DkWheelViewException("wheel size must be odd and positive: " + size);
        }
        wheelSize = size;
        if (adapter != null) {
            adapter.setVisibleCount(size);
        }
        requestLayout();
    }

    public void setData(List list) {
        data = list;
        if (adapter != null) {
            adapter.setItems(list);
            scrollToItem(selection < 0 ? 0 : selection % Math.max(1, list.size()));
        }
    }

    public void setAdapter(WheelAdapter wheelAdapter) {
        adapter = wheelAdapter;
        adapter.setVisibleCount(wheelSize).setItems(data).setInfinite(loop);
        super.setAdapter(adapter);
        scrollToItem(0);
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        requestLayout();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (adapter != null) {
            adapter.setInfinite(loop);
            scrollToItem(Math.max(0, selection));
        }
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    private int itemCount() {
        return data == null ? 0 : data.size();
    }

    /** 把数据中的 index 项滚到中间 */
    private void scrollToItem(int index) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        int row = loop ? (Integer.MAX_VALUE / 2 / count) * count + index - wheelSize / 2 : index;
        setSelection(row);
        select(index);
    }

    private void select(int index) {
        if (index != selection) {
            selection = index;
            if (listener != null && index >= 0 && index < itemCount()) {
                listener.onWheelChanged(index, data.get(index));
            }
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof DkWheelItem) {
                ((DkWheelItem) child).applyStyle(style, i == wheelSize / 2);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = (int) (DkWheelItem.HEIGHT_DP * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setBackground(SkinDrawableFactory.create(skin, w, h, style, wheelSize, h / wheelSize));
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        refresh();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || getChildCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        int row = getFirstVisiblePosition();
        if (first.getTop() != 0) {
            if (-first.getTop() > first.getHeight() / 2) {
                row++;
            }
            setSelection(row);
        }
        int count = itemCount();
        if (count > 0) {
            select(loop ? (row + wheelSize / 2) % count : Math.min(row, count - 1));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
