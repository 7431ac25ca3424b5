package org.fenberex.drivelive.ui.widget.view.roadview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 车速表: 270 度的弧, 按当前车速所占最大车速的比例用渐变色填充, 中间显示车速数字
 */
public class DkColorArcProgressBar extends View {
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private static final int[] COLORS = {Color.GREEN, Color.YELLOW, Color.RED, Color.GREEN};

    float currentValue;
    float maxValue = 180;
    float currentPercent;
    private ValueAnimator animator;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public DkColorArcProgressBar(Context context) {
        this(context, null);
    }

    public DkColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(Color.DKGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置当前车速(km/h), 弧从上次的值动画到新值
     */
    public void setCurrentValues(float value) {
        if (value > maxValue) {
            value = maxValue;
        }
        if (value < 0) {
            value = 0;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(currentValue, value);
        animator.setDuration(500);
        animator.addUpdateListener(new ArcProgressAnimatorListener(this));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        bounds.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        bgPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        SweepGradient sweepGradient = new SweepGradient(bounds.centerX(), bounds.centerY(), COLORS, null);
        Matrix gradientMatrix = new Matrix();
        gradientMatrix.setRotate(START_ANGLE, bounds.centerX(), bounds.centerY());
        sweepGradient.setLocalMatrix(gradientMatrix);
        arcPaint.setShader(sweepGradient);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * currentPercent, false, arcPaint);
        textPaint.setTextSize(size / 4f);
        canvas.drawText(String.valueOf(Math.round(currentValue)), bounds.centerX(),
                bounds.centerY() + size / 12f, textPaint);
        textPaint.setTextSize(size / 12f);
        canvas.drawText("km/h", bounds.centerX(), bounds.centerY() + size / 4f, textPaint);
    }
}
