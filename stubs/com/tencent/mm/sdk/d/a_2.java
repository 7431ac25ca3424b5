/*
 * Stand-in for the WeChat SDK's share request (obfuscated there as com.tencent.mm.sdk.d.a_2, a
 * base request), which no package registry serves under this name. Holds the page to share.
 */
package com.tencent.mm.sdk.d;

public class a_2 {

	/** Chat session. */
	public static final int SCENE_SESSION = 0;
	/** Moments (timeline). */
	public static final int SCENE_TIMELINE = 1;

	public String title;
	public String description;
	public String webpageUrl;
	public String imagePath;
	public int scene;
}
