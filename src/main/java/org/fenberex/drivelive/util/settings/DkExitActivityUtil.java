package org.fenberex.drivelive.util.settings;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录打开的界面，退出或重新登录时一并关闭
 */
public class DkExitActivityUtil {

	private static final DkExitActivityUtil instance = new DkExitActivityUtil();

	private final List<Activity> activities = new ArrayList<>();

	public static DkExitActivityUtil getInstance() {
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		Iterator<Activity> iterator = activities.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().isFinishing()) {
				iterator.remove();
			}
		}
		activities.remove(activity);
		activities.add(activity);
	}

	/**
	 * 关闭所有仍在运行的界面
	 */
	public synchronized void finishAllActivities() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}

	/**
	 * 退出应用：关闭所有界面
	 */
	public void exitAll() {
		finishAllActivities();
	}

}
