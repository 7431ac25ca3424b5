/*
 * Shows up to ten road names in a row of equal-width labels. The constructors create all ten
 * labels once. setNames stores the list and a count, and refreshText shows the first visibleCount
 * labels (at most ten) with the matching names and removes the rest from the layout.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.drivelive.util.DisplayUtil;

public class DkRoadRealityNameView extends LinearLayout {

    // 所有路的名字
    private List<String> names;

    // 显示十条路的文字
    private List<TextView> labels;

    // 可显示的标签数量
    private int visibleCount;

    public DkRoadRealityNameView(Context context) {
        super(context);
        initLabels();
    }

    public DkRoadRealityNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLabels();
    }

    public DkRoadRealityNameView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initLabels();
    }

    /**
     * 初始化标签
     */
    private void initLabels() {
        labels = new ArrayList<TextView>(10);
        for (int i = 0; i < 10; i++) {
            TextView label = new TextView(getContext());
            // Text size is given in pixels converted from 14 dp, so it does not follow the user's
            // font scale.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dp2px(getContext(), 14));
            label.setTextColor(getContext().getResources().getColor(2131492930));
            label.setSingleLine(false);
            label.setGravity(Gravity.CENTER);
            // Zero width with weight 1 splits the row width equally among the labels that are not
            // GONE.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            label.setLayoutParams(params);
            addView(label);
            labels.add(label);
        }
        // names is still null here, so this call leaves all ten labels visible and empty.
        refreshText();
    }

    /**
     * 刷新显示的文字
     */
    private void refreshText() {
        if (names != null) {
            // A negative count means one label per name, still capped at ten, and the substitute
            // is stored back into visibleCount.
            if (visibleCount < 0) {
                visibleCount = names.size();
            }
            int i = 0;
            String text = null;
            for (; i < visibleCount && i < 10; i++) {
                labels.get(i).setVisibility(VISIBLE);
                // Slots beyond the available names stay visible with blank text and keep their
                // width; 3 names with a count of 5 give three names, two blank labels and five
                // GONE.
                text = i < names.size() ? names.get(i) : "" ;
                labels.get(i).setText(text);
            }
            // Remaining labels become GONE rather than INVISIBLE, so the visible ones widen to
            // fill the row.
            for (; i < 10; i++) {
                labels.get(i).setVisibility(GONE);
            }
        }
    }

    /**
     * 设置显示的路名
     */
    public void setNames(List<String> names, int visibilityCount) {
        // A count of 0 hides every label, and null names leave the labels exactly as they were.
        this.names = names;
        this.visibleCount = visibilityCount;
        refreshText();
    }
}
