package org.fenberex.drivelive.util.settings;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.WeChatApi;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import org.fenberex.drivelive.ui.widget.share.ShareContent;

/**
 * 分享工具：检查目标应用是否安装、按平台调整内容、友盟分享（微博）与分享结果回传。
 */
public class ShareHelper {

    /** 友盟分享时显示它自己的进度框 */
    public static void init() {
        Config.isShowDialog = true;
        Config.dialog = null;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Dialog showLoadingDialog(Activity activity) {
        return ProgressDialog.show(activity, null, "请稍候...");
    }

    public static void dismissDialog(Activity activity, Dialog dialog) {
        if (!activity.isFinishing()) {
            SocializeUtils.safeCloseDialog(dialog);
        }
    }

    /**
     * 微博只发文字与图片，链接接在正文后；朋友圈只显示标题，标题换成正文。
     */
    public static ShareContent adaptContent(ShareContent content, SHARE_MEDIA media) {
        if (media == SHARE_MEDIA.SINA) {
            content.setText(content.getText() + " " + content.getUrl());
            content.setUrl(null);
        } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            content.setTitle(content.getText());
        }
        return content;
    }

    public static ShareAction buildUmengContent(Activity activity, ShareContent content) {
        return new ShareAction(activity).withTitle(content.getTitle()).withText(content.getText())
                .withTargetUrl(content.getUrl()).withMedia(content.getImagePath());
    }

    public static void share(Activity activity, SHARE_MEDIA media, ShareAction action, UMShareListener listener) {
        action.setPlatform(media).setCallback(listener).share();
    }

    /** 目标应用返回后，把结果交给发起分享的 SDK */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (!ShareAction.onActivityResult(requestCode, resultCode, data)
                && !WeChatApi.onActivityResult(requestCode, resultCode, data)) {
            Tencent.onActivityResult(requestCode, resultCode, data);
        }
    }
}
