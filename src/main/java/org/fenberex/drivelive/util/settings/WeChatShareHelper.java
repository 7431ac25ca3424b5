package org.fenberex.drivelive.util.settings;

import android.app.Activity;

import com.tencent.mm.sdk.WeChatApi;
import com.tencent.mm.sdk.d.a_2;
import com.tencent.mm.sdk.h.b;

import org.fenberex.drivelive.ui.widget.share.ShareContent;

/**
 * 微信分享：网页链接发给好友（会话）或朋友圈。
 */
public class WeChatShareHelper {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static void share(Activity activity, ShareContent content, boolean timeline, b handler) {
        a_2 req = new a_2();
        req.title = content.getTitle();
        req.description = content.getText();
        req.webpageUrl = content.getUrl();
        req.imagePath = content.getImagePath();
        req.scene = timeline ? a_2.SCENE_TIMELINE : a_2.SCENE_SESSION;
        new WeChatApi(APP_ID).sendReq(activity, req, handler);
    }
}
