package org.fenberex.drivelive.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸换算与屏幕尺寸
 */
public class DisplayUtil {

	public static int dp2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	public static ScreenSize getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		ScreenSize size = new ScreenSize();
		size.width = metrics.widthPixels;
		size.height = metrics.heightPixels;
		return size;
	}

}
