/*
 * Stand-in for the Umeng social SDK's settings (com.umeng.socialize.Config), which no package
 * registry serves: whether share work shows a progress dialog, and an optional shared dialog.
 */
package com.umeng.socialize;

import android.app.Dialog;

public class Config {

	public static boolean isShowDialog = true;

	public static Dialog dialog;
}
