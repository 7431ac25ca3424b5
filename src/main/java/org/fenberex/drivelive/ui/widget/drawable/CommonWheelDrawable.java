package org.fenberex.drivelive.ui.widget.drawable;

import android.graphics.Canvas;

import org.fenberex.drivelive.ui.widget.view.sicong.WheelStyle;

/**
 * 普通选中框（Skin.Common）：中间一行上下两条线
 */
public class CommonWheelDrawable extends PlainWheelDrawable {

    protected final int wheelSize;
    protected final int itemHeight;

    public CommonWheelDrawable(int width, int height, WheelStyle style, int wheelSize, int itemHeight) {
        super(width, height, style);
        this.wheelSize = wheelSize;
        this.itemHeight = itemHeight;
    }

    protected int selectedTop() {
        return itemHeight * (wheelSize / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(style.lineColor);
        paint.setStrokeWidth(2);
        canvas.drawLine(0, selectedTop(), width, selectedTop(), paint);
        canvas.drawLine(0, selectedTop() + itemHeight, width, selectedTop() + itemHeight, paint);
    }
}
