/*
 * Draws one pointer bitmap above a road line, at a fraction of the same 30 dp-inset width the
 * clickable road view uses, so the two line up when their widths match. setPosition stores the
 * fraction and posts a redraw, and -1 hides the pointer. The bitmap is decoded and scaled to 15 dp
 * wide on the first draw that needs it, then reused.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.fenberex.drivelive.util.DisplayUtil;

public class DkRoadRealityEyeView extends View {

    // 位置， 值为-1则不划尖角
    private float position;

    // 尖角
    private Bitmap eyeBitmap;

    // 画笔
    private Paint paint;

    public DkRoadRealityEyeView(Context context) {
        super(context);
        initView();
    }

    public DkRoadRealityEyeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Starts hidden until setPosition supplies a fraction.
        position = -1;
        paint = new Paint();
    }

    /**
     * 生成尖角的bitmap
     */
    private Bitmap createEyeBitmap() {
        Bitmap mapEye = BitmapFactory
                .decodeResource(getResources(), 2130903052);
        Matrix mapMatrix = new Matrix();
        mapMatrix.reset();
        // Scale factor that makes the width 15 dp, applied to both axes to keep the aspect ratio;
        // at density 2, a 60 px wide source gets 30 / 60 = 0.5.
        float fscale = (float) DisplayUtil.dp2px(getContext(), 15) / (float) mapEye.getWidth();
        mapMatrix.postScale(fscale, fscale);
        // Passing true filters the scaled bitmap for smoother edges.
        return Bitmap.createBitmap(mapEye, 0, 0, mapEye.getWidth(), mapEye.getHeight(), mapMatrix, true);
    }

    /**
     * 获取路线的宽度
     */
    private int getRoadWidth() {
        return this.getMeasuredWidth() - 2 * DisplayUtil.dp2px(getContext(), 30);
    }

    /**
     * 设置显示的位置
     */
    public void setPosition(float position) {
        this.position = position;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (position != -1) {
            if (eyeBitmap == null) {
                eyeBitmap = createEyeBitmap();
            }
            int centerY = this.getMeasuredHeight() / 2;
            // x is the inset plus the fraction of the road width; a 1080 px view at density 3 has
            // a 90 px inset and a 900 px road, so position 0.5 gives x = 90 + 450 = 540.
            float x = DisplayUtil.dp2px(getContext(), 30) + position * getRoadWidth();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // Centres the bitmap on x and puts its bottom 1.5 dp below the vertical centre of the
            // view.
            float left = x - eyeBitmap.getWidth() / 2;
            float top = centerY - eyeBitmap.getHeight() + DisplayUtil.dp2px(getContext(), 1.5f);
            canvas.drawBitmap(eyeBitmap, left, top, paint);
        }
    }
}
