package org.fenberex.drivelive.ui.widget.view.sicong;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/**
 * 网格排列的布局，翻转时与另一个布局交替显示
 */
public class DkGriddingLayout extends GridLayout {

	public DkGriddingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
