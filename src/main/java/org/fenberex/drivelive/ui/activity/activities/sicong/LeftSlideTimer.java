/*
 * Slides a LinearLayout in from the left by shrinking its left margin on each tick of a countdown,
 * reusing the activity's shared layoutparams. When the countdown finishes, the view is hidden and
 * activity.left_linear is shown.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

/**
 * @ClassName 从左侧划出视图的倒计时动画
 */
class LeftSlideTimer extends CountDownTimer
{
	final DkSiCongActivity activity;
	float startMargin;
	float step;
	int tickCount;
	LinearLayout view;

	public LeftSlideTimer(DkSiCongActivity activity, long millisInFuture, long countDownInterval, LinearLayout view, float start)
	{
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		startMargin = start;
		this.view = view;
		// The view is made visible as soon as the timer is built, not when start() is called.
		view.setVisibility(View.VISIBLE);

		// This is the margin removed per tick, so the slide is spread over duration/interval
		// ticks. For example, start 300, interval 10 ms and duration 500 ms give a step of 6, so
		// tick n sets the margin to 300 - 6n.
		step = startMargin * countDownInterval / millisInFuture;
		tickCount = 0;
	}

	@Override
	public void onFinish()
	{
		view.setVisibility(View.INVISIBLE);
		activity.left_linear.setVisibility(View.VISIBLE);

	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		// leftMargin为0的时候动画结束
		tickCount++;
		// The float is truncated toward zero by the int cast.
		int leftMargin = (int) (startMargin - step * tickCount);
		// The activity's params object is changed in place and reapplied, so any other view using
		// it sees the same margin.
		activity.layoutparams.leftMargin = leftMargin;
		view.setLayoutParams(activity.layoutparams);
	}
}
