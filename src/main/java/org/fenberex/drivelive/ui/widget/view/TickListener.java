/*
 * Callback that PeriodicTask invokes on each run before reposting itself.
 */
package org.fenberex.drivelive.ui.widget.view;

public interface TickListener {
	/**
	 * 当间隔时间到了后执行的方法
	 */
	void onTick();
}
