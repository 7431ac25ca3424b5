/*
 * Handler for the login retry loop, bound to the looper of the thread that creates it.
 * LoginWaitRunnable sends it a message whose arg1 is the attempt count. Below 3 it sends another
 * login with bodyLogin; from 3 up it resets the count, stops the progress animation and shows the
 * login layout with an error prompt.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;
import org.fenberex.drivelive.util.DkLogUtil;

/**
 * 登录重试
 */
class LoginRetryHandler extends Handler {
	
	final DkLoginActivity activity;
	
	LoginRetryHandler(DkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		DkLogUtil.debug("wj Headler: handleMessage msg.arg1=" + msg.arg1);
		// Example: arg1 values 1 and 2 each send one more login; arg1 3 stops retrying and puts
		// newWorkCount back to 0.
		if (msg.arg1 >= 3) {
			this.activity.newWorkCount = 0;
			DkSiCongActivity.stopAninal(this.activity.progressIV);
			this.activity.webView.setVisibility(View.GONE);
			this.activity.loginLayout.setVisibility(View.VISIBLE);
			this.activity.loginBt.setVisibility(View.VISIBLE);
			this.activity.progressIV.setImageResource(2130903068);
			this.activity.reminderTv.setText(this.activity
					.getString(2131165307));
		} else {
			// Success is handled by LoginRefreshCallback and failure by LoginRetryErrorListener,
			// both reaching the activity through this handler.
			ApiClient.login(this.activity.bodyLogin,
					new LoginRefreshCallback(this),
					new LoginRetryErrorListener(this));
		}
	}
	
}
