package org.fenberex.drivelive.ui.widget.view.sicong;

/**
 * 滚轮的样式：选中与未选中的文字颜色、分隔线颜色、文字大小（sp）
 */
public class WheelStyle {

    public int selectedColor = 0xFF000000;
    public int unselectedColor = 0xFF888888;
    public int lineColor = 0xFF000000;
    public int textSize = 16;
}
