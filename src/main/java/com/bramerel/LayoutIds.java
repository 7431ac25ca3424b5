/*
 * Fixed integer layout resource IDs inflated by the fragment and both adapters. The photo grid
 * inflates grid_item2 for its camera cell and grid_item for every photo cell.
 */
package com.bramerel;

/**
 * 布局id预定义
 */

public final class LayoutIds {
    public static final int select_photo_header = 2130968688;
    public static final int photo_select_view = 2130968679;//最外层布局
    public static final int photo_file_list_item = 2130968678;//目录
    public static final int image_select_dirlist = 2130968661;
    public static final int grid_item2 = 2130968660;//first item
    public static final int grid_item = 2130968659;//其余 item
}
