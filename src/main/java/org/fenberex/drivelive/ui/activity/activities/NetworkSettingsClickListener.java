/*
 * Opens the system settings from the login error prompt. API levels above 10 get the general
 * settings screen and older ones the wireless settings screen; both are started from the login
 * activity held by the web client.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * 进入网络设置
 */
class NetworkSettingsClickListener implements View.OnClickListener {
	
	
	final LoginWebViewClient webClient;
	
	NetworkSettingsClickListener(LoginWebViewClient webClient) {
		this.webClient = webClient;
	}
	
	@Override
	public void onClick(View v) {
		if (Build.VERSION.SDK_INT > 10) {//判断手机系统的版本  即API大于10 就是3.0或以上版本
			this.webClient.activity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
		} else {
			this.webClient.activity.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
		}
	}
}
