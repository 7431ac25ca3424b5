package org.fenberex.drivelive.net;

/**
 * 开关状态变化
 */
public interface ToggleListener {

	void onToggle(boolean on);

}
