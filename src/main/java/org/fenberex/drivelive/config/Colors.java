package org.fenberex.drivelive.config;

import android.graphics.Color;

/**
 * 用于应用的颜色定义
 */
public class Colors {
    /* 蓝色 */
    public static final int colorPrimary = Color.parseColor("#2196f3");
    /* 白色 */
    public static final int colorWhite = Color.parseColor("#ffffff");
    /* 灰色 */
    public static final int colorGrey = Color.parseColor("#b5b5b5");
    /* 浅灰色 */
    public static final int colorDivider = Color.parseColor("#dddddd");
    /* 半透明灰色 */
    public static final int colorShadow = Color.parseColor("#f0cfcfcf");
    /* 深灰色 */
    public static final int colorText = Color.parseColor("#666666");
}
