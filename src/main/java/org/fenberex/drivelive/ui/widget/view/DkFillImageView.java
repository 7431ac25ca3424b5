/*
 * ImageView that builds a DkFillDrawable from its XML attributes and shows it as its image. The
 * drawable attribute is wrapped together with a fill model and before and after colors. The
 * constructors funnel into applyAttributes, which hands the result to setFillDrawable, so the same
 * field backs the getter and the displayed image. In the layout editor the view also applies the
 * fill percentage attribute and draws the fill drawable directly in onDraw. On a device, drawing
 * goes through ImageView as usual.
 */
package org.fenberex.drivelive.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.ui.widget.drawable.DkFillDrawable;

/**
 * 填充渐变图实现类。
 */
public class DkFillImageView extends ImageView {

    /**
     * Null when no drawable attribute was given and setFillDrawable has not been called.
     */
    private DkFillDrawable fillDrawable;

    public DkFillImageView(Context context) {
        this(context, null);
    }

    public DkFillImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DkFillImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Indices are positions within R.styleable.DkFillImageView. Each getter's second
            // argument is the fallback: transparent colors, fill model 1 and 33.0 percent.
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.DkFillImageView);

            try {
                int colorBefore = styledAttributes.getColor(0,
                       Color.TRANSPARENT);
                int colorAfter =  styledAttributes.getColor(1,
                        Color.TRANSPARENT);
                int fillModel = styledAttributes.getInteger(3, 1);
                Drawable drawable = styledAttributes.getDrawable(2);
                float fillPercentage = styledAttributes.getFloat(4, 33.0f);

                // Without a drawable attribute nothing is wrapped and the view keeps whatever
                // image ImageView set up.
                if (drawable != null) {
                    // Use the drawable's intrinsic size as its bounds
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // mutate gives this view its own drawable state, so the colors and fill
                    // applied here do not leak into other users of the same resource.
                    DkFillDrawable fillDrawable = new DkFillDrawable(fillModel, drawable.mutate())
                            .setColorBefore(colorBefore)
                            .setColorAfter(colorAfter);
                    // Only the editor preview gets setWillNotDraw(false) and an initial fill, so
                    // onDraw is called and shows the percentage there.
                    if (isInEditMode()) {
                        setWillNotDraw(false);
                        fillDrawable.setFill(fillPercentage);
                    }

                    setFillDrawable(fillDrawable);
                }

            } finally {
                // Inside finally, so the TypedArray is recycled even if reading an attribute
                // throws.
                styledAttributes.recycle();
            }
        }
    }

    @Nullable
    public DkFillDrawable getFillDrawable() {
        return fillDrawable;
    }

    /**
     * Passing the drawable to setImageDrawable lets ImageView size and draw it, while the field
     * keeps a typed reference for callers.
     */
    public void setFillDrawable(DkFillDrawable fillDrawable) {
        this.fillDrawable = fillDrawable;
        setImageDrawable(this.fillDrawable);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Editor previews draw the fill drawable straight onto the canvas; at runtime ImageView
        // draws it.
        if (isInEditMode() && fillDrawable != null) {
            fillDrawable.draw(canvas);

        } else {
            super.onDraw(canvas);
        }
    }

}
