/*
 * Maps each color resource name used by the app to a fixed int identifier, held as public static
 * final fields with no methods and no mutable state. Each value is a key that names one color
 * entry, and the class stores only these numbers. Every field is a constant variable, so Java
 * copies its value into each class that reads it, and a class compiled against an earlier number
 * keeps that number until it is recompiled. Fields appear in character-code order of their names,
 * while the numbers follow a different order, so no identifier can be worked out from its
 * neighbor's.
 */
package org.fenberex.drivelive;

/**
 * The class declares nothing besides the constants. Because each one is final and has a constant
 * initializer, the fields can serve as case labels in a switch, and nothing can reassign them at
 * run time.
 */
public final class R$color {
	/**
	 * Comes first by name because uppercase letters sort before lowercase ones in character-code
	 * order. It also holds the lowest identifier here, 0x7f0c0000, and Text and ToDayText take the
	 * next two values.
	 */
	public static final int Noteback = 0x7f0c0000;
	public static final int Text = 0x7f0c0001;
	/**
	 * 今天颜色
	 */
	public static final int ToDayText = 0x7f0c0002;
	/**
	 * Breaks the numeric sequence: its value 0x7f0c00e1 is far higher than the 0x7f0c0003 held by
	 * abc_input_method_navigation_guard two lines further down, so position in the list says
	 * nothing about the number.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c00e1;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f0c00e2;
	/**
	 * Continues the low run directly after ToDayText at 0x7f0c0002, so in this listing the
	 * low-numbered fields interleave with the group from 0x7f0c00e1 to 0x7f0c00eb.
	 */
	public static final int abc_input_method_navigation_guard = 0x7f0c0003;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f0c00e3;
	public static final int abc_primary_text_disable_only_material_light = 0x7f0c00e4;
	public static final int abc_primary_text_material_dark = 0x7f0c00e5;
	public static final int abc_primary_text_material_light = 0x7f0c00e6;
	/**
	 * Its value 0x7f0c00e7 is not next to the three names beneath it that share its prefix, which
	 * hold 0x7f0c0004 to 0x7f0c0006, so adding 1 to one identifier does not reach a related name.
	 */
	public static final int abc_search_url_text = 0x7f0c00e7;
	public static final int abc_search_url_text_normal = 0x7f0c0004;
	public static final int abc_search_url_text_pressed = 0x7f0c0005;
	public static final int abc_search_url_text_selected = 0x7f0c0006;
	public static final int abc_secondary_text_material_dark = 0x7f0c00e8;
	public static final int abc_secondary_text_material_light = 0x7f0c00e9;
	/**
	 * 通用颜色值
	 */
	public static final int accent_1 = 0x7f0c0007;
	/**
	 * The dark and light variants hold neighboring numbers, 0x7f0c0008 and 0x7f0c0009, but each is
	 * its own key, and swapping one for the other selects a different entry.
	 */
	public static final int accent_material_dark = 0x7f0c0008;
	public static final int accent_material_light = 0x7f0c0009;
	public static final int all_track_color = 0x7f0c000a;
	/**
	 * 通用界面背景颜色
	 */
	public static final int background = 0x7f0c000b;
	public static final int background_1 = 0x7f0c000c;
	public static final int background_floating_material_dark = 0x7f0c000d;
	public static final int background_floating_material_light = 0x7f0c000e;
	public static final int background_material_dark = 0x7f0c000f;
	public static final int background_material_light = 0x7f0c0010;
	/**
	 * black and com_black (0x7f0c002f) are separate identifiers, so changing which one a caller
	 * reads changes which entry it resolves.
	 */
	public static final int black = 0x7f0c0011;
	public static final int block_column_1 = 0x7f0c0012;
	public static final int block_column_2 = 0x7f0c0013;
	public static final int block_column_3 = 0x7f0c0014;
	public static final int body_text_1 = 0x7f0c0015;
	public static final int body_text_1_inverse = 0x7f0c0016;
	public static final int body_text_2 = 0x7f0c0017;
	public static final int body_text_2_inverse = 0x7f0c0018;
	public static final int body_text_disabled = 0x7f0c0019;
	public static final int br0 = 0x7f0c001a;
	public static final int bright_foreground_disabled_material_dark = 0x7f0c001b;
	public static final int bright_foreground_disabled_material_light = 0x7f0c001c;
	public static final int bright_foreground_inverse_material_dark = 0x7f0c001d;
	public static final int bright_foreground_inverse_material_light = 0x7f0c001e;
	public static final int bright_foreground_material_dark = 0x7f0c001f;
	public static final int bright_foreground_material_light = 0x7f0c0020;
	public static final int button_material_dark = 0x7f0c0021;
	public static final int button_material_light = 0x7f0c0022;
	/**
	 * 给日历的日期控件定义不同颜色
	 */
	public static final int calendar_background = 0x7f0c0023;
	public static final int calendar_zhe_day = 0x7f0c0024;
	public static final int card_background = 0x7f0c0025;
	public static final int card_shadow = 0x7f0c0026;
	public static final int channel_blue = 0x7f0c0027;
	public static final int civ_border_color = 0x7f0c0028;
	public static final int colorAccent = 0x7f0c0029;
	public static final int colorPrimary = 0x7f0c002a;
	/**
	 * colorPrimaryDark precedes color_blank because 'P' has a lower character code than '_'.
	 * Camel-case names still sort by raw character codes.
	 */
	public static final int colorPrimaryDark = 0x7f0c002b;
	public static final int color_blank = 0x7f0c002c;
	/**
	 * 统一颜色配置文件
	 */
	public static final int com_backgroud_gray = 0x7f0c002d;
	public static final int com_backgroud_gray_f0 = 0x7f0c002e;
	public static final int com_black = 0x7f0c002f;
	public static final int com_blue = 0x7f0c0030;
	public static final int com_blue_dark = 0x7f0c0031;
	public static final int com_blue_light = 0x7f0c0032;
	public static final int com_dialog_back = 0x7f0c0033;
	public static final int com_dialog_font = 0x7f0c0034;
	public static final int com_font_ask_green = 0x7f0c0035;
	public static final int com_font_black = 0x7f0c0036;
	public static final int com_font_black_6 = 0x7f0c0037;
	public static final int com_font_blue = 0x7f0c0038;
	public static final int com_font_blue_2 = 0x7f0c0039;
	public static final int com_font_blue_3 = 0x7f0c003a;
	public static final int com_font_blue_4 = 0x7f0c003b;
	public static final int com_font_gray = 0x7f0c003c;
	public static final int com_font_green = 0x7f0c003d;
	public static final int com_font_green_05 = 0x7f0c003e;
	public static final int com_font_red = 0x7f0c003f;
	public static final int com_font_red_030 = 0x7f0c0040;
	public static final int com_font_txt_gray = 0x7f0c0041;
	public static final int com_font_white_gray = 0x7f0c0042;
	public static final int com_font_yellow = 0x7f0c0043;
	public static final int com_font_yellow2 = 0x7f0c0044;
	public static final int com_font_yellow_00 = 0x7f0c0045;
	public static final int com_font_yellow_18 = 0x7f0c0046;
	public static final int com_font_yellow_200 = 0x7f0c0047;
	public static final int com_font_yellow_60 = 0x7f0c0048;
	public static final int com_font_yellow_92 = 0x7f0c0049;
	public static final int com_font_yellow_a00 = 0x7f0c004a;
	public static final int com_font_yellow_e4 = 0x7f0c004b;
	public static final int com_gray = 0x7f0c004c;
	public static final int com_gray_53 = 0x7f0c004d;
	public static final int com_gray_d7 = 0x7f0c004e;
	public static final int com_gray_dark = 0x7f0c004f;
	public static final int com_gray_ea = 0x7f0c0050;
	public static final int com_gray_f1 = 0x7f0c0051;
	public static final int com_gray_light = 0x7f0c0052;
	public static final int com_green = 0x7f0c0053;
	public static final int com_green_light = 0x7f0c0054;
	public static final int com_green_nor = 0x7f0c0055;
	/**
	 * The three half-transparent names hold the consecutive values 0x7f0c0056 to 0x7f0c0058. The
	 * suffixes 2 and _three only tell them apart by name.
	 */
	public static final int com_half_transparent = 0x7f0c0056;
	public static final int com_half_transparent2 = 0x7f0c0057;
	public static final int com_half_transparent_three = 0x7f0c0058;
	public static final int com_line_bg = 0x7f0c0059;
	public static final int com_line_gray = 0x7f0c005a;
	public static final int com_line_view_bg = 0x7f0c005b;
	public static final int com_orange = 0x7f0c005c;
	public static final int com_orange_gray = 0x7f0c005d;
	public static final int com_orange_light = 0x7f0c005e;
	public static final int com_oval_backgrond_color = 0x7f0c005f;
	public static final int com_red = 0x7f0c0060;
	public static final int com_red_dark = 0x7f0c0061;
	/**
	 * The four theme colors take 0x7f0c0062 to 0x7f0c0065, and the five theme text colors continue
	 * at 0x7f0c0066 to 0x7f0c006a, so within these runs the numbers follow the names' numeric
	 * suffixes.
	 */
	public static final int com_theme_color_01 = 0x7f0c0062;
	public static final int com_theme_color_02 = 0x7f0c0063;
	public static final int com_theme_color_03 = 0x7f0c0064;
	public static final int com_theme_color_04 = 0x7f0c0065;
	public static final int com_theme_text_color_01 = 0x7f0c0066;
	public static final int com_theme_text_color_02 = 0x7f0c0067;
	public static final int com_theme_text_color_03 = 0x7f0c0068;
	public static final int com_theme_text_color_04 = 0x7f0c0069;
	public static final int com_theme_text_color_05 = 0x7f0c006a;
	public static final int com_title_moddle_font_black = 0x7f0c006b;
	/**
	 * Distinct from transparent at 0x7f0c00ca and lucency at 0x7f0c008c. Each of these names is
	 * its own key, and nothing here ties their entries together.
	 */
	public static final int com_transparent = 0x7f0c006c;
	public static final int com_violet = 0x7f0c006d;
	public static final int com_white = 0x7f0c006e;
	public static final int com_white_gray = 0x7f0c006f;
	public static final int com_yellow = 0x7f0c0070;
	public static final int dark = 0x7f0c0071;
	public static final int dark_h = 0x7f0c0072;
	public static final int darker_gray = 0x7f0c0073;
	public static final int dim_foreground_disabled_material_dark = 0x7f0c0074;
	public static final int dim_foreground_disabled_material_light = 0x7f0c0075;
	public static final int dim_foreground_material_dark = 0x7f0c0076;
	public static final int dim_foreground_material_light = 0x7f0c0077;
	public static final int divider_color = 0x7f0c0078;
	public static final int event_center = 0x7f0c0079;
	/**
	 * Separate from com_font_yellow_00 at 0x7f0c0045 despite the shared suffix, so a search for
	 * one name will not find uses of the other.
	 */
	public static final int font_yellow_00 = 0x7f0c007a;
	public static final int forecast_point = 0x7f0c007b;
	public static final int frame = 0x7f0c007c;
	public static final int gray_bg = 0x7f0c007d;
	public static final int highlighted_text_material_dark = 0x7f0c007e;
	public static final int highlighted_text_material_light = 0x7f0c007f;
	public static final int hint_foreground_material_dark = 0x7f0c0080;
	public static final int hint_foreground_material_light = 0x7f0c0081;
	public static final int hint_text_color = 0x7f0c0082;
	public static final int hyperlink = 0x7f0c0083;
	public static final int image_hide = 0x7f0c0084;
	public static final int label_right_text_color = 0x7f0c0085;
	public static final int layout_backgroud = 0x7f0c0086;
	public static final int level_text_color = 0x7f0c0087;
	public static final int link_text_material_dark = 0x7f0c0088;
	public static final int link_text_material_light = 0x7f0c0089;
	public static final int list_color = 0x7f0c008a;
	public static final int lite_blue = 0x7f0c008b;
	public static final int lucency = 0x7f0c008c;
	/**
	 * 主路线拥堵情况
	 */
	public static final int mainRoadCrimson = 0x7f0c008d;
	/**
	 * The five main-road entries run from 0x7f0c008d to 0x7f0c0091 in order of their color names
	 * and carry no other ranking, so code that needs an order among them must keep that order
	 * itself.
	 */
	public static final int mainRoadGray = 0x7f0c008e;
	public static final int mainRoadGreen = 0x7f0c008f;
	public static final int mainRoadRed = 0x7f0c0090;
	public static final int mainRoadYellow = 0x7f0c0091;
	/**
	 * Sorts after the mainRoad names because 'R' has a lower character code than '_'.
	 */
	public static final int main_win_bg_color = 0x7f0c0092;
	public static final int material_blue_grey_800 = 0x7f0c0093;
	public static final int material_blue_grey_900 = 0x7f0c0094;
	public static final int material_blue_grey_950 = 0x7f0c0095;
	public static final int material_deep_teal_200 = 0x7f0c0096;
	public static final int material_deep_teal_500 = 0x7f0c0097;
	/**
	 * 日历日期控件颜色
	 */
	public static final int noMonth = 0x7f0c0098;
	public static final int orange_bg = 0x7f0c0099;
	/**
	 * 路径规划线路的选中 未选中 背景颜色和值
	 */
	public static final int path_unselected = 0x7f0c009a;
	/**
	 * Pairs with path_unselected, one step lower at 0x7f0c009a. The _back suffix only separates
	 * the two keys.
	 */
	public static final int path_unselected_back = 0x7f0c009b;
	public static final int possible_result_points = 0x7f0c009c;
	public static final int primary_dark_material_dark = 0x7f0c009d;
	public static final int primary_dark_material_light = 0x7f0c009e;
	public static final int primary_material_dark = 0x7f0c009f;
	public static final int primary_material_light = 0x7f0c00a0;
	public static final int primary_text_default_material_dark = 0x7f0c00a1;
	public static final int primary_text_default_material_light = 0x7f0c00a2;
	public static final int primary_text_disabled_material_dark = 0x7f0c00a3;
	public static final int primary_text_disabled_material_light = 0x7f0c00a4;
	public static final int record_line = 0x7f0c00a5;
	public static final int record_progress_bacground = 0x7f0c00a6;
	public static final int record_progress_bg = 0x7f0c00a7;
	public static final int red = 0x7f0c00a8;
	public static final int result_view = 0x7f0c00a9;
	public static final int ripple_material_dark = 0x7f0c00aa;
	public static final int ripple_material_light = 0x7f0c00ab;
	public static final int road1_setting_back = 0x7f0c00ac;
	public static final int road1_unselected = 0x7f0c00ad;
	public static final int road_search_ad_background = 0x7f0c00ae;
	public static final int road_unselected = 0x7f0c00af;
	public static final int roadline_text_amble = 0x7f0c00b0;
	public static final int roadline_text_color = 0x7f0c00b1;
	public static final int roadline_text_km = 0x7f0c00b2;
	/**
	 * 路径名称选中和非选中定义的颜色和值
	 */
	public static final int roadname_checked_false = 0x7f0c00b3;
	/**
	 * The unchecked and checked names are neighbors at 0x7f0c00b3 and 0x7f0c00b4, and the false
	 * variant sorts first because 'f' precedes 't'.
	 */
	public static final int roadname_checked_true = 0x7f0c00b4;
	public static final int search_start_end_text_color = 0x7f0c00b5;
	public static final int secondary_text_default_material_dark = 0x7f0c00b6;
	public static final int secondary_text_default_material_light = 0x7f0c00b7;
	public static final int secondary_text_disabled_material_dark = 0x7f0c00b8;
	public static final int secondary_text_disabled_material_light = 0x7f0c00b9;
	public static final int selection = 0x7f0c00ba;
	public static final int sendColor = 0x7f0c00bb;
	public static final int settings_item_text = 0x7f0c00bc;
	public static final int share_activity_background = 0x7f0c00bd;
	public static final int switch_thumb_disabled_material_dark = 0x7f0c00be;
	public static final int switch_thumb_disabled_material_light = 0x7f0c00bf;
	/**
	 * This pair holds the two highest values in the class, 0x7f0c00ea and 0x7f0c00eb, even though
	 * it is declared between 0x7f0c00bf and 0x7f0c00c0.
	 */
	public static final int switch_thumb_material_dark = 0x7f0c00ea;
	public static final int switch_thumb_material_light = 0x7f0c00eb;
	public static final int switch_thumb_normal_material_dark = 0x7f0c00c0;
	public static final int switch_thumb_normal_material_light = 0x7f0c00c1;
	public static final int tb_munion_item_force = 0x7f0c00c2;
	public static final int tempColor = 0x7f0c00c3;
	/**
	 * 关于天气界面字体的颜色
	 */
	public static final int text_6 = 0x7f0c00c4;
	public static final int text_7 = 0x7f0c00c5;
	public static final int title_text = 0x7f0c00c6;
	public static final int title_text_6 = 0x7f0c00c7;
	public static final int title_text_7 = 0x7f0c00c8;
	public static final int trace_yellow = 0x7f0c00c9;
	public static final int transparent = 0x7f0c00ca;
	public static final int transparent_background = 0x7f0c00cb;
	/**
	 * The umeng_socialize_ entries form one consecutive run, 0x7f0c00cc to 0x7f0c00d8, and here
	 * the numbers match the sorted order of the names.
	 */
	public static final int umeng_socialize_color_group = 0x7f0c00cc;
	public static final int umeng_socialize_comments_bg = 0x7f0c00cd;
	public static final int umeng_socialize_divider = 0x7f0c00ce;
	public static final int umeng_socialize_edit_bg = 0x7f0c00cf;
	public static final int umeng_socialize_grid_divider_line = 0x7f0c00d0;
	public static final int umeng_socialize_list_item_bgcolor = 0x7f0c00d1;
	public static final int umeng_socialize_list_item_textcolor = 0x7f0c00d2;
	public static final int umeng_socialize_text_friends_list = 0x7f0c00d3;
	public static final int umeng_socialize_text_share_content = 0x7f0c00d4;
	public static final int umeng_socialize_text_time = 0x7f0c00d5;
	public static final int umeng_socialize_text_title = 0x7f0c00d6;
	public static final int umeng_socialize_text_ucenter = 0x7f0c00d7;
	public static final int umeng_socialize_ucenter_bg = 0x7f0c00d8;
	/**
	 * Picks up right after the umeng_socialize_ run at 0x7f0c00d9, and the names that follow keep
	 * rising one by one through 0x7f0c00e0.
	 */
	public static final int viewfinder_mask = 0x7f0c00d9;
	public static final int whats_on_separator = 0x7f0c00da;
	public static final int white = 0x7f0c00db;
	public static final int white_card_bg = 0x7f0c00dc;
	public static final int white_smoke = 0x7f0c00dd;
	public static final int window_background = 0x7f0c00de;
	public static final int yello_small = 0x7f0c00df;
	/**
	 * Last by name but not by value: 0x7f0c00e0 sits just below the group from 0x7f0c00e1 to
	 * 0x7f0c00eb that is scattered through the list above.
	 */
	public static final int yellow = 0x7f0c00e0;
}
