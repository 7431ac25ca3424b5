/*
 * Handles the user-info response. On code "0" with a non-blank body, it parses the JSON into a
 * DkRspUser, stores the avatar URL and nickname on the activity, and shows them in the head image
 * and name views.
 */
package org.fenberex.drivelive.ui.activity.activities.roadrank;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.fenberex.drivelive.data.response.settings.DkRspUser;
import org.fenberex.drivelive.ui.widget.image.DisplayOptionsProvider;
import org.fenberex.drivelive.net.callback.StringResultListener;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.StringUtil;

class UserInfoCallback extends StringResultListener {

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new user info callback.
     *
     * @param activity the enclosing activity
     */
    UserInfoCallback(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see StringResultListener#onStringResult(java.lang.String, java.lang.String)
     */
    @Override
    public void onStringResult(String code, String result) {
        // Any other code, or a blank body, leaves the stored values and the views unchanged.
        if ("0".equals(code) && StringUtil.isNotBlank(result)) {
            DkRspUser user = JsonUtils.getGson().fromJson(result, DkRspUser.class);
            //save userinfo
            activity.headerUrl = user.getHeadPic();
            activity.userName = user.getNickName();
            // ImageLoader loads the avatar asynchronously into the circular head view, using the
            // shared display options.
            ImageLoader.getInstance().displayImage(activity.headerUrl, activity.mCircleHead, DisplayOptionsProvider.getOptions());
            activity.userNameTv.setText(activity.userName);
        }
    }
}
