/*
 * Maps each dimension resource name to a fixed int identifier, held as public static final fields
 * with no methods or state. Every value here begins with 0x7f08, while every color identifier in
 * R$color begins with 0x7f0c, so a dimension key never equals a color key, and passing one where
 * the other is expected names a different entry. As constant variables, the values are copied into
 * each class that reads them and change there only when that class is recompiled. Names are listed
 * in character-code order, and the numbers do not follow it.
 */
package org.fenberex.drivelive;

/**
 * The class declares nothing besides the constants. A field named for a size in dp or sp is still
 * only a key, and its number is not that length.
 */
public final class R$dimen {
	/**
	 * Its value 0x7f08000c does not follow declaration order. The entries from 0x7f080000 to
	 * 0x7f080011 are scattered among the names above and below.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f08000c;
	public static final int abc_action_bar_default_height_material = 0x7f080001;
	public static final int abc_action_bar_default_padding_material = 0x7f080002;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080011;
	public static final int abc_action_bar_navigation_padding_start_material = 0x7f08000d;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f08000e;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f080012;
	public static final int abc_action_bar_progress_bar_size = 0x7f080003;
	public static final int abc_action_bar_stacked_max_height = 0x7f080013;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f080014;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080015;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080016;
	public static final int abc_action_button_min_height_material = 0x7f080017;
	public static final int abc_action_button_min_width_material = 0x7f080018;
	public static final int abc_action_button_min_width_overflow_material = 0x7f080019;
	/**
	 * Holds the lowest identifier in the class, 0x7f080000, though it is the sixteenth field
	 * declared.
	 */
	public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
	public static final int abc_button_inset_horizontal_material = 0x7f08001a;
	public static final int abc_button_inset_vertical_material = 0x7f08001b;
	public static final int abc_button_padding_horizontal_material = 0x7f08001c;
	public static final int abc_button_padding_vertical_material = 0x7f08001d;
	public static final int abc_config_prefDialogWidth = 0x7f080006;
	public static final int abc_control_corner_material = 0x7f08001e;
	public static final int abc_control_inset_material = 0x7f08001f;
	public static final int abc_control_padding_material = 0x7f080020;
	public static final int abc_dialog_list_padding_vertical_material = 0x7f080021;
	public static final int abc_dialog_min_width_major = 0x7f080022;
	public static final int abc_dialog_min_width_minor = 0x7f080023;
	public static final int abc_dialog_padding_material = 0x7f080024;
	public static final int abc_dialog_padding_top_material = 0x7f080025;
	public static final int abc_disabled_alpha_material_dark = 0x7f080026;
	public static final int abc_disabled_alpha_material_light = 0x7f080027;
	public static final int abc_dropdownitem_icon_width = 0x7f080028;
	public static final int abc_dropdownitem_text_padding_left = 0x7f080029;
	public static final int abc_dropdownitem_text_padding_right = 0x7f08002a;
	public static final int abc_edit_text_inset_bottom_material = 0x7f08002b;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f08002c;
	public static final int abc_edit_text_inset_top_material = 0x7f08002d;
	public static final int abc_floating_window_z = 0x7f08002e;
	public static final int abc_list_item_padding_horizontal_material = 0x7f08002f;
	public static final int abc_panel_menu_list_width = 0x7f080030;
	public static final int abc_search_view_preferred_width = 0x7f080031;
	public static final int abc_search_view_text_min_width = 0x7f080007;
	public static final int abc_switch_padding = 0x7f08000f;
	public static final int abc_text_size_body_1_material = 0x7f080032;
	public static final int abc_text_size_body_2_material = 0x7f080033;
	public static final int abc_text_size_button_material = 0x7f080034;
	public static final int abc_text_size_caption_material = 0x7f080035;
	public static final int abc_text_size_display_1_material = 0x7f080036;
	public static final int abc_text_size_display_2_material = 0x7f080037;
	public static final int abc_text_size_display_3_material = 0x7f080038;
	public static final int abc_text_size_display_4_material = 0x7f080039;
	public static final int abc_text_size_headline_material = 0x7f08003a;
	public static final int abc_text_size_large_material = 0x7f08003b;
	public static final int abc_text_size_medium_material = 0x7f08003c;
	public static final int abc_text_size_menu_material = 0x7f08003d;
	public static final int abc_text_size_small_material = 0x7f08003e;
	public static final int abc_text_size_subhead_material = 0x7f08003f;
	/**
	 * The two toolbar text sizes sit apart from their neighbors at 0x7f080004 and 0x7f080005,
	 * while the other abc_text_size_ entries run from 0x7f080032 to 0x7f080040.
	 */
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f080004;
	public static final int abc_text_size_title_material = 0x7f080040;
	public static final int abc_text_size_title_material_toolbar = 0x7f080005;
	/**
	 * The horizontal and vertical margins are not neighbors, at 0x7f080010 and 0x7f080041, so one
	 * cannot be derived from the other.
	 */
	public static final int activity_horizontal_margin = 0x7f080010;
	public static final int activity_vertical_margin = 0x7f080041;
	/**
	 * 侧边栏的宽度
	 */
	public static final int alphabet_size = 0x7f080042;
	public static final int civ_border_width = 0x7f080043;
	public static final int com_theme_text_size = 0x7f080044;
	/**
	 * The four fixed dialog sizes take 0x7f080008 to 0x7f08000b in order of name.
	 */
	public static final int dialog_fixed_height_major = 0x7f080008;
	public static final int dialog_fixed_height_minor = 0x7f080009;
	public static final int dialog_fixed_width_major = 0x7f08000a;
	public static final int dialog_fixed_width_minor = 0x7f08000b;
	public static final int disabled_alpha_material_dark = 0x7f080045;
	public static final int disabled_alpha_material_light = 0x7f080046;
	/**
	 * 分割线的宽度
	 */
	public static final int divider_height = 0x7f080047;
	public static final int notification_large_icon_height = 0x7f080048;
	public static final int notification_large_icon_width = 0x7f080049;
	public static final int notification_subtext_size = 0x7f08004a;
	public static final int settings_item_text_size = 0x7f08004b;

	/**
	 * 间距
	 */
	public static final int spacing_dimension_05dp = 0x7f08004c;
	/**
	 * Names sort by character, not by the size they mention: 05dp comes before 0dp, 0dp before
	 * 100dp, and 100dp before 10dp. Find an entry by its full name rather than by scanning for
	 * numeric order.
	 */
	public static final int spacing_dimension_0dp = 0x7f08004d;
	public static final int spacing_dimension_100dp = 0x7f08004e;
	public static final int spacing_dimension_10dp = 0x7f08004f;
	public static final int spacing_dimension_110dp = 0x7f080050;
	public static final int spacing_dimension_115dp = 0x7f080051;
	public static final int spacing_dimension_120dp = 0x7f080052;
	public static final int spacing_dimension_12dp = 0x7f080053;
	public static final int spacing_dimension_130dp = 0x7f080054;
	public static final int spacing_dimension_14dp = 0x7f080055;
	public static final int spacing_dimension_150dp = 0x7f080056;
	public static final int spacing_dimension_15dp = 0x7f080057;
	public static final int spacing_dimension_160dp = 0x7f080058;
	public static final int spacing_dimension_16dp = 0x7f080059;
	public static final int spacing_dimension_170dp = 0x7f08005a;
	/**
	 * 17_5dp precedes 17dp because '_' has a lower character code than 'd', and 7_5dp precedes 7dp
	 * for the same reason.
	 */
	public static final int spacing_dimension_17_5dp = 0x7f08005b;
	public static final int spacing_dimension_17dp = 0x7f08005c;
	public static final int spacing_dimension_180dp = 0x7f08005d;
	public static final int spacing_dimension_18dp = 0x7f08005e;
	public static final int spacing_dimension_190dp = 0x7f08005f;
	/**
	 * 1dp lands between 190dp and 200dp in this list, a direct result of comparing names character
	 * by character.
	 */
	public static final int spacing_dimension_1dp = 0x7f080060;
	public static final int spacing_dimension_200dp = 0x7f080061;
	public static final int spacing_dimension_20dp = 0x7f080062;
	public static final int spacing_dimension_220dp = 0x7f080063;
	public static final int spacing_dimension_22dp = 0x7f080064;
	public static final int spacing_dimension_23dp = 0x7f080065;
	public static final int spacing_dimension_24dp = 0x7f080066;
	public static final int spacing_dimension_250dp = 0x7f080067;
	public static final int spacing_dimension_255dp = 0x7f080068;
	public static final int spacing_dimension_25dp = 0x7f080069;
	public static final int spacing_dimension_260dp = 0x7f08006a;
	public static final int spacing_dimension_265dp = 0x7f08006b;
	public static final int spacing_dimension_270dp = 0x7f08006c;
	public static final int spacing_dimension_275dp = 0x7f08006d;
	public static final int spacing_dimension_280dp = 0x7f08006e;
	public static final int spacing_dimension_285dp = 0x7f08006f;
	public static final int spacing_dimension_28dp = 0x7f080070;
	public static final int spacing_dimension_290dp = 0x7f080071;
	/**
	 * Within the spacing group, identifiers rise by one per field from 0x7f08004c through
	 * 0x7f080090, so here list order and numbers agree.
	 */
	public static final int spacing_dimension_2dp = 0x7f080072;
	public static final int spacing_dimension_300dp = 0x7f080073;
	public static final int spacing_dimension_30dp = 0x7f080074;
	public static final int spacing_dimension_32dp = 0x7f080075;
	public static final int spacing_dimension_35dp = 0x7f080076;
	public static final int spacing_dimension_36dp = 0x7f080077;
	public static final int spacing_dimension_38dp = 0x7f080078;
	public static final int spacing_dimension_3dp = 0x7f080079;
	public static final int spacing_dimension_40dp = 0x7f08007a;
	public static final int spacing_dimension_45dp = 0x7f08007b;
	public static final int spacing_dimension_48dp = 0x7f08007c;
	public static final int spacing_dimension_4dp = 0x7f08007d;
	public static final int spacing_dimension_50dp = 0x7f08007e;
	public static final int spacing_dimension_55dp = 0x7f08007f;
	public static final int spacing_dimension_5dp = 0x7f080080;
	public static final int spacing_dimension_60dp = 0x7f080081;
	public static final int spacing_dimension_65dp = 0x7f080082;
	public static final int spacing_dimension_6dp = 0x7f080083;
	public static final int spacing_dimension_70dp = 0x7f080084;
	public static final int spacing_dimension_75dp = 0x7f080085;
	public static final int spacing_dimension_7_5dp = 0x7f080086;
	public static final int spacing_dimension_7dp = 0x7f080087;
	public static final int spacing_dimension_80dp = 0x7f080088;
	public static final int spacing_dimension_85dp = 0x7f080089;
	public static final int spacing_dimension_8dp = 0x7f08008a;
	public static final int spacing_dimension_90dp = 0x7f08008b;
	public static final int spacing_dimension_93dp = 0x7f08008c;
	public static final int spacing_dimension_95dp = 0x7f08008d;
	/**
	 * Last of the plain spacing names, at 0x7f08008e. The two doubled-underscore entries below
	 * follow at 0x7f08008f and 0x7f080090 and sort after 9dp because '_' has a higher code than
	 * any digit.
	 */
	public static final int spacing_dimension_9dp = 0x7f08008e;
	// -20dp
	public static final int spacing_dimension__20dp = 0x7f08008f;
	//-8dp
	public static final int spacing_dimension__8dp = 0x7f080090;

	/**
	 * 字号
	 */
	public static final int text_size_10sp = 0x7f080091;
	/**
	 * The text sizes carry the same counting run on, from 0x7f080091 to 0x7f0800a2, again in
	 * character order of their names.
	 */
	public static final int text_size_11sp = 0x7f080092;
	public static final int text_size_12sp = 0x7f080093;
	public static final int text_size_14sp = 0x7f080094;
	public static final int text_size_15sp = 0x7f080095;
	public static final int text_size_16sp = 0x7f080096;
	public static final int text_size_18sp = 0x7f080097;
	public static final int text_size_20sp = 0x7f080098;
	public static final int text_size_21sp = 0x7f080099;
	public static final int text_size_22sp = 0x7f08009a;
	public static final int text_size_25sp = 0x7f08009b;
	public static final int text_size_30sp = 0x7f08009c;
	public static final int text_size_35sp = 0x7f08009d;
	public static final int text_size_40sp = 0x7f08009e;
	public static final int text_size_50sp = 0x7f08009f;
	/**
	 * 6sp, 7sp and 8sp come after 50sp, at 0x7f0800a0 to 0x7f0800a2, because '6' sorts after '5'.
	 */
	public static final int text_size_6sp = 0x7f0800a0;
	public static final int text_size_7sp = 0x7f0800a1;
	public static final int text_size_8sp = 0x7f0800a2;
	
	/**
	 * Follows the text sizes at 0x7f0800a3, keeping the run of single steps unbroken.
	 */
	public static final int titlebar_height = 0x7f0800a3;
	/**
	 * The two pad-window entries close the class and hold its highest identifiers, 0x7f0800a4 and
	 * 0x7f0800a5.
	 */
	public static final int umeng_socialize_pad_window_height = 0x7f0800a4;
	public static final int umeng_socialize_pad_window_width = 0x7f0800a5;
}
