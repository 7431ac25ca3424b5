package org.fenberex.drivelive.ui.adapter;

/**
 * 眼睛位置改变
 */
public interface EyeChangeListener {
	/**
	 * 位置改变回调
	 * @param page 页面索引
	 * @param no 路段序号
	 */
	void onEyeChanged(int page, int no);
}
