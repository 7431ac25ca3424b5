package org.fenberex.drivelive.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * 开关按钮：点击切换开关状态，圆形滑块由弹簧动画移到左（关）或右（开）
 */
public class DkToggleButton extends View {
    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFBDBDBD;

    boolean toggleOn = false;
    private final Spring spring;
    /**
     * Knob position between 0 (off) and 1 (on).
     */
    private float effect;
    private OnToggleListener toggleListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public DkToggleButton(Context context) {
        this(context, null);
    }

    public DkToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        spring = SpringSystem.create().createSpring();
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50, 7));
        spring.addListener(new ToggleSpringListener(this));
        setOnClickListener(new ToggleClickListener(this));
    }

    public void setOnToggleListener(OnToggleListener listener) {
        toggleListener = listener;
    }

    /**
     * Switches the state; with animate the knob springs over, otherwise it jumps.
     */
    public void toggle(boolean animate) {
        toggleOn = !toggleOn;
        if (animate) {
            spring.setEndValue(toggleOn ? 1 : 0);
        } else {
            spring.setCurrentValue(toggleOn ? 1 : 0);
            calculateEffect(toggleOn ? 1 : 0);
        }
        if (toggleListener != null) {
            toggleListener.onToggled(toggleOn);
        }
    }

    void calculateEffect(double value) {
        effect = (float) Math.max(0, Math.min(1, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(effect > 0.5f ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        float radius = h / 2 - 2;
        canvas.drawCircle(h / 2 + effect * (w - h), h / 2, radius, paint);
    }
}
