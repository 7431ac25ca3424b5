/*
 * Confirm/cancel screen that logs in again with the phone's details. Confirm builds a login body
 * via DkLoginActivity.getBodyLogin and sends it through ApiClient with JuggLoginResultCallback and
 * JuggLoginErrorListener; cancel just closes the screen. initData fills an oauth object from the
 * OauthStore preferences and falls back to each key's own name when a value is missing.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.data.request.settings.DkReqLogin;
import org.fenberex.drivelive.data.response.login.DkRspOauth;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.ui.activity.base.BaseActivity;
import org.fenberex.drivelive.ui.prefs.OauthStore;

/**
 * 登陆
 * 
 * 
 */
public class DkJuggLoginActivity extends BaseActivity implements
		View.OnClickListener {
	private DkRspOauth oauthResult;
	private LinearLayout confirmLayout;
	private LinearLayout cancelLayout;
	private int state = 0;
	private SharedPreferences sharedPreferences;

	@Override
	protected void setContentView() {
		setContentView(2130968601);
	}

	@Override
	protected void initViews() {
		confirmLayout = (LinearLayout) findViewById(R.id.confirm);
		cancelLayout = (LinearLayout) findViewById(R.id.cancel);
		confirmLayout.setClickable(true);
		confirmLayout.setOnClickListener(this);
		cancelLayout.setClickable(true);
		cancelLayout.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initRegister() {

	}

	@Override
	protected void initData() {
		sharedPreferences = OauthStore.getInstance(DkJuggLoginActivity.this)
				.getPrefs();
		oauthResult = new DkRspOauth();
		// Each getString default equals its key, the same marker DkLoginActivity checks for, so an
		// empty store yields an object holding the literal key names.
		oauthResult.setAccountID(sharedPreferences.getString("accountID",
				"accountID"));
		oauthResult.setRefreshToken(sharedPreferences.getString("refreshToken",
				"refreshToken"));
		oauthResult.setAccessToken(sharedPreferences.getString("accessToken",
				"accessToken"));
	}

	@Override
	protected void unRegister() {
	}

	/**
	 * 抓包登陆
	 * 
	 * @param oauth
	 *            抓包持久化对象
	 */
	private void loginWithOauth(DkRspOauth oauth) {
		// Builds the request body from the phone's identifiers and screen size, initialises
		// ApiClient with this activity, then sends the login; the outcome arrives on the two
		// listener objects, which are given this activity.
		DkReqLogin bodyLogin = DkLoginActivity.getBodyLogin(this);
		ApiClient.init(this);
		ApiClient.login(bodyLogin, new JuggLoginResultCallback(this), new JuggLoginErrorListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		// Clicks are told apart by view id; initViews made both layouts clickable and gave them
		// this listener, so any other id falls to default and does nothing.
		switch (v.getId()) {
		case R.id.confirm:
			loginWithOauth(oauthResult);
			break;
		case R.id.cancel:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
