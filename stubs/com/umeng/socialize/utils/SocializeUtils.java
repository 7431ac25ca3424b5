/*
 * Stand-in for the Umeng social SDK's dialog helpers (com.umeng.socialize.utils.SocializeUtils),
 * which no package registry serves.
 */
package com.umeng.socialize.utils;

import android.app.Activity;
import android.app.Dialog;

public class SocializeUtils {

	public static void safeShowDialog(Dialog dialog) {
		if (dialog != null && !dialog.isShowing() && ownerAlive(dialog)) {
			dialog.show();
		}
	}

	public static void safeCloseDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing() && ownerAlive(dialog)) {
			dialog.dismiss();
		}
	}

	private static boolean ownerAlive(Dialog dialog) {
		Activity owner = dialog.getOwnerActivity();
		return owner == null || !owner.isFinishing();
	}
}
