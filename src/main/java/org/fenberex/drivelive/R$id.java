/*
 * Declares the Android view-id constants for the org.fenberex.drivelive package, one public static
 * final int per id name, in the style of an R.id class. There are no methods and no mutable state:
 * code reads a field by name and passes the number wherever a view id is expected. Every literal
 * begins with 0x7f0d, and all of them fall between 0x7f0d0000 and 0x7f0d0243. An id only means
 * something against the resource table it was assigned for. Because each field is a compile-time
 * constant, callers copy the number into their own class files. Editing a value here therefore
 * only reaches code that is recompiled.
 */
package org.fenberex.drivelive;

/**
 * The class is final and declares only static fields, so instances and subclasses serve no
 * purpose. Its binary name, R$id, is the same one a nested class id inside a class R would get, so
 * a reflective lookup of org.fenberex.drivelive.R$id would resolve to this type. The fields are
 * constant expressions, so they can appear as case labels in a switch over a view id. Declaration
 * order carries no meaning; lookups go by field name only.
 */
public final class R$id {
	/**
	 * action0, cancel_action, status_bar_latest_event_content, media_actions, action_divider,
	 * line1, time, chronometer, text2, line3, info and end_padder hold the consecutive values
	 * 0x7f0d01c4 through 0x7f0d01cf. They are scattered alphabetically through the class, so
	 * searching for neighbouring values means searching by number, not by position.
	 */
	public static final int action0 = 0x7f0d01c4;
	/**
	 * The action-bar, menu, alert-panel and search names hold the lowest values in the class, from
	 * action_bar_activity_content at 0x7f0d0000 up to search_voice_btn at 0x7f0d0053. Each is
	 * still an ordinary id. Code that finds one of these views reads the value from here and not
	 * from any framework class.
	 */
	public static final int action_bar = 0x7f0d0046;
	public static final int action_bar_activity_content = 0x7f0d0000;
	public static final int action_bar_container = 0x7f0d0045;
	public static final int action_bar_root = 0x7f0d0041;
	public static final int action_bar_spinner = 0x7f0d0001;
	public static final int action_bar_subtitle = 0x7f0d002a;
	public static final int action_bar_title = 0x7f0d0029;
	public static final int action_context_bar = 0x7f0d0047;
	public static final int action_divider = 0x7f0d01c8;
	public static final int action_menu_divider = 0x7f0d0002;
	public static final int action_menu_presenter = 0x7f0d0003;
	public static final int action_mode_bar = 0x7f0d0043;
	public static final int action_mode_bar_stub = 0x7f0d0042;
	public static final int action_mode_close_button = 0x7f0d002b;
	/**
	 * activity_ad_login_user (0x7f0d00ac) and ad_login_view_user (0x7f0d00ad) are separate,
	 * adjacent ids. Passing one where the other is meant still compiles but addresses a different
	 * view.
	 */
	public static final int activity_ad_login_user = 0x7f0d00ac;
	public static final int activity_ad_regis = 0x7f0d006d;
	public static final int activity_chooser_view_content = 0x7f0d002c;
	public static final int ad_image = 0x7f0d01f6;
	public static final int ad_login_view_user = 0x7f0d00ad;
	/**
	 * The _user and _regis fields form matching sets with a fixed gap. ad_rl_user, adv_pager_user,
	 * exit_adv_user and viewGroup_user take 0x7f0d005d to 0x7f0d0060. ad_rl_regis,
	 * adv_pager_regis, exit_adv_regis and viewGroup_regis take 0x7f0d006f to 0x7f0d0072. For
	 * example, 0x5d + 0x12 = 0x6f. Nothing in the class enforces that gap, so code should name
	 * each field rather than add 0x12.
	 */
	public static final int ad_rl_regis = 0x7f0d006f;
	public static final int ad_rl_user = 0x7f0d005d;
	public static final int ad_view_regis = 0x7f0d006e;
	public static final int adv_pager_regis = 0x7f0d0070;
	public static final int adv_pager_user = 0x7f0d005e;
	public static final int alertTitle = 0x7f0d0036;
	/**
	 * always, collapseActionView, ifRoom, never and withText hold 0x7f0d001c to 0x7f0d0020. These
	 * are ids, not the small flag values of the same words used for menu item display. Passing
	 * always where a show-as-action flag is expected passes 0x7f0d001c.
	 */
	public static final int always = 0x7f0d001c;
	/**
	 * The announcer, nearby and traffic fields form a three-by-three set of name and number ids.
	 * Only some pairs are adjacent. announcer_nearby_name + 1 is announcer_nearby_number
	 * (0x7f0d01db, 0x7f0d01dc). But traffic_announcer_name + 1 gives 0x7f0d01de, which is
	 * announcer_announcer_name, while traffic_announcer_number sits at 0x7f0d01eb. Pair each name
	 * with its number by field name.
	 */
	public static final int announcer_announcer_name = 0x7f0d01de;
	public static final int announcer_announcer_number = 0x7f0d01df;
	public static final int announcer_nearby_name = 0x7f0d01db;
	public static final int announcer_nearby_number = 0x7f0d01dc;
	public static final int announcer_traffic_name = 0x7f0d01e1;
	public static final int announcer_traffic_number = 0x7f0d01e2;
	public static final int arrow_left_layout = 0x7f0d010b;
	public static final int arrow_right_layout = 0x7f0d010f;
	/**
	 * beginning, end and middle (0x7f0d0019, 0x7f0d001b, 0x7f0d001a), like bottom, left, right,
	 * top, horizontal and vertical (0x7f0d0013 to 0x7f0d0018), are id constants. They cannot stand
	 * in for gravity, orientation or divider options that share these words.
	 */
	public static final int beginning = 0x7f0d0019;
	public static final int blueBallImageView = 0x7f0d01b2;
	public static final int bottom = 0x7f0d0013;
	public static final int btn_login_success = 0x7f0d00da;
	public static final int buttonPanel = 0x7f0d003c;
	public static final int button_login = 0x7f0d005c;
	public static final int by_trace_frame = 0x7f0d00e3;
	public static final int cancel_action = 0x7f0d01c5;
	/**
	 * cancle (0x7f0d0056), confirm (0x7f0d0057) and webview (0x7f0d0058) are consecutive values.
	 * cancle is used as it stands; referring to any other spelling would not compile against this
	 * class.
	 */
	public static final int cancle = 0x7f0d0056;
	public static final int car_linearLayout = 0x7f0d01b0;
	public static final int car_space = 0x7f0d01b1;
	public static final int channel_name_wheel = 0x7f0d00df;
	public static final int channel_right_module_container = 0x7f0d00e0;
	public static final int checkbox = 0x7f0d003e;
	public static final int chronometer = 0x7f0d01cb;
	public static final int city_name = 0x7f0d0061;
	public static final int collapseActionView = 0x7f0d001d;
	/**
	 * The com_title_ ids run from com_title_layout at 0x7f0d00af to com_title_setting_text at
	 * 0x7f0d00b8. com_title_setting_unicode_text (0x7f0d00b7) sits between com_title_setting and
	 * com_title_setting_text. list_item_horizontal_line, com_horizontal_line and dialog_devide
	 * follow at 0x7f0d00b9 to 0x7f0d00bb.
	 */
	public static final int com_horizontal_line = 0x7f0d00ba;
	public static final int com_title_back = 0x7f0d00b1;
	public static final int com_title_back_text = 0x7f0d00b2;
	public static final int com_title_content = 0x7f0d00b3;
	public static final int com_title_layout = 0x7f0d00af;
	public static final int com_title_setting = 0x7f0d00b6;
	public static final int com_title_setting_text = 0x7f0d00b8;
	public static final int com_title_setting_unicode_text = 0x7f0d00b7;
	public static final int com_title_text = 0x7f0d00b4;
	public static final int com_title_time = 0x7f0d00b5;
	public static final int com_title_title = 0x7f0d00b0;
	public static final int combine_image = 0x7f0d00bc;
	public static final int combine_text = 0x7f0d00bd;
	public static final int confirm = 0x7f0d0057;
	public static final int contentPanel = 0x7f0d0037;
	public static final int count = 0x7f0d0117;
	public static final int crossNeedTime = 0x7f0d01b4;
	public static final int current_thisroadName = 0x7f0d01ad;
	public static final int custom = 0x7f0d003b;
	public static final int customPanel = 0x7f0d003a;
	public static final int decor_content_parent = 0x7f0d0044;
	public static final int default_activity_button = 0x7f0d002f;
	/**
	 * dialog and dropdown (0x7f0d0021, 0x7f0d0022) are ids, not spinner-mode values. The dialog_
	 * fields below are a separate run: title 0x7f0d00d0, message_cache 0x7f0d00d1,
	 * message_textview 0x7f0d00d2, negative_button 0x7f0d00d3, positive_button 0x7f0d00d4.
	 */
	public static final int dialog = 0x7f0d0021;
	public static final int dialog_devide = 0x7f0d00bb;
	public static final int dialog_message_cache = 0x7f0d00d1;
	public static final int dialog_message_textview = 0x7f0d00d2;
	public static final int dialog_negative_button = 0x7f0d00d3;
	public static final int dialog_positive_button = 0x7f0d00d4;
	public static final int dialog_title_textview = 0x7f0d00d0;
	public static final int disableHome = 0x7f0d000c;
	public static final int dropdown = 0x7f0d0022;
	public static final int dsads = 0x7f0d0145;
	public static final int edit_query = 0x7f0d0048;
	public static final int end = 0x7f0d001a;
	/**
	 * endImageView, endRoad*, startImageView, startRoadText, maxSpeed*, noSpeed*, crossNeedTime
	 * and the other image and layout names around them occupy 0x7f0d01ac to 0x7f0d01c3.
	 * endImageView (0x7f0d01bd) comes before startImageView (0x7f0d01be), so start-before-end
	 * ordering cannot be assumed from the numbers.
	 */
	public static final int endImageView = 0x7f0d01bd;
	public static final int endRoadRed = 0x7f0d01c1;
	public static final int endRoadRedSpeed = 0x7f0d01c2;
	public static final int endRoadText = 0x7f0d01c0;
	public static final int endRoadTime = 0x7f0d01bf;
	public static final int end_padder = 0x7f0d01cf;
	public static final int error_text = 0x7f0d00ec;
	public static final int et_nickName = 0x7f0d00d9;
	public static final int exit_adv_regis = 0x7f0d0071;
	public static final int exit_adv_user = 0x7f0d005f;
	public static final int expand_activities_button = 0x7f0d002d;
	public static final int expanded_menu = 0x7f0d003d;
	/**
	 * The fish_Frame, sc_ and user_name fields and their copies ending in 2 are two parallel sets
	 * with no constant offset. sc_image to sc_image2 is 0x7f0d008c to 0x7f0d00a3, a gap of 0x17.
	 * sc_road_name to sc_road_name2 is 0x7f0d0093 to 0x7f0d00a0, a gap of 0x0d. The second id of
	 * any pair must be read from its own field.
	 */
	public static final int fish_Frame = 0x7f0d008f;
	public static final int fish_Frame2 = 0x7f0d00a7;
	public static final int four = 0x7f0d01ab;
	/**
	 * fragment_id_receive (0x7f0d006a) follows receive_right_container (0x7f0d0069), and
	 * fragment_id_record (0x7f0d006c) follows record_right_container (0x7f0d006b). Each container
	 * and its fragment id are distinct values and can't be swapped.
	 */
	public static final int fragment_id_receive = 0x7f0d006a;
	public static final int fragment_id_record = 0x7f0d006c;
	public static final int fragment_id_roadrank_pager = 0x7f0d00f0;
	/**
	 * gird_photo_list, grid_image and grid_title take 0x7f0d01d8 to 0x7f0d01da, next to the
	 * id_dir_ fields at 0x7f0d01d4 to 0x7f0d01d7. photo_file_list, id_item_image and
	 * id_item_image2 form another run at 0x7f0d0193 to 0x7f0d0195. The names are kept exactly as
	 * spelled.
	 */
	public static final int gird_photo_list = 0x7f0d01d8;
	public static final int grid_image = 0x7f0d01d9;
	public static final int grid_title = 0x7f0d01da;
	/**
	 * guess_you_want_to_go_to0 to 2 interleave with the org_roadrank_dest, endname, percent,
	 * matching and roadinfo fields of the same index, six ids per index. Index 0 spans 0x7f0d0130
	 * to 0x7f0d0135 and index 1 starts at 0x7f0d0136, but code that loops over the index still
	 * needs its own table of fields.
	 */
	public static final int guess_you_want_to_go_to0 = 0x7f0d0131;
	public static final int guess_you_want_to_go_to1 = 0x7f0d0137;
	public static final int guess_you_want_to_go_to2 = 0x7f0d013d;
	public static final int head_layout = 0x7f0d01ef;
	/**
	 * org_roadrank_hint_layout, hint1, count, org_roadrank_countdown, org_roadrank_roadlist and
	 * org_roadrank_road0 to road4 are consecutive, from 0x7f0d0115 to 0x7f0d011e. Within that run,
	 * road0 to road4 are 0x7f0d011a to 0x7f0d011e.
	 */
	public static final int hint1 = 0x7f0d0116;
	public static final int home = 0x7f0d0004;
	public static final int homeAsUp = 0x7f0d000d;
	public static final int home_commons_search_edit = 0x7f0d00be;
	public static final int home_wopai_search_icon = 0x7f0d00c0;
	public static final int home_wopai_search_icon_wrap = 0x7f0d00bf;
	public static final int horizontal = 0x7f0d0017;
	/**
	 * iamge (0x7f0d00ae) and image (0x7f0d002e) are two different ids. Both names compile, so a
	 * lookup silently reaches whichever view the chosen field's number belongs to.
	 */
	public static final int iamge = 0x7f0d00ae;
	public static final int icon = 0x7f0d0031;
	public static final int id_dir_choose = 0x7f0d01d7;
	public static final int id_dir_item_count = 0x7f0d01d6;
	public static final int id_dir_item_image = 0x7f0d01d4;
	public static final int id_dir_item_name = 0x7f0d01d5;
	public static final int id_item_image = 0x7f0d0193;
	public static final int id_item_image2 = 0x7f0d0194;
	public static final int ifRoom = 0x7f0d001e;
	public static final int image = 0x7f0d002e;
	public static final int imageView_animal = 0x7f0d005a;
	public static final int image_line = 0x7f0d01ba;
	public static final int image_lines = 0x7f0d00a1;
	/**
	 * The share fields come in layout and image pairs with the layout first. layout_share_weibo
	 * and image_share_weibo are 0x7f0d0081 and 0x7f0d0082, followed by the wechat, pengyouquan, qq
	 * and qzone pairs up to 0x7f0d008a. layout_share_copy_link (0x7f0d008b) has no image partner,
	 * and layout_share_root lies apart at 0x7f0d0055.
	 */
	public static final int image_share_pengyouquan = 0x7f0d0086;
	public static final int image_share_qq = 0x7f0d0088;
	public static final int image_share_qzone = 0x7f0d008a;
	public static final int image_share_wechat = 0x7f0d0084;
	public static final int image_share_weibo = 0x7f0d0082;
	public static final int image_viewpager = 0x7f0d00ef;
	public static final int img_icon = 0x7f0d01a4;
	public static final int info = 0x7f0d01ce;
	public static final int item_name = 0x7f0d01a3;
	public static final int layout_reminder = 0x7f0d009b;
	public static final int layout_share_copy_link = 0x7f0d008b;
	public static final int layout_share_pengyouquan = 0x7f0d0085;
	public static final int layout_share_qq = 0x7f0d0087;
	public static final int layout_share_qzone = 0x7f0d0089;
	public static final int layout_share_root = 0x7f0d0055;
	public static final int layout_share_wechat = 0x7f0d0083;
	public static final int layout_share_weibo = 0x7f0d0081;
	public static final int layout_sicong_root = 0x7f0d00db;
	public static final int left = 0x7f0d0014;
	public static final int left_frame = 0x7f0d009a;
	public static final int left_frame2 = 0x7f0d00a6;
	public static final int left_linear = 0x7f0d0099;
	public static final int left_linear2 = 0x7f0d00a2;
	public static final int line1 = 0x7f0d01c9;
	public static final int line3 = 0x7f0d01cd;
	public static final int linear = 0x7f0d00ed;
	public static final int linear_progress = 0x7f0d0107;
	/**
	 * listMode, normal and tabMode hold 0x7f0d0009 to 0x7f0d000b. They are view ids and cannot
	 * replace an action-bar navigation-mode value.
	 */
	public static final int listMode = 0x7f0d0009;
	public static final int list_item = 0x7f0d0030;
	public static final int list_item_horizontal_line = 0x7f0d00b9;
	public static final int location_info = 0x7f0d0067;
	public static final int login_reminder = 0x7f0d0059;
	public static final int main_share = 0x7f0d0079;
	public static final int main_web_view = 0x7f0d0106;
	public static final int mainroad_jiantouImage = 0x7f0d01ae;
	public static final int maxSpeed = 0x7f0d01b8;
	public static final int maxSpeedLayout = 0x7f0d01ac;
	public static final int media_actions = 0x7f0d01c7;
	public static final int middle = 0x7f0d001b;
	public static final int mileage = 0x7f0d0112;
	/**
	 * multiply, screen, src_atop, src_in and src_over hold 0x7f0d0024 to 0x7f0d0028. They are ids,
	 * not blend-mode values, despite sharing those names.
	 */
	public static final int multiply = 0x7f0d0024;
	public static final int nearBy_name = 0x7f0d010e;
	public static final int nearby_announcer_name = 0x7f0d01e9;
	public static final int nearby_announcer_number = 0x7f0d01ea;
	public static final int nearby_frame_layout = 0x7f0d018e;
	public static final int nearby_grid_layout = 0x7f0d0191;
	public static final int nearby_gridding_layout = 0x7f0d018f;
	public static final int nearby_gridding_line = 0x7f0d0190;
	public static final int nearby_linear = 0x7f0d018d;
	public static final int nearby_menu = 0x7f0d0192;
	public static final int nearby_nearby_name = 0x7f0d01e7;
	public static final int nearby_nearby_number = 0x7f0d01e8;
	public static final int nearby_traffic_name = 0x7f0d01e5;
	public static final int nearby_traffic_number = 0x7f0d01e6;
	public static final int neeTimeLayout = 0x7f0d01b3;
	public static final int never = 0x7f0d001f;
	public static final int noSpeedLength = 0x7f0d01b6;
	public static final int noSpeedTime = 0x7f0d01b7;
	/**
	 * none, disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo are spread over
	 * 0x7f0d000c to 0x7f0d0012. As ids they are not bit flags, so combining them with | does not
	 * produce a display-option mask.
	 */
	public static final int none = 0x7f0d000e;
	public static final int normal = 0x7f0d000a;
	public static final int num = 0x7f0d01a6;
	/**
	 * one, two, three and four are consecutive, 0x7f0d01a8 to 0x7f0d01ab. For example, two is one
	 * + 1, but that only holds for these literal values.
	 */
	public static final int one = 0x7f0d01a8;
	public static final int org_dk_check_network = 0x7f0d00c3;
	public static final int org_dk_linear_road = 0x7f0d0146;
	public static final int org_dk_relative_road = 0x7f0d0148;
	public static final int org_dk_roadrank_text = 0x7f0d0147;
	public static final int org_roadrank_adv_details = 0x7f0d014f;
	public static final int org_roadrank_advertising_icon = 0x7f0d014b;
	/**
	 * The approach, approach_roadname and approach_needtime fields interleave three ids per index.
	 * approach0, roadname0 and needtime0 are 0x7f0d0127 to 0x7f0d0129, and index 1 starts at
	 * 0x7f0d012a, ending with needtime2 at 0x7f0d012f.
	 */
	public static final int org_roadrank_approach0 = 0x7f0d0127;
	public static final int org_roadrank_approach1 = 0x7f0d012a;
	public static final int org_roadrank_approach2 = 0x7f0d012d;
	public static final int org_roadrank_approach_needtime0 = 0x7f0d0129;
	public static final int org_roadrank_approach_needtime1 = 0x7f0d012c;
	public static final int org_roadrank_approach_needtime2 = 0x7f0d012f;
	public static final int org_roadrank_approach_roadname0 = 0x7f0d0128;
	public static final int org_roadrank_approach_roadname1 = 0x7f0d012b;
	public static final int org_roadrank_approach_roadname2 = 0x7f0d012e;
	public static final int org_roadrank_beaten_path_container = 0x7f0d00dd;
	public static final int org_roadrank_container = 0x7f0d0143;
	public static final int org_roadrank_countdown = 0x7f0d0118;
	/**
	 * org_roadrank_logo, org_roadrank_fenberex_num, voice_frame, voiceTube, vTextMainTest,
	 * org_roadrank_username, main_share, traveller, traveller3, traveller2 and
	 * org_roadrank_traveller_hint run from 0x7f0d0073 to 0x7f0d007d. traveller3 (0x7f0d007b) is
	 * below traveller2 (0x7f0d007c), and traveller1 sits at 0x7f0d0065, so suffix digits don't
	 * follow value order.
	 */
	public static final int org_roadrank_fenberex_num = 0x7f0d0074;
	public static final int org_roadrank_dest0 = 0x7f0d0130;
	public static final int org_roadrank_dest1 = 0x7f0d0136;
	public static final int org_roadrank_dest2 = 0x7f0d013c;
	public static final int org_roadrank_distance = 0x7f0d014c;
	public static final int org_roadrank_endname0 = 0x7f0d0132;
	public static final int org_roadrank_endname1 = 0x7f0d0138;
	public static final int org_roadrank_endname2 = 0x7f0d013e;
	/**
	 * The org_roadrank_entirety_ fields run from info at 0x7f0d0120 through traffic_light at
	 * 0x7f0d0125. org_roadrank_path_switch at 0x7f0d0126 directly follows them.
	 */
	public static final int org_roadrank_entirety_everyday_time = 0x7f0d0123;
	public static final int org_roadrank_entirety_info = 0x7f0d0120;
	public static final int org_roadrank_entirety_scheduled_time = 0x7f0d0122;
	public static final int org_roadrank_entirety_total_length = 0x7f0d0121;
	public static final int org_roadrank_entirety_traffic_light = 0x7f0d0125;
	public static final int org_roadrank_entirety_unblocked_index = 0x7f0d0124;
	public static final int org_roadrank_fuelmeter = 0x7f0d0144;
	public static final int org_roadrank_head = 0x7f0d0063;
	public static final int org_roadrank_hint = 0x7f0d014e;
	public static final int org_roadrank_hint_layout = 0x7f0d0115;
	public static final int org_roadrank_logo = 0x7f0d0073;
	public static final int org_roadrank_matched_degree = 0x7f0d01f4;
	public static final int org_roadrank_matching0 = 0x7f0d0134;
	public static final int org_roadrank_matching1 = 0x7f0d013a;
	public static final int org_roadrank_matching2 = 0x7f0d0140;
	public static final int org_roadrank_pager = 0x7f0d00f1;
	public static final int org_roadrank_path_layout = 0x7f0d0111;
	public static final int org_roadrank_path_switch = 0x7f0d0126;
	public static final int org_roadrank_percent0 = 0x7f0d0133;
	public static final int org_roadrank_percent1 = 0x7f0d0139;
	public static final int org_roadrank_percent2 = 0x7f0d013f;
	public static final int org_roadrank_progressBar = 0x7f0d00ee;
	public static final int org_roadrank_rate_limiting = 0x7f0d014a;
	public static final int org_roadrank_rate_relat = 0x7f0d0149;
	public static final int org_roadrank_road0 = 0x7f0d011a;
	public static final int org_roadrank_road1 = 0x7f0d011b;
	public static final int org_roadrank_road2 = 0x7f0d011c;
	public static final int org_roadrank_road3 = 0x7f0d011d;
	public static final int org_roadrank_road4 = 0x7f0d011e;
	public static final int org_roadrank_roadinfo0 = 0x7f0d0135;
	public static final int org_roadrank_roadinfo1 = 0x7f0d013b;
	public static final int org_roadrank_roadinfo2 = 0x7f0d0141;
	public static final int org_roadrank_roadlist = 0x7f0d0119;
	public static final int org_roadrank_traffic = 0x7f0d014d;
	/**
	 * The org_roadrank traffict sets use six consecutive ids per index: traffict, trafficType, rl,
	 * unit, ms and pt. Set 1 spans 0x7f0d00f2 to 0x7f0d00f7, set 2 starts at 0x7f0d00f8, and set 3
	 * ends at 0x7f0d0103.
	 */
	public static final int org_roadrank_trafficType1 = 0x7f0d00f3;
	public static final int org_roadrank_trafficType2 = 0x7f0d00f9;
	public static final int org_roadrank_trafficType3 = 0x7f0d00ff;
	public static final int org_roadrank_traffict1 = 0x7f0d00f2;
	public static final int org_roadrank_traffict2 = 0x7f0d00f8;
	public static final int org_roadrank_traffict3 = 0x7f0d00fe;
	public static final int org_roadrank_traffict_ms1 = 0x7f0d00f6;
	public static final int org_roadrank_traffict_ms2 = 0x7f0d00fc;
	public static final int org_roadrank_traffict_ms3 = 0x7f0d0102;
	public static final int org_roadrank_traffict_pt1 = 0x7f0d00f7;
	public static final int org_roadrank_traffict_pt2 = 0x7f0d00fd;
	public static final int org_roadrank_traffict_pt3 = 0x7f0d0103;
	public static final int org_roadrank_traffict_rl1 = 0x7f0d00f4;
	public static final int org_roadrank_traffict_rl2 = 0x7f0d00fa;
	public static final int org_roadrank_traffict_rl3 = 0x7f0d0100;
	public static final int org_roadrank_traffict_unit1 = 0x7f0d00f5;
	public static final int org_roadrank_traffict_unit2 = 0x7f0d00fb;
	public static final int org_roadrank_traffict_unit3 = 0x7f0d0101;
	public static final int org_roadrank_traveller_hint = 0x7f0d007d;
	public static final int org_roadrank_username = 0x7f0d0078;
	public static final int org_roadrank_what_goto = 0x7f0d011f;
	public static final int org_roadrank_what_goto_info = 0x7f0d01f5;
	public static final int org_roadrank_what_goto_roadname = 0x7f0d01f3;
	/**
	 * org_settings_webview (0x7f0d016d) and org_settings_change_head (0x7f0d017e) bracket the
	 * setting_ run. org_settings_left_container and org_settings_right_container sit much lower,
	 * at 0x7f0d007f and 0x7f0d0080.
	 */
	public static final int org_settings_change_head = 0x7f0d017e;
	public static final int org_settings_left_container = 0x7f0d007f;
	public static final int org_settings_right_container = 0x7f0d0080;
	public static final int org_settings_webview = 0x7f0d016d;
	public static final int pager_layout = 0x7f0d0104;
	public static final int parentPanel = 0x7f0d0033;
	public static final int photo_file_list = 0x7f0d0195;
	public static final int pop_dk_line = 0x7f0d00dc;
	public static final int predict_time = 0x7f0d0114;
	public static final int pro_txt_city = 0x7f0d00cb;
	public static final int progress_bar_parent = 0x7f0d0222;
	public static final int progress_circular = 0x7f0d0005;
	public static final int progress_horizontal = 0x7f0d0006;
	public static final int progress_image = 0x7f0d009c;
	/**
	 * The prt_ fields split into two runs. The selector ones, wheel views and their send, sure and
	 * cancel texts, lie between 0x7f0d00c4 and 0x7f0d00d6. The profile form ones, from
	 * prt_textView_renewal_headPhoto_setting to prt_edittext_save_setting, take 0x7f0d017f to
	 * 0x7f0d0189. A view's kind is part of each name, so changing a view's type means choosing the
	 * matching field.
	 */
	public static final int prt_CircleImageView_head_setting = 0x7f0d0180;
	public static final int prt_datePicker_date_selector_setting = 0x7f0d00cf;
	public static final int prt_edittext_mood_setting = 0x7f0d0182;
	public static final int prt_edittext_myCarsr_setting = 0x7f0d0187;
	public static final int prt_edittext_nickName_setting = 0x7f0d0181;
	public static final int prt_edittext_plate_numbers_setting = 0x7f0d0188;
	public static final int prt_edittext_save_setting = 0x7f0d0189;
	public static final int prt_imageView_city_setting = 0x7f0d0186;
	public static final int prt_textView_birthday_setting = 0x7f0d0184;
	public static final int prt_textView_car_selector_send_setting = 0x7f0d00c4;
	public static final int prt_textView_city_selector_send_setting = 0x7f0d00c7;
	public static final int prt_textView_city_setting = 0x7f0d0185;
	public static final int prt_textView_city_setting_cancel = 0x7f0d00cc;
	public static final int prt_textView_city_setting_sure = 0x7f0d00cd;
	public static final int prt_textView_date_selector_send_setting = 0x7f0d00ce;
	public static final int prt_textView_renewal_headPhoto_setting = 0x7f0d017f;
	public static final int prt_textView_sex_selector_send_setting = 0x7f0d00d5;
	public static final int prt_textView_sex_setting = 0x7f0d0183;
	public static final int prt_wheelView_area_selector_setting = 0x7f0d00ca;
	public static final int prt_wheelView_car_selector_setting = 0x7f0d00c5;
	public static final int prt_wheelView_children_selector_setting = 0x7f0d00c6;
	public static final int prt_wheelView_city_selector_setting = 0x7f0d00c9;
	public static final int prt_wheelView_province_selector_setting = 0x7f0d00c8;
	public static final int prt_wheelView_sex_selector_setting = 0x7f0d00d6;
	public static final int quxiao_btn = 0x7f0d01f0;
	public static final int radio = 0x7f0d0040;
	public static final int re = 0x7f0d01bb;
	public static final int receive_right_container = 0x7f0d0069;
	public static final int record_layout = 0x7f0d010c;
	public static final int record_progress = 0x7f0d0110;
	public static final int record_right_container = 0x7f0d006b;
	public static final int reminder_word = 0x7f0d009d;
	public static final int reminder_word_send = 0x7f0d009e;
	public static final int right = 0x7f0d0015;
	public static final int right_module_container = 0x7f0d007e;
	public static final int road_main_image = 0x7f0d01bc;
	public static final int road_name = 0x7f0d0066;
	public static final int roadrank_container = 0x7f0d0142;
	public static final int rotate_round = 0x7f0d010d;
	public static final int sc_back = 0x7f0d0096;
	public static final int sc_by_trace_image = 0x7f0d00e5;
	public static final int sc_by_trace_name = 0x7f0d00e7;
	public static final int sc_by_trace_number = 0x7f0d00e6;
	public static final int sc_by_trace_photo = 0x7f0d00e4;
	/**
	 * Each sc_ field has its own number, and several fields outside the sc_ prefix fall between
	 * them. For example, sc_back is 0x7f0d0096, sicongFrame 0x7f0d0098 and sc_by_trace_frame's
	 * neighbours start at 0x7f0d00e1.
	 */
	public static final int sc_city_name = 0x7f0d008d;
	public static final int sc_city_name2 = 0x7f0d00a4;
	public static final int sc_head_image = 0x7f0d0091;
	public static final int sc_head_image2 = 0x7f0d00a9;
	public static final int sc_image = 0x7f0d008c;
	public static final int sc_image2 = 0x7f0d00a3;
	public static final int sc_location_info = 0x7f0d0094;
	public static final int sc_my_name = 0x7f0d00e2;
	public static final int sc_my_photo = 0x7f0d00e1;
	public static final int sc_person_set = 0x7f0d0090;
	public static final int sc_person_set2 = 0x7f0d00a8;
	public static final int sc_right_module_container = 0x7f0d0097;
	public static final int sc_road_name = 0x7f0d0093;
	public static final int sc_road_name2 = 0x7f0d00a0;
	public static final int sc_roadrank_fenberex_num = 0x7f0d008e;
	public static final int sc_roadrank_fenberex_num2 = 0x7f0d00a5;
	public static final int sc_shared = 0x7f0d0092;
	public static final int sc_shared2 = 0x7f0d00ab;
	public static final int sc_textClock = 0x7f0d0095;
	public static final int sc_trace_image = 0x7f0d00e8;
	public static final int sc_trace_name = 0x7f0d00eb;
	public static final int sc_trace_number = 0x7f0d00ea;
	public static final int sc_trace_photo = 0x7f0d00e9;
	public static final int screen = 0x7f0d0025;
	public static final int scrollView = 0x7f0d0038;
	public static final int scrollView_linearLayout = 0x7f0d01af;
	/**
	 * The search_ fields run from search_bar at 0x7f0d0049 to search_voice_btn at 0x7f0d0053, with
	 * edit_query just before them at 0x7f0d0048 and select_dialog_listview right after at
	 * 0x7f0d0054.
	 */
	public static final int search_badge = 0x7f0d004a;
	public static final int search_bar = 0x7f0d0049;
	public static final int search_button = 0x7f0d004b;
	public static final int search_close_btn = 0x7f0d0050;
	public static final int search_edit_frame = 0x7f0d004c;
	public static final int search_go_btn = 0x7f0d0052;
	public static final int search_mag_icon = 0x7f0d004d;
	public static final int search_plate = 0x7f0d004e;
	public static final int search_src_text = 0x7f0d004f;
	public static final int search_voice_btn = 0x7f0d0053;
	public static final int select_dialog_listview = 0x7f0d0054;
	public static final int selected_photo_header_layout = 0x7f0d01ee;
	public static final int selected_photo_icon = 0x7f0d01f2;
	public static final int selected_photo_name_text = 0x7f0d01f1;
	/**
	 * The setting_ fields occupy 0x7f0d016e to 0x7f0d017d, each item followed by its _arrows id
	 * where one exists. For example, setting_about_us is 0x7f0d0174 and setting_about_us_arrows
	 * 0x7f0d0175. setting_account_safe_arrows (0x7f0d0173) follows setting_passwd (0x7f0d0172),
	 * because no field named setting_account_safe is declared.
	 */
	public static final int setting_about_us = 0x7f0d0174;
	public static final int setting_about_us_arrows = 0x7f0d0175;
	public static final int setting_about_us_private_item = 0x7f0d017c;
	public static final int setting_about_us_private_item_arrows = 0x7f0d017d;
	public static final int setting_about_us_service_item = 0x7f0d017a;
	public static final int setting_about_us_service_item_arrows = 0x7f0d017b;
	public static final int setting_account_safe_arrows = 0x7f0d0173;
	public static final int setting_cache_admin = 0x7f0d0176;
	public static final int setting_cache_admin_arrows = 0x7f0d0177;
	public static final int setting_imageView_animal = 0x7f0d016f;
	public static final int setting_passwd = 0x7f0d0172;
	public static final int setting_password_webview = 0x7f0d016e;
	public static final int setting_return_safe = 0x7f0d0178;
	public static final int setting_userinfo = 0x7f0d0170;
	public static final int setting_userinfo_arrows = 0x7f0d0171;
	public static final int setting_version_name_textview = 0x7f0d0179;
	public static final int shared = 0x7f0d0064;
	public static final int shortcut = 0x7f0d003f;
	public static final int showCustom = 0x7f0d000f;
	public static final int showHome = 0x7f0d0010;
	public static final int showTitle = 0x7f0d0011;
	public static final int show_word = 0x7f0d005b;
	/**
	 * The sicong fields are far apart. sicongFrame is 0x7f0d0098, layout_sicong_root 0x7f0d00db,
	 * and sicong_channelname, sicong_channel_contextone and sicong_channel_context run from
	 * 0x7f0d018a to 0x7f0d018c.
	 */
	public static final int sicongFrame = 0x7f0d0098;
	public static final int sicong_channel_context = 0x7f0d018c;
	public static final int sicong_channel_contextone = 0x7f0d018b;
	public static final int sicong_channelname = 0x7f0d018a;
	public static final int speedListLayout = 0x7f0d01b5;
	public static final int split_action_bar = 0x7f0d0007;
	public static final int src_atop = 0x7f0d0026;
	public static final int src_in = 0x7f0d0027;
	public static final int src_over = 0x7f0d0028;
	public static final int startImageView = 0x7f0d01be;
	public static final int startRoadText = 0x7f0d01c3;
	public static final int status_bar_latest_event_content = 0x7f0d01c6;
	public static final int submit_area = 0x7f0d0051;
	public static final int tabMode = 0x7f0d000b;
	public static final int text = 0x7f0d01a7;
	public static final int text2 = 0x7f0d01cc;
	public static final int textClock = 0x7f0d0068;
	public static final int textSpacerNoButtons = 0x7f0d0039;
	public static final int three = 0x7f0d01aa;
	public static final int time = 0x7f0d01ca;
	public static final int tit_nickName = 0x7f0d00d7;
	public static final int title = 0x7f0d0032;
	public static final int title_template = 0x7f0d0035;
	public static final int top = 0x7f0d0016;
	public static final int topPanel = 0x7f0d0034;
	public static final int top_layout = 0x7f0d010a;
	public static final int total_mileage = 0x7f0d0113;
	public static final int traffic_announcer_name = 0x7f0d01dd;
	public static final int traffic_announcer_number = 0x7f0d01eb;
	public static final int traffic_nearby_name = 0x7f0d01e3;
	public static final int traffic_nearby_number = 0x7f0d01ed;
	public static final int traffic_traffic_name = 0x7f0d01e0;
	public static final int traffic_traffic_number = 0x7f0d01ec;
	public static final int traveller = 0x7f0d007a;
	public static final int traveller1 = 0x7f0d0065;
	public static final int traveller2 = 0x7f0d007c;
	public static final int traveller3 = 0x7f0d007b;
	public static final int tv_name = 0x7f0d01a5;
	public static final int two = 0x7f0d01a9;
	public static final int txt_tip_nickName = 0x7f0d00d8;
	/**
	 * The umeng_common_ fields take 0x7f0d0205 to 0x7f0d020c. Like every other field, they are
	 * plain constants, so code referring to these names depends only on the numbers written here.
	 */
	public static final int umeng_common_icon_view = 0x7f0d0205;
	public static final int umeng_common_notification = 0x7f0d0209;
	public static final int umeng_common_notification_controller = 0x7f0d0206;
	public static final int umeng_common_progress_bar = 0x7f0d020c;
	public static final int umeng_common_progress_text = 0x7f0d020b;
	public static final int umeng_common_rich_notification_cancel = 0x7f0d0208;
	public static final int umeng_common_rich_notification_continue = 0x7f0d0207;
	public static final int umeng_common_title = 0x7f0d020a;
	/**
	 * The umeng_socialize_ fields are spread between 0x7f0d01f7 and 0x7f0d023b, with
	 * umeng_xp_ScrollView, webView and progress_bar_parent placed among them. Matching by the
	 * umeng_socialize_ prefix alone does not yield a contiguous number range.
	 */
	public static final int umeng_socialize_alert_body = 0x7f0d020e;
	public static final int umeng_socialize_alert_button = 0x7f0d0210;
	public static final int umeng_socialize_alert_footer = 0x7f0d020f;
	public static final int umeng_socialize_avatar_imv = 0x7f0d01fc;
	public static final int umeng_socialize_bind_cancel = 0x7f0d0217;
	public static final int umeng_socialize_bind_douban = 0x7f0d0215;
	public static final int umeng_socialize_bind_no_tip = 0x7f0d0216;
	public static final int umeng_socialize_bind_qzone = 0x7f0d0211;
	public static final int umeng_socialize_bind_renren = 0x7f0d0214;
	public static final int umeng_socialize_bind_sina = 0x7f0d0213;
	public static final int umeng_socialize_bind_tel = 0x7f0d0212;
	public static final int umeng_socialize_first_area = 0x7f0d021a;
	public static final int umeng_socialize_first_area_title = 0x7f0d0219;
	public static final int umeng_socialize_follow = 0x7f0d021f;
	public static final int umeng_socialize_follow_check = 0x7f0d0220;
	public static final int umeng_socialize_follow_layout = 0x7f0d0226;
	public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0d021d;
	public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0d01fe;
	public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0d0200;
	public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0d01ff;
	public static final int umeng_socialize_list_fds = 0x7f0d01f9;
	public static final int umeng_socialize_list_fds_root = 0x7f0d01fb;
	public static final int umeng_socialize_list_progress = 0x7f0d01fa;
	public static final int umeng_socialize_list_recently_fds_root = 0x7f0d01f8;
	public static final int umeng_socialize_location_ic = 0x7f0d0228;
	public static final int umeng_socialize_location_progressbar = 0x7f0d0229;
	public static final int umeng_socialize_platforms_lv = 0x7f0d0203;
	public static final int umeng_socialize_platforms_lv_second = 0x7f0d0204;
	public static final int umeng_socialize_second_area = 0x7f0d021c;
	public static final int umeng_socialize_second_area_title = 0x7f0d021b;
	public static final int umeng_socialize_share_at = 0x7f0d022a;
	public static final int umeng_socialize_share_bottom_area = 0x7f0d0225;
	public static final int umeng_socialize_share_edittext = 0x7f0d022f;
	public static final int umeng_socialize_share_image = 0x7f0d022b;
	public static final int umeng_socialize_share_info = 0x7f0d0202;
	public static final int umeng_socialize_share_location = 0x7f0d0227;
	public static final int umeng_socialize_share_previewImg = 0x7f0d022c;
	public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0d022e;
	public static final int umeng_socialize_share_previewImg_remove = 0x7f0d022d;
	public static final int umeng_socialize_share_root = 0x7f0d0223;
	public static final int umeng_socialize_share_titlebar = 0x7f0d0224;
	public static final int umeng_socialize_share_word_num = 0x7f0d0230;
	public static final int umeng_socialize_shareboard_image = 0x7f0d0231;
	public static final int umeng_socialize_shareboard_pltform_name = 0x7f0d0232;
	public static final int umeng_socialize_spinner_img = 0x7f0d0233;
	public static final int umeng_socialize_spinner_txt = 0x7f0d0234;
	public static final int umeng_socialize_switcher = 0x7f0d01f7;
	public static final int umeng_socialize_text_view = 0x7f0d01fd;
	public static final int umeng_socialize_tipinfo = 0x7f0d020d;
	public static final int umeng_socialize_title = 0x7f0d0201;
	public static final int umeng_socialize_title_bar_leftBt = 0x7f0d0235;
	public static final int umeng_socialize_title_bar_middleTv = 0x7f0d0236;
	public static final int umeng_socialize_title_bar_middle_tab = 0x7f0d0237;
	public static final int umeng_socialize_title_bar_rightBt = 0x7f0d023a;
	public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0d023b;
	public static final int umeng_socialize_title_middle_left = 0x7f0d0238;
	public static final int umeng_socialize_title_middle_right = 0x7f0d0239;
	public static final int umeng_socialize_titlebar = 0x7f0d021e;
	/**
	 * The umeng_update_ fields are the highest in the class. They run from frame at 0x7f0d023c
	 * through wifi_indicator, close, content, check, ok and cancel to umeng_update_id_ignore at
	 * 0x7f0d0243, the largest value declared.
	 */
	public static final int umeng_update_content = 0x7f0d023f;
	public static final int umeng_update_frame = 0x7f0d023c;
	public static final int umeng_update_id_cancel = 0x7f0d0242;
	public static final int umeng_update_id_check = 0x7f0d0240;
	public static final int umeng_update_id_close = 0x7f0d023e;
	public static final int umeng_update_id_ignore = 0x7f0d0243;
	public static final int umeng_update_id_ok = 0x7f0d0241;
	public static final int umeng_update_wifi_indicator = 0x7f0d023d;
	public static final int umeng_xp_ScrollView = 0x7f0d0218;
	public static final int up = 0x7f0d0008;
	public static final int useLogo = 0x7f0d0012;
	public static final int user_name = 0x7f0d009f;
	public static final int user_name2 = 0x7f0d00aa;
	/**
	 * The road-reality ids fall into three runs: 0x7f0d0150 to 0x7f0d0161 for the pager and
	 * preview views, 0x7f0d0196 to 0x7f0d01a2 for the text fields and advertise views, and
	 * 0x7f0d01d0 to 0x7f0d01d3. vTextRoadRealityRoadName (0x7f0d0199) and
	 * vCustomRoadRealityRoadName (0x7f0d01d3) are different ids.
	 */
	public static final int vBlankRoadRealityReversedOrder = 0x7f0d0159;
	public static final int vCustomRoadRealityRoadName = 0x7f0d01d3;
	public static final int vDkAngleAdView = 0x7f0d01a1;
	public static final int vImagePagerLeft = 0x7f0d0152;
	public static final int vImagePagerRight = 0x7f0d0154;
	public static final int vImageRoadReality = 0x7f0d01d0;
	public static final int vImageRoadRealityAdvertise = 0x7f0d01a2;
	public static final int vImageRoadRealityPreview = 0x7f0d015b;
	/**
	 * The digest fields do not form three equal sets. Unit ids exist only for One (0x7f0d0165) and
	 * Three (0x7f0d016c). Set Two uses vTextDigestTrafficIndex (0x7f0d0168) where set One has
	 * vTextDigestLength (0x7f0d0164), and set Three adds vTextDigestTrafficLight (0x7f0d016b).
	 */
	public static final int vLayoutDigestLengthOne = 0x7f0d0162;
	public static final int vLayoutDigestLengthThree = 0x7f0d0169;
	public static final int vLayoutDigestLengthTwo = 0x7f0d0166;
	public static final int vLayoutRoadReality = 0x7f0d0155;
	public static final int vLayoutRoadRealityOrderText = 0x7f0d0156;
	public static final int vLayoutRoadRealityPager = 0x7f0d0151;
	public static final int vLayoutRoadRealityPreview = 0x7f0d015d;
	public static final int vLayoutRoadRealityPreviewTouch = 0x7f0d015c;
	public static final int vLayoutRoadRealityRoot = 0x7f0d0150;
	public static final int vPagerRoadRealityImage = 0x7f0d0153;
	public static final int vPagerRoadRealityPath = 0x7f0d015a;
	public static final int vRoadRealityClickableOne = 0x7f0d01d2;
	public static final int vRoadRealityEyeView = 0x7f0d01d1;
	public static final int vRoadRealityPreview = 0x7f0d015f;
	public static final int vTextDialogCancel = 0x7f0d00c2;
	public static final int vTextDialogMessage = 0x7f0d00c1;
	public static final int vTextDigestLength = 0x7f0d0164;
	public static final int vTextDigestTrafficIndex = 0x7f0d0168;
	public static final int vTextDigestTrafficLight = 0x7f0d016b;
	public static final int vTextDigestTypeOne = 0x7f0d0163;
	public static final int vTextDigestTypeThree = 0x7f0d016a;
	public static final int vTextDigestTypeTwo = 0x7f0d0167;
	public static final int vTextDigestUnitOne = 0x7f0d0165;
	public static final int vTextDigestUnitThree = 0x7f0d016c;
	public static final int vTextMainTest = 0x7f0d0077;
	public static final int vTextRoadRealityAdvertise = 0x7f0d019f;
	public static final int vTextRoadRealityAltitude = 0x7f0d019e;
	public static final int vTextRoadRealityDirection = 0x7f0d019a;
	public static final int vTextRoadRealityExpectTime = 0x7f0d0197;
	public static final int vTextRoadRealityPagePosition = 0x7f0d01a0;
	public static final int vTextRoadRealityPreviewFrom = 0x7f0d0160;
	public static final int vTextRoadRealityPreviewTo = 0x7f0d0161;
	public static final int vTextRoadRealityPreviewTouch = 0x7f0d015e;
	public static final int vTextRoadRealityReversedOrder = 0x7f0d0158;
	public static final int vTextRoadRealityRoadName = 0x7f0d0199;
	public static final int vTextRoadRealityRoadTrafficLength = 0x7f0d0196;
	public static final int vTextRoadRealitySortOrder = 0x7f0d0157;
	public static final int vTextRoadRealitySpeed = 0x7f0d019b;
	public static final int vTextRoadRealityTemperature = 0x7f0d019c;
	public static final int vTextRoadRealityTimestamp = 0x7f0d0198;
	public static final int vTextRoadRealityWeather = 0x7f0d019d;
	public static final int vertical = 0x7f0d0018;
	public static final int viewGroup_regis = 0x7f0d0072;
	public static final int viewGroup_user = 0x7f0d0060;
	public static final int view_pager = 0x7f0d0105;
	public static final int voiceTube = 0x7f0d0076;
	public static final int voice_frame = 0x7f0d0075;
	public static final int voice_icon = 0x7f0d0062;
	/**
	 * webView (0x7f0d0221) and webview (0x7f0d0058) differ only in case but are separate ids, as
	 * are main_web_view, org_settings_webview and setting_password_webview. Java field names are
	 * case-sensitive, so each name reaches only its own number.
	 */
	public static final int webView = 0x7f0d0221;
	public static final int web_left_bt = 0x7f0d0108;
	public static final int web_right_bt = 0x7f0d0109;
	public static final int webview = 0x7f0d0058;
	public static final int wheel_Layout = 0x7f0d00de;
	public static final int whiteImageView = 0x7f0d01b9;
	public static final int withText = 0x7f0d0020;
	/**
	 * wrap_content is the id 0x7f0d0023. It is not the layout-parameter size constant of the same
	 * name, which is the negative value -2. Using it as a width or height would pass a large
	 * positive number.
	 */
	public static final int wrap_content = 0x7f0d0023;
	/**
	 * zhubo_gridding_layout (0x7f0d01e4) sits inside the announcer, nearby and traffic range,
	 * between traffic_nearby_name and nearby_traffic_name. Any code that scans that number range
	 * would meet it too.
	 */
	public static final int zhubo_gridding_layout = 0x7f0d01e4;
}
