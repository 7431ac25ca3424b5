package org.fenberex.drivelive.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像控件：图片按控件内切圆裁剪显示。
 */
public class DkCircleImageView extends ImageView {

    private final Path clipPath = new Path();

    public DkCircleImageView(Context context) {
        super(context);
    }

    public DkCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DkCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        clipPath.reset();
        clipPath.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
