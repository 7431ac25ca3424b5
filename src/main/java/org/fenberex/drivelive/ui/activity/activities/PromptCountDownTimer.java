/*
 * Countdown for DkPromptSiCongActivity's prompt. onTick finishes the activity once the whole
 * seconds left reach 1, and onFinish dismisses the prompt.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.os.CountDownTimer;

/**
 * 提示计时器
 */
class PromptCountDownTimer extends CountDownTimer {
	final DkPromptSiCongActivity activity;

	public PromptCountDownTimer(DkPromptSiCongActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		this.activity.dismissPrompt();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates: 1500 ms left gives 1 and finishes the activity, while 999 ms
		// gives 0 and does not.
		int futureTime = Integer.parseInt("" + millisUntilFinished / 1000);
		if (futureTime == 1) {
			this.activity.finish();
		}
	}
}
