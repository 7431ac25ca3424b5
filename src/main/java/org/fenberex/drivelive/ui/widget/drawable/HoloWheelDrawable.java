package org.fenberex.drivelive.ui.widget.drawable;

import android.graphics.Canvas;

import org.fenberex.drivelive.ui.widget.view.sicong.WheelStyle;

/**
 * Holo 选中框（Skin.Holo）：中间一行浅色底，上下两条线
 */
public class HoloWheelDrawable extends CommonWheelDrawable {

    public HoloWheelDrawable(int width, int height, WheelStyle style, int wheelSize, int itemHeight) {
        super(width, height, style, wheelSize, itemHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor((style.lineColor & 0x00FFFFFF) | 0x33000000);
        canvas.drawRect(0, selectedTop(), width, selectedTop() + itemHeight, paint);
        super.draw(canvas);
    }
}
