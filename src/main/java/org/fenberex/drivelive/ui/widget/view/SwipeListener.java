/*
 * Reports vertical swipes by comparing where a touch went down with where it lifted, using raw
 * screen coordinates. ACTION_DOWN records the start point, and ACTION_UP measures the distance. A
 * swipe fires onPullUp when it moves upward by at least touchSlop and onPullDown when it moves
 * downward by more than touchSlop. In both cases it must also travel further vertically than
 * horizontally. Moves shorter than touchSlop fire nothing. onTouch always returns false, so the
 * view's own handling still receives every event.
 */
package org.fenberex.drivelive.ui.widget.view;

import android.view.MotionEvent;
import android.view.View;

import org.fenberex.drivelive.util.DisplayUtil;

/**
 * Detects vertical swipes on a view and reports them as pull up or pull down.
 */
public abstract class SwipeListener implements View.OnTouchListener {

    private float startY;
    private float startX;
    /**
     * -1 marks the slop as not yet computed; it needs a Context, so it is set to 15 dp on the
     * first touch.
     */
    private int touchSlop = -1;

    public SwipeListener() {
        super();
    }

    abstract public void onPullUp();

    abstract public void onPullDown();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        log("onTouch");
        if (touchSlop == -1) {
            touchSlop = DisplayUtil.dp2px(v.getContext(), 15.0f);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 接触
                log("case MotionEvent.ACTION_DOWN");
                startY = event.getRawY();
                startX = event.getRawX();
                break;

            case MotionEvent.ACTION_MOVE:
                log("case MotionEvent.ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:// 离开
                log("MotionEvent.ACTION_UP");
                float endY = event.getRawY();
                float endX = event.getRawX();
                float distanceY = endY - startY;
                float distanceX = endX - startX;

                // Screen Y grows downward, so a negative distance is an upward swipe.
                if (distanceY <= -touchSlop) {
                    log("distance <= -touchSlop");
                    log(" distanceY = " + distanceY);
                    log(" distanceX = " + distanceX);

                    // E.g. distanceY -60 and distanceX 20 give 3, which fires. A purely vertical
                    // swipe with distanceX 0 divides to Infinity and also fires.
                    if ((Math.abs(distanceY) / Math.abs(distanceX)) > 1.0f) {
                        log("onPullUp()");
                        onPullUp();
                    }
                } else if (distanceY <= 0) {
                    log(" distance > -touchSlop && distance <= 0");
                } else if (distanceY <= touchSlop) {
                    log(" distance > 0 && distance <= touchSlop");
                } else if (distanceY > touchSlop) {
                    log(" distance >= touchSlop");
                    log(" distanceY = " + distanceY);
                    log(" distanceX = " + distanceX);

                    if ((Math.abs(distanceY) / Math.abs(distanceX)) > 1.0f) {
                        log("onPullDown()");
                        onPullDown();
                    }
                }
                break;
            default:
                break;
        }
        // Because false leaves the event unconsumed, ACTION_UP only reaches this listener if the
        // view's own handling consumes ACTION_DOWN.
        return false;
    }

    private void log(String msg) {
    }

}
