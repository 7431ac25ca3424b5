/*
 * Common base for the app's screens. onCreate keeps the screen on, registers the activity with
 * DkExitActivityUtil, makes it full-screen with no title and records the display size. It then
 * calls the subclass hooks in a fixed order (layout, views, listeners, registrations, data),
 * followed by startTimer. The lifecycle callbacks store a stage number in activityLife and report
 * pauses and resumes to MobclickAgent, and onDestroy calls stopTimer and then unRegister.
 */
package org.fenberex.drivelive.ui.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import org.fenberex.drivelive.util.settings.DkExitActivityUtil;

/**
 * 程序界面基类
 * 
 */
public abstract class BaseActivity extends FragmentActivity {

	/** activity的生命周期标记 */
	protected int activityLife = 0;

	/**
	 * 初始化
	 * 
	 */
	private void initCommonAttr() {
		// requestWindowFeature has to run before any content is set, which is why initCommonAttr
		// comes before setContentView in onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (!"JA001".equals("YJDK1") && this.getRequestedOrientation() != 0) {
			this.setRequestedOrientation(0);
		}
		DisplayMetrics mManager = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mManager);
		setScreenWidth(mManager.widthPixels);
		setScreenHeight(mManager.heightPixels);
	}

	private void setActivityLife(int activityLife) {
		this.activityLife = activityLife;
	}

	public int getActivityLife() {
		return activityLife;
	}

	protected int screenWidth;

	private void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	protected int getScreenWidth() {
		return screenWidth;
	}

	public int screenHeight;

	private void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	protected int getScreenHeight() {
		return screenHeight;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		setActivityLife(1);
		DkExitActivityUtil.getInstance().addActivity(this);
		initCommonAttr();
		// Subclasses rely on this order: views exist by the time initListeners runs, and initData
		// runs last, after registrations.
		setContentView();
		initViews();
		initListeners();
		initRegister();
		initData();
		startTimer();
	}
	
	protected abstract void setContentView();

	protected abstract void initViews();

	protected abstract void initListeners();

	protected abstract void initRegister();

	protected abstract void initData();

	protected abstract void unRegister();

	protected void startTimer() {

	}

	protected void stopTimer() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		setActivityLife(5);
		stopTimer();
		// unRegister runs after super.onDestroy and stopTimer, so subclasses release their
		// resources last.
		unRegister();
	}

	@Override
	protected void onPause() {
		super.onPause();
		setActivityLife(3);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		setActivityLife(2);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		setActivityLife(4);
	}

	/**
	 * 应用程序内部Toast.LENGTH_SHORT提示
	 * 
	 * @param message
	 */
	public void showShortToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 应用程序内部Toast.LENGTH_LONG提示
	 * 
	 * @param message
	 */
	public void showLongToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 在工作线程中处理Toast
	 * 
	 * @param message
	 */
	public void showToastWorkThread(String message) {
		// Can be called from any thread; the toast is posted to the UI thread through
		// ShortToastTask.
		runOnUiThread(new ShortToastTask(this, message));
	}

}
