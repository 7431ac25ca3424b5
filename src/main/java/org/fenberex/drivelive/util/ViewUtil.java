/*
 * Sets a view's visibility and returns the previous value; switching a GONE view to VISIBLE
 * returns GONE.
 */
package org.fenberex.drivelive.util;

import android.view.View;

public class ViewUtil {
	public static int swapVisibility(View v, int nowVisibility){
		int visibility = v.getVisibility();
		if(visibility != nowVisibility){
			v.setVisibility(nowVisibility);
		}
		return visibility;
	}
}
