/*
 * Stand-in for the Umeng social SDK's share request (com.umeng.socialize.ShareAction), which no
 * package registry serves. The content goes to the platform's app (see org.fenberex.stubs.OtherApps)
 * behind the SDK's progress dialog; the outcome reaches the callback when that app returns.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;

import org.fenberex.stubs.OtherApps;

public class ShareAction {

	public static final int REQUEST_CODE = 0x5a01;

	private static SHARE_MEDIA pendingPlatform;
	private static UMShareListener pendingListener;

	private final Activity activity;
	private SHARE_MEDIA platform;
	private String title;
	private String text;
	private String targetUrl;
	private String imagePath;
	private UMShareListener callback;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public ShareAction withMedia(String imagePath) {
		this.imagePath = imagePath;
		return this;
	}

	public ShareAction setCallback(UMShareListener callback) {
		this.callback = callback;
		return this;
	}

	public void share() {
		new QueuedWork.DialogThread<Boolean>(activity) {
			@Override
			protected Boolean doInBackground() {
				// the image must be readable before it is handed on
				return imagePath == null || new java.io.File(imagePath).canRead();
			}

			@Override
			protected void onPostExecute(Boolean readable) {
				super.onPostExecute(readable);
				try {
					if (!readable) {
						throw new IllegalStateException("image not readable: " + imagePath);
					}
					OtherApps.send(activity, platform.getPackageName(), title, text, targetUrl,
							imagePath, REQUEST_CODE);
					pendingPlatform = platform;
					pendingListener = callback;
				} catch (RuntimeException e) {
					if (callback != null) {
						callback.onError(platform, e);
					}
				}
			}
		}.execute();
	}

	/** Reports the target app's answer; true when the result was a share of this SDK. */
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || pendingListener == null) {
			return false;
		}
		UMShareListener listener = pendingListener;
		pendingListener = null;
		if (resultCode == Activity.RESULT_OK) {
			listener.onResult(pendingPlatform);
		} else {
			listener.onCancel(pendingPlatform);
		}
		return true;
	}
}
