package org.fenberex.drivelive.ui.widget.view;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One label of DkTrolleyView: its slot starts at y (committed) plus a temporary offset while a
 * gesture or animation is running.
 */
class TrolleyItem {
    final DkTrolleyView view;
    int index;
    String text;
    int x;
    int y;
    /**
     * Offset from the gesture start, not yet committed to y.
     */
    private int moveY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TrolleyItem(DkTrolleyView view) {
        this.view = view;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    void move(int offset) {
        moveY = offset;
    }

    void finishMove(int offset) {
        y += offset;
        moveY = 0;
    }

    private float centerY() {
        return y + moveY + view.itemHeight / 2f;
    }

    boolean isSelected() {
        return Math.abs(view.contentHeight / 2 - centerY()) <= view.itemHeight / 2f;
    }

    /**
     * Distance from this item to the middle of the band; negative when the item lies below it.
     */
    float distanceToSelection() {
        return view.contentHeight / 2 - centerY();
    }

    void draw(Canvas canvas) {
        float top = y + moveY;
        if (text == null || top + view.itemHeight < 0 || top > view.contentHeight) {
            return;
        }
        boolean selected = isSelected();
        paint.setColor(selected ? view.selectedColor : view.textColor);
        paint.setTextSize(selected ? view.selectedTextSize : view.textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, x + view.getWidth() / 2f, centerY() - (fm.ascent + fm.descent) / 2, paint);
    }
}
