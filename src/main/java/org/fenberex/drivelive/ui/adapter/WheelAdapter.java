/*
 * Base adapter for a wheel picker that maps list positions onto items, either repeating them
 * endlessly or padding both ends with invisible rows. Subclasses supply only createItemView.
 * getCount, getItem, getItemId and getView are final and derive the item index from items,
 * infinite and visibleCount. The setters return the adapter for chaining and call
 * notifyDataSetChanged so the wheel refreshes.
 */
package org.fenberex.drivelive.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import org.fenberex.drivelive.util.anim.CollectionUtils;

/**
 * 滚轮控件的适配器
 * @param <T> 数组列表类表数据类型
 */
public abstract class WheelAdapter<T> extends BaseAdapter {

    /** 选择要显示的对象的列表 */
    protected List<T> items = null;

    /** 是否允许无限循环 */
    protected boolean infinite = false;

    /** 显示可见的轮子项目数 */
    protected int visibleCount = 3;

    /**
     * 设置可见项数
     *
     * @param count 项目数量
     * @return   WheelAdapter
     */
    public final WheelAdapter setVisibleCount(int count) {
        visibleCount = count;
        this.notifyDataSetChanged();
        return this;
    }

    /**
     * 设置选择值列表
     *
     * @param list 项目列表
     * @return  WheelAdapter
     */
    public final WheelAdapter setItems(List<T> list) {
        items = list;
        this.notifyDataSetChanged();
        return this;
    }

    /**
     * 设置选择值列表是否循环
     *
     * @param infinite 列表是否允许滚动
     * @return  WheelAdapter
     */
    public final WheelAdapter setInfinite(boolean infinite) {
        if (infinite != this.infinite) {
            this.infinite = infinite;
            this.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * 创建轮选项
     *
     * @param position 选择值列表项目的索引
     * @param view        如果不为null，则此View是之前返回的View。如果不能被重用，可以为空
     * @param parent    父项目总是不为空
     * @return a view showing selection value at defined position
     */
    protected abstract View createItemView(int position, View view, ViewGroup parent);

    /**
     * A finite list adds visibleCount - 1 padding rows, so 5 items with 3 visible give 7 rows.
     * Infinite mode reports Integer.MAX_VALUE, and a list that CollectionUtils reports as empty
     * gives 0.
     */
    @Override
    public final int getCount() {
        if (infinite && !CollectionUtils.isEmpty(items)) {
            return Integer.MAX_VALUE;
        } else if (!infinite && !CollectionUtils.isEmpty(items)) {
            return items.size() + visibleCount - 1;
        } else {
            return 0;
        }
    }

    /**
     * Positions wrap modulo the list size, so with 5 items position 12 returns item 2.
     */
    @Override
    public final Object getItem(int position) {
        if (!CollectionUtils.isEmpty(items)) {
            return items.get(position % items.size());
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        if (!CollectionUtils.isEmpty(items)) {
            return position % items.size();
        }
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        // The value -1 marks a padding row. With 3 visible rows the padding is 3 / 2 = 1 row at
        // each end, so of 7 rows index 0 and index 6 are padding and index 1 maps to item 0.
        int position = -1;

        if (infinite) {
            position = index % items.size();
        } else {
            if (index < visibleCount / 2) {
                position = -1;
            } else if (index >= (visibleCount / 2) + items.size()) {
                position = -1;
            } else {
                position = index - visibleCount / 2;
            }
        }

        // Padding rows are built from item 0 and then set INVISIBLE, which keeps their space in
        // the layout while hiding their content.
        View view = (position == -1) ? createItemView(0, convertView, parent):createItemView(position, convertView, parent);

        if (!infinite) {
            if (position == -1) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            view.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public final void notifyDataSetChanged() {
    	super.notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public final void notifyDataSetInvalidated() {
    	super.notifyDataSetInvalidated();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
