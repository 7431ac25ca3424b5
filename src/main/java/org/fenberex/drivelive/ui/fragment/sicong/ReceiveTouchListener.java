package org.fenberex.drivelive.ui.fragment.sicong;

import android.view.MotionEvent;
import android.view.View;

/**
 * 收听页面的滑动：按下记起点，抬起时判断方向并执行（右滑点赞，左滑贬低）
 */
class ReceiveTouchListener implements View.OnTouchListener {
    final DkReceiveFragment fragment;

    ReceiveTouchListener(DkReceiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.startX = (int) event.getX();
                fragment.startY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                fragment.touchDirection = fragment.checkTouchDirection((int) event.getX() - fragment.startX, (int) event.getY() - fragment.startY);
                fragment.doTouchMoveEvent(fragment.touchDirection);
                break;
            default:
                break;
        }
        return true;
    }
}
