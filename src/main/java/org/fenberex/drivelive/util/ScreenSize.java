package org.fenberex.drivelive.util;

/**
 * 屏幕尺寸（像素）
 */
public class ScreenSize {

	public int width;

	public int height;

}
