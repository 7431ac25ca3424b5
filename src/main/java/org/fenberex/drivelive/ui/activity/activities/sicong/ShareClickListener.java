/*
 * On click, records a share analytics event and shares a screenshot of the activity's content
 * view.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.view.View;

import java.util.HashMap;

import org.fenberex.drivelive.ui.dialogs.ScreenshotShareHelper;
import org.fenberex.drivelive.util.AnalyticsUtil;

class ShareClickListener implements View.OnClickListener {

	final DkSiCongActivity activity;

	ShareClickListener(DkSiCongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A fresh map on each click replaces activity.map, so the event carries only this entry.
		this.activity.map = new HashMap<String, String>();
		this.activity.map.put("click_sharedClickListener", "思聪点击分享");
		AnalyticsUtil.recordEvent(this.activity, "DKUMENG_EVENT_IMG_SICONG_ACTIVITY_SHARE", this.activity.map);
		ScreenshotShareHelper.shareScreenshot(this.activity.handler, this.activity, this.activity.mContentView);
	}
}
