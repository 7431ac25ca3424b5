/*
 * TextView that always reports itself as focused, so TextView behaviour that depends on focus,
 * such as marquee scrolling, runs as if the view held focus.
 */
package org.fenberex.drivelive.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DkAlwaysMarqueeTextView extends TextView {

    public DkAlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DkAlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning true regardless of real focus keeps focus-driven effects running even when another
     * view has focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
