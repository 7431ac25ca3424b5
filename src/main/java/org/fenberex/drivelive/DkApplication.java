package org.fenberex.drivelive;

import android.app.Application;

/**
 * 应用程序入口，保存全局可用的应用实例
 */
public class DkApplication extends Application {

	private static DkApplication instance;

	public static DkApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

}
