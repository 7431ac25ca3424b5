package org.fenberex.drivelive.ui.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import org.fenberex.drivelive.ui.widget.view.sicong.WheelStyle;

/**
 * 无选中框的滚轮背景（Skin.None）：不画任何东西
 */
public class PlainWheelDrawable extends Drawable {

    protected final int width;
    protected final int height;
    protected final WheelStyle style;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlainWheelDrawable(int width, int height, WheelStyle style) {
        this.width = width;
        this.height = height;
        this.style = style;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
