/*
 * Forwards a named custom event and its string attributes to the Umeng MobclickAgent analytics
 * SDK.
 */
package org.fenberex.drivelive.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

	/**友盟自定义事件
	 */
	
public class AnalyticsUtil {

	public static void recordEvent(Context context, String functionName ,HashMap<String,String> map){
		MobclickAgent.onEvent(context, functionName, map);
	}
	
}
