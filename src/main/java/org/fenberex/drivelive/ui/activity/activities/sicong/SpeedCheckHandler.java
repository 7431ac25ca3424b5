/*
 * Runs the activity's speed and network/GPS checks on message 180 and hides the reminder bar on
 * message 188.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.util.GpsValueCache;

class SpeedCheckHandler extends Handler {

	final DkSiCongActivity activity;

	SpeedCheckHandler(DkSiCongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 180:
				// Speed comes from the GPS cache at handling time, and checkSpead runs before
				// judgeNetGpsStatus.
				int speed = GpsValueCache.getGpsSpeed();
				this.activity.checkSpead(speed);
                this.activity.judgeNetGpsStatus();
				break;
			// 长连接已连接：不再提示网络状态
			case 188:
				this.activity.findViewById(R.id.reminder_ll).setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}
}
