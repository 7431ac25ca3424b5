package org.fenberex.drivelive.ui.widget.view.roadview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 角标: 右上角的三角形, 颜色取 RoadLabel 的 type, 沿斜边写上它的文字
 */
public class DkAngleAdView extends View {
    private RoadLabel roadLabel;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DkAngleAdView(Context context) {
        super(context);
    }

    public DkAngleAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoadLabel(RoadLabel roadLabel) {
        this.roadLabel = roadLabel;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (roadLabel == null || roadLabel.getLabel() == null) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.close();
        paint.setColor(roadLabel.getType());
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(w, h) / 6f);
        canvas.save();
        canvas.rotate(45, w / 2, h / 2);
        canvas.drawText(roadLabel.getLabel(), w / 2, h / 2 - Math.min(w, h) / 6f, paint);
        canvas.restore();
    }
}
