/*
 * Stand-in for the Umeng social SDK's platform list (com.umeng.socialize.bean.SHARE_MEDIA), which
 * no package registry serves. Each platform names the package of the app that takes the share.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA("com.sina.weibo"),
	WEIXIN("com.tencent.mm"),
	WEIXIN_CIRCLE("com.tencent.mm"),
	QQ("com.tencent.mobileqq"),
	QZONE("com.tencent.mobileqq");

	private final String packageName;

	SHARE_MEDIA(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}
}
