/*
 * Drives the login web view and switches the screen between it and the native login layout. Link
 * clicks load inside the same view. Page start and page finish update the prompt and show the web
 * view only while the activity's error field is 0. onReceivedError stores the code in that field.
 * A failed host lookup gets a clickable network-settings prompt; any other error gets a generic
 * error prompt.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;

/**
 * 登录Web视图客户端
 */
class LoginWebViewClient extends WebViewClient {
	
	final DkLoginActivity activity;
	
	LoginWebViewClient(DkLoginActivity activity) {
		this.activity = activity;
	}
	
	// 当点击链接时,希望覆盖而不是打开新窗口

    @Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The web view is shown and the progress animation stopped before the new URL loads.
		activity.webView.setVisibility(View.VISIBLE);
		this.activity.loginLayout.setVisibility(View.GONE);
		DkSiCongActivity.stopAninal(this.activity.progressIV);
		view.loadUrl(url); // 加载新的url
		// Loading the URL here and returning true keeps every link inside this web view.
		return true; // 返回true,代表事件已处理,事件流到此终止
    }

    // 跳转网页时回调
    @Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // This class only ever sets error, never clears it. While error stays nonzero, page
        // callbacks leave the error layout in place.
        if (this.activity.error == 0) {
			this.activity.loginReminder();
		}
    }

    // 跳转网页完成回调
    @Override
	public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if(this.activity.error == 0) {
        	DkSiCongActivity.stopAninal(this.activity.progressIV);
        	this.activity.webView.setVisibility(View.VISIBLE);
			this.activity.loginLayout.setVisibility(View.GONE);
        }
    }

    @Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    	super.onReceivedError(view, errorCode, description, failingUrl);
    	this.activity.error = errorCode;
    	if(this.activity.error!=0){
    		// Both branches restore the same native layout. A failed host lookup differs only in
    		// its prompt text and in making that text open the system settings.
    		if (this.activity.error == WebViewClient.ERROR_HOST_LOOKUP) {
    			DkSiCongActivity.stopAninal(this.activity.progressIV);
    			this.activity.webView.setVisibility(View.GONE);
				this.activity.loginLayout.setVisibility(View.VISIBLE);
				this.activity.loginBt.setVisibility(View.VISIBLE);
				this.activity.progressIV.setImageResource(2130903068);
				this.activity.reminderTv.setText(this.activity.getString(2131165306));
				// NetworkSettingsClickListener reaches the activity through this client.
				this.activity.reminderTv.setOnClickListener(new NetworkSettingsClickListener(this));
			}else{
				DkSiCongActivity.stopAninal(this.activity.progressIV);
				this.activity.webView.setVisibility(View.GONE);
				this.activity.loginLayout.setVisibility(View.VISIBLE);
				this.activity.loginBt.setVisibility(View.VISIBLE);
				this.activity.progressIV.setImageResource(2130903068);
				this.activity.reminderTv.setText(this.activity.getString(2131165307)); //错误回调
			}
    	}
    }
}
