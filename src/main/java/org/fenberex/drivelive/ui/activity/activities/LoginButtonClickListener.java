/*
 * Handles taps on the login button. It records an analytics event, then hides the native login
 * layout, shows the web view and loads the login URL into it.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.view.View;

import java.util.HashMap;

import org.fenberex.drivelive.util.AnalyticsUtil;

/**
 * 登录按钮点击监听
 */
class LoginButtonClickListener implements View.OnClickListener {
	
	final DkLoginActivity activity;
	
	LoginButtonClickListener(DkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		HashMap<String, String> eventParams = new HashMap<String, String>();
		eventParams.put("click_button_login", "登入");
		AnalyticsUtil.recordEvent(this.activity, "DKUMENG_EVENT_BTN_LOGIN", eventParams);
		
		// The web view is made visible before loading starts, matching the layout
		// LoginWebViewClient sets when a page finishes.
		this.activity.webView.setVisibility(View.VISIBLE);
		this.activity.loginLayout.setVisibility(View.GONE);
		this.activity.webView.loadUrl(DkLoginActivity.driveyes_login_url);
	}
	
}
