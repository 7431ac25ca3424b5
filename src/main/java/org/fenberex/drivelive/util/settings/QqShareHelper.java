package org.fenberex.drivelive.util.settings;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.fenberex.drivelive.ui.widget.share.ShareContent;

/**
 * QQ 分享：发给好友或 QQ 空间。
 */
public class QqShareHelper {

    public static final String APP_ID = "YOUR_QQ_APP_ID";

    public static void share(Activity activity, ShareContent content, boolean qzone, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString(Tencent.KEY_TITLE, content.getTitle());
        params.putString(Tencent.KEY_SUMMARY, content.getText());
        params.putString(Tencent.KEY_TARGET_URL, content.getUrl());
        params.putString(Tencent.KEY_IMAGE_LOCAL_URL, content.getImagePath());
        Tencent.createInstance(APP_ID).share(activity, params, qzone, listener);
    }
}
