package org.fenberex.drivelive.net;

/**
 * 回调一个布尔结果
 */
public interface BooleanListener {

	void onResult(boolean result);

}
