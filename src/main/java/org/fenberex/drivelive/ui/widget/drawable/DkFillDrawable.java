package org.fenberex.drivelive.ui.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 填充渐变图：把一张图按百分比分两段着色，未填充部分用 colorBefore，已填充部分用 colorAfter。
 * fillModel 0 从左向右填充，其余从下向上填充。
 */
public class DkFillDrawable extends Drawable {

    private final int fillModel;
    private final Drawable drawable;
    private int colorBefore;
    private int colorAfter;
    /** 填充百分比 0-100 */
    private float fill;

    public DkFillDrawable(int fillModel, Drawable drawable) {
        this.fillModel = fillModel;
        this.drawable = drawable;
    }

    public DkFillDrawable setColorBefore(int colorBefore) {
        this.colorBefore = colorBefore;
        invalidateSelf();
        return this;
    }

    public DkFillDrawable setColorAfter(int colorAfter) {
        this.colorAfter = colorAfter;
        invalidateSelf();
        return this;
    }

    public void setFill(float percentage) {
        fill = Math.max(0f, Math.min(100f, percentage));
        invalidateSelf();
    }

    public float getFill() {
        return fill;
    }

    /** 音量等进度值（0-100）直接作为填充百分比 */
    public void setProgress(float progress) {
        setFill(progress);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Rect filled = new Rect(b);
        if (fillModel == 0) {
            filled.right = b.left + Math.round(b.width() * fill / 100f);
        } else {
            filled.top = b.bottom - Math.round(b.height() * fill / 100f);
        }
        drawPart(canvas, b, colorBefore);
        drawPart(canvas, filled, colorAfter);
    }

    private void drawPart(Canvas canvas, Rect clip, int color) {
        int save = canvas.save();
        canvas.clipRect(clip);
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
