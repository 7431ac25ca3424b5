package org.fenberex.drivelive.ui.widget.view.sicong;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 滚轮的一行：频道名和人数角标
 */
public class DkWheelItem extends LinearLayout {

    static final int HEIGHT_DP = 48;

    private final TextView label;
    private final TextView redView;

    public DkWheelItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DP, getResources().getDisplayMetrics());
        setLayoutParams(new android.widget.AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, height));
        label = new TextView(context);
        redView = new TextView(context);
        redView.setTextColor(0xFFFFFFFF);
        redView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        redView.setPadding(8, 0, 8, 0);
        addView(label);
        addView(redView);
    }

    /** 人数角标，0 时隐藏 */
    public void setRedview(int count) {
        redView.setText(String.valueOf(count));
        redView.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setLabelText(String text) {
        label.setText(text);
    }

    /** 角标背景色（颜色资源） */
    public void setRedcolor(int colorRes) {
        redView.setBackgroundColor(getResources().getColor(colorRes));
    }

    /** 文字颜色（颜色资源） */
    public void setTextColor(int colorRes) {
        label.setTextColor(getResources().getColor(colorRes));
    }

    /** 滚轮按样式着色 */
    void applyStyle(WheelStyle style, boolean selected) {
        label.setTextColor(selected ? style.selectedColor : style.unselectedColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? style.textSize + 4 : style.textSize);
    }
}
