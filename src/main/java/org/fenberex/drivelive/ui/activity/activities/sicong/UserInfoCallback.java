/*
 * Fills both user headers of the activity from a user info reply: the avatar URL and the nickname
 * go into fields and onto two image views and two labels.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.fenberex.drivelive.net.callback.StringResultListener;
import org.fenberex.drivelive.data.response.settings.DkRspUser;
import org.fenberex.drivelive.ui.widget.image.DisplayOptionsProvider;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.StringUtil;

class UserInfoCallback extends StringResultListener {

	final DkSiCongActivity activity;

	UserInfoCallback(DkSiCongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStringResult(String errorCode, String data) {
		// Any other code or blank data leaves the fields and views untouched.
		if ("0".equals(errorCode) && StringUtil.isNotBlank(data)) {
			// Malformed JSON makes Gson throw out of this callback before any field changes.
			DkRspUser user = JsonUtils.getGson().fromJson(data, DkRspUser.class);
			this.activity.headerUrl = user.getHeadPic();
			this.activity.userName = user.getNickName();
			// The same URL and name feed both header copies, keeping them in step.
			ImageLoader.getInstance().displayImage(this.activity.headerUrl, this.activity.dkCircleImageView, DisplayOptionsProvider.getOptions());
			ImageLoader.getInstance().displayImage(this.activity.headerUrl, this.activity.dkCircleImageView2, DisplayOptionsProvider.getOptions());
			this.activity.userNameTv.setText(this.activity.userName);
			this.activity.userNameTv2.setText(this.activity.userName);
		}
	}
}
