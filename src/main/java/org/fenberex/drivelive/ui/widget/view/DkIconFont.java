/*
 * TextView that loads the typeface from the asset fenberex.ttf in every constructor path and shows
 * icons as text.
 */
package org.fenberex.drivelive.ui.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class DkIconFont  extends TextView {

    public DkIconFont(Context context) {
        this(context, null);
    }

    public DkIconFont(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DkIconFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadTypeface();
    }

    private void loadTypeface(){
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fenberex.ttf");
        setTypeface(typeface);
    }

    /**
     * The int goes to setText(int), so it is a string resource id, not a character code.
     */
    public void setIconFont(int string){
        setText(string);
    }
}
