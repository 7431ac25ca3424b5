/*
 * Routes app start: when the saved first-run flag is already set, it opens DkLoginActivity at once
 * and closes; otherwise it sets the flag and leaves jumpRunnable to run after a delay.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import org.fenberex.drivelive.ui.activity.base.BaseActivity;

/**
 * 导航页面
 * 
 */
public class DkGuidePagerActivity extends BaseActivity {
	private SharedPreferences preferences;
	private Handler handler = new Handler();
	
	/**
	 * 首次启动时延时执行的任务
	 */
	final Runnable jumpRunnable = new GuideLoginLauncher(this);

	@Override
	protected void setContentView() {
		setContentView(2130968614);
	}

	@Override
	protected void initViews() {
		preferences = getSharedPreferences("saveStatus", MODE_PRIVATE);
		// The flag defaults to false, so a fresh install takes the else branch, and later starts
		// skip the delay.
		if (preferences.getBoolean("isfrist", false)) {
			startActivity(new Intent(this, DkLoginActivity.class));
			finish();
		} else {
			// commit() writes synchronously, so the flag is stored before the 2000 ms wait begins.
			preferences.edit().putBoolean("isfrist", true).commit();
			handler.postDelayed(jumpRunnable, 2000);
		}
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initRegister() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void unRegister() {

	}

}
