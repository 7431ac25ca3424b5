/*
 * Fixed integer view IDs that the fragment and adapters pass to findViewById. The fragment's
 * onClick also compares a clicked view's ID against quxiao_btn and selected_photo_name_text to
 * choose between cancelling and opening the directory popup.
 */
package com.bramerel;

/**
 * 控件id预定义
 */

public final class ViewIds {
    public static final int id_item_image = 2131558803;//其余item，实际图片
    public static final int id_item_image2 = 2131558804;//首item，拍照图标
    public static final int photo_file_list = 2131558805;//目录列表
    public static final int gird_photo_list = 2131558872;//照片列表
    public static final int id_dir_item_image = 2131558868;//目录封面图片
    public static final int id_dir_item_name = 2131558869;//目录名称
    public static final int id_dir_item_count = 2131558870;//目录下图片数量
    public static final int id_dir_choose = 2131558871;//目录选中标识
    public static final int selected_photo_header_layout = 2131558894;//目录弹出框的锚点区域
    public static final int head_layout = 2131558895;
    public static final int selected_photo_name_text = 2131558897;// 导航条里面当前选中照片目录文字
    public static final int selected_photo_icon = 2131558898;//导航条里面当前选中照片目录图标
    public static final int quxiao_btn = 2131558896;
}
