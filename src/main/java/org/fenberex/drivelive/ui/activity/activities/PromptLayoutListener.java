/*
 * On the prompt's first global layout, starts a 5000 ms countdown ticking every 1000 ms and stores
 * it on the activity. It then unregisters itself, so later layouts start no further timers.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.view.ViewTreeObserver;

class PromptLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final DkPromptSiCongActivity activity;

	PromptLayoutListener(DkPromptSiCongActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		this.activity.timer = new PromptCountDownTimer(this.activity, 5000, 1000);
		this.activity.timer.start();
		// 移除监听
		this.activity.closeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
	
}
