/*
 * Fixed integer drawable resource IDs. The photo picker fragment sets navigationbar_arrow_down on
 * its directory icon at start and navigationbar_arrow_up when the directory popup opens.
 */
package com.bramerel;

/**
 * 图片资源id预定义
 */

public final class DrawableIds {
    public static final int photo = 2130837585;
    public static final int pictures_no = 2130837587;
    public static final int dir_choose = 2130837570;
    public static final int pic_dir = 2130837586;
    public static final int layout_selector_bg = 2130837579;//背景选择器
    public static final int navigationbar_arrow_down = 2130837580;
    public static final int navigationbar_arrow_up = 2130837581;
}
