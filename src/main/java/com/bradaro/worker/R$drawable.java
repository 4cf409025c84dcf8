/*
 * Holds integer identifiers for drawable resources as compile-time constants, one per resource
 * name, with no behaviour of its own. Each value follows the platform's packed resource-id layout
 * 0xPPTTEEEE: every field here shares the high half 0x7f08, and only the low 16-bit entry index
 * changes. Fields are declared in ascending name order, and the entry index rises by exactly one
 * from each field to the next, so declaration order and numeric order are the same. Code elsewhere
 * reads these fields statically.
 */
package com.bradaro.worker;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Every member is a static final int initialised with a literal, which makes each
 * one a compile-time constant in the Java sense. A class that reads one of these fields gets the
 * number copied into its own bytecode. Changing a value here therefore has no effect on an
 * already-compiled caller until that caller is compiled again.
 */
public final class R$drawable {
  /**
   * The first field's entry index is 0x0007, not zero. Counting fields from zero in declaration
   * order, field n holds 0x7f080007 + n. For this field, 0x7f080000 is 2130706432 + 524288 =
   * 2131230720, and adding 7 gives 2131230727, the decimal form of this value. All values stay
   * below 0x80000000, so every one is a positive int and none needs sign handling.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The numeric suffixes 000 and 015 belong to the names only and have no link to the ids. Here
   * they map to entries 0x0c and 0x0d, simply the next two slots in name order.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  public static final int avd_hide_password = 0x7f080056;

  public static final int avd_show_password = 0x7f080057;

  /**
   * A name that is a prefix of another sorts first and takes the lower id. For example,
   * bg_activities is 0x58 and bg_activities_old is 0x59, and the bg_activities_tag_* names follow
   * from 0x5a.
   */
  public static final int bg_activities = 0x7f080058;

  public static final int bg_activities_old = 0x7f080059;

  public static final int bg_activities_tag_ordinary = 0x7f08005a;

  public static final int bg_activities_tag_pay = 0x7f08005b;

  public static final int bg_activities_tag_reward1 = 0x7f08005c;

  public static final int bg_activities_tag_reward2 = 0x7f08005d;

  public static final int bg_activities_tag_reward3 = 0x7f08005e;

  public static final int bg_appeal_check_worker = 0x7f08005f;

  public static final int bg_appeal_punishment = 0x7f080060;

  public static final int bg_appeal_system_punishment = 0x7f080061;

  public static final int bg_blue_raido_50 = 0x7f080062;

  public static final int bg_body_black_r8 = 0x7f080063;

  public static final int bg_body_blue_r8_top_right = 0x7f080064;

  public static final int bg_body_city = 0x7f080065;

  public static final int bg_body_cursor = 0x7f080066;

  public static final int bg_body_e5_r10 = 0x7f080067;

  public static final int bg_body_f4f5f7_r4 = 0x7f080068;

  public static final int bg_body_gray_bottom_r4 = 0x7f080069;

  public static final int bg_body_gray_no_sel = 0x7f08006a;

  public static final int bg_body_gray_r4 = 0x7f08006b;

  public static final int bg_body_gray_r8 = 0x7f08006c;

  /**
   * The ordering is by character code, so a digit sorts before an underscore. This is why
   * bg_body_gray_r8 (0x6c) comes before bg_body_gray_r800 (0x6d). The same rule places
   * bg_body_grey_r8 (0x78), bg_body_grey_r800 (0x79) and bg_body_grey_r8_all (0x7a) in that order.
   */
  public static final int bg_body_gray_r800 = 0x7f08006d;

  public static final int bg_body_gray_strock_r4 = 0x7f08006e;

  public static final int bg_body_gray_top_r4 = 0x7f08006f;

  public static final int bg_body_green_select = 0x7f080070;

  public static final int bg_body_grey_r10_top_right = 0x7f080071;

  public static final int bg_body_grey_r18 = 0x7f080072;

  public static final int bg_body_grey_r20_left = 0x7f080073;

  public static final int bg_body_grey_r4 = 0x7f080074;

  public static final int bg_body_grey_r4_gray = 0x7f080075;

  public static final int bg_body_grey_r4_line = 0x7f080076;

  public static final int bg_body_grey_r5 = 0x7f080077;

  public static final int bg_body_grey_r8 = 0x7f080078;

  public static final int bg_body_grey_r800 = 0x7f080079;

  public static final int bg_body_grey_r8_all = 0x7f08007a;

  public static final int bg_body_grey_r8_top = 0x7f08007b;

  public static final int bg_body_grey_r8_top_blue = 0x7f08007c;

  public static final int bg_body_main_r800 = 0x7f08007d;

  public static final int bg_body_offline_training_no_signed = 0x7f08007e;

  public static final int bg_body_offline_training_signed = 0x7f08007f;

  public static final int bg_body_on_time = 0x7f080080;

  public static final int bg_body_one_to_many_delivery = 0x7f080081;

  public static final int bg_body_order_tag_appointment = 0x7f080082;

  public static final int bg_body_order_tag_appointment2 = 0x7f080083;

  public static final int bg_body_order_tag_cake = 0x7f080084;

  public static final int bg_body_order_tag_flower = 0x7f080085;

  public static final int bg_body_order_tag_freight = 0x7f080086;

  public static final int bg_body_order_tag_on_time = 0x7f080087;

  public static final int bg_body_order_tag_ordinary = 0x7f080088;

  public static final int bg_body_order_tag_pet = 0x7f080089;

  public static final int bg_body_order_tag_real = 0x7f08008a;

  public static final int bg_body_real_name = 0x7f08008b;

  public static final int bg_body_red_r4_line = 0x7f08008c;

  public static final int bg_body_red_r800 = 0x7f08008d;

  public static final int bg_body_red_r8_top_right = 0x7f08008e;

  public static final int bg_body_red_use_time_line = 0x7f08008f;

  public static final int bg_body_sign_r8 = 0x7f080090;

  public static final int bg_body_small_count_down = 0x7f080091;

  public static final int bg_body_special_delivery = 0x7f080092;

  public static final int bg_body_tag_background_receipt = 0x7f080093;

  public static final int bg_body_tag_force_receipt = 0x7f080094;

  public static final int bg_body_tag_help_buy = 0x7f080095;

  public static final int bg_body_tag_order_no_reward = 0x7f080096;

  public static final int bg_body_tag_order_reward = 0x7f080097;

  public static final int bg_body_text_count_down = 0x7f080098;

  public static final int bg_body_view_count_down = 0x7f080099;

  /**
   * An underscore (0x5f) sorts before any lowercase letter, and a digit sorts before a letter.
   * Tracing the run that starts here: bg_body_white_a57_r14 is 0x9a and bg_body_white_gray_line is
   * 0x9b. Then come bg_body_white_r4 at 0x9c and r4_gray_line at 0x9d, with r6_bottom at 0xa0
   * ahead of right_oval at 0xa1, because '6' sorts before 'i'.
   */
  public static final int bg_body_white_a57_r14 = 0x7f08009a;

  public static final int bg_body_white_gray_line = 0x7f08009b;

  public static final int bg_body_white_r4 = 0x7f08009c;

  public static final int bg_body_white_r4_gray_line = 0x7f08009d;

  public static final int bg_body_white_r4_right_top_bottom = 0x7f08009e;

  public static final int bg_body_white_r4_top_bottom = 0x7f08009f;

  public static final int bg_body_white_r6_bottom = 0x7f0800a0;

  public static final int bg_body_white_right_oval = 0x7f0800a1;

  public static final int bg_body_white_right_r8 = 0x7f0800a2;

  public static final int bg_body_withe_r0 = 0x7f0800a3;

  public static final int bg_btn_cancel = 0x7f0800a4;

  public static final int bg_check_permission_fail = 0x7f0800a5;

  public static final int bg_check_permission_ok = 0x7f0800a6;

  public static final int bg_code_transfer = 0x7f0800a7;

  public static final int bg_code_transfer_green = 0x7f0800a8;

  public static final int bg_custom_dialog = 0x7f0800a9;

  public static final int bg_customer_remark = 0x7f0800aa;

  public static final int bg_divider = 0x7f0800ab;

  public static final int bg_divider_order_top = 0x7f0800ac;

  public static final int bg_f6f8f9_radio_6 = 0x7f0800ad;

  public static final int bg_forgotpassword_seekbar = 0x7f0800ae;

  public static final int bg_from_and_to = 0x7f0800af;

  public static final int bg_gradient = 0x7f0800b0;

  public static final int bg_gradient_check = 0x7f0800b1;

  public static final int bg_gradient_check_ring1 = 0x7f0800b2;

  public static final int bg_gradient_check_ring2 = 0x7f0800b3;

  public static final int bg_gradient_check_ring3 = 0x7f0800b4;

  public static final int bg_gradient_check_with_fail = 0x7f0800b5;

  public static final int bg_gradient_insurance = 0x7f0800b6;

  public static final int bg_gradient_orange = 0x7f0800b7;

  public static final int bg_gradient_white_f6_v = 0x7f0800b8;

  public static final int bg_gray_cccccc_oval = 0x7f0800b9;

  public static final int bg_gray_radio_4 = 0x7f0800ba;

  public static final int bg_gray_radio_f6_r4 = 0x7f0800bb;

  public static final int bg_gray_s_999999_r4 = 0x7f0800bc;

  public static final int bg_green_alpah_r4 = 0x7f0800bd;

  public static final int bg_green_tran = 0x7f0800be;

  public static final int bg_help_buy_upload = 0x7f0800bf;

  public static final int bg_history_icon = 0x7f0800c0;

  public static final int bg_insurance_rb_selector = 0x7f0800c1;

  public static final int bg_insurance_sort = 0x7f0800c2;

  public static final int bg_login_input = 0x7f0800c3;

  public static final int bg_map_route_tip = 0x7f0800c4;

  public static final int bg_mine_order_v_line = 0x7f0800c5;

  public static final int bg_order_time = 0x7f0800c6;

  public static final int bg_oval_black = 0x7f0800c7;

  public static final int bg_pay_btn_success = 0x7f0800c8;

  public static final int bg_permission_check_btn1 = 0x7f0800c9;

  public static final int bg_permission_check_btn2 = 0x7f0800ca;

  public static final int bg_permission_check_open_btn = 0x7f0800cb;

  public static final int bg_phone_item = 0x7f0800cc;

  public static final int bg_plan_score_r4 = 0x7f0800cd;

  public static final int bg_rangte_loading_r8 = 0x7f0800ce;

  public static final int bg_rangte_white_bottom_r8 = 0x7f0800cf;

  public static final int bg_rangte_white_r8 = 0x7f0800d0;

  public static final int bg_rangte_white_top_r8 = 0x7f0800d1;

  public static final int bg_red_raido_50 = 0x7f0800d2;

  public static final int bg_refresh_public_bottom = 0x7f0800d3;

  public static final int bg_report_rule = 0x7f0800d4;

  public static final int bg_report_tip = 0x7f0800d5;

  public static final int bg_seekbar_thumb = 0x7f0800d6;

  public static final int bg_set_meal = 0x7f0800d7;

  public static final int bg_sort_pop = 0x7f0800d8;

  public static final int bg_stock_1_gray_radio_2 = 0x7f0800d9;

  public static final int bg_stock_1_gray_radio_4 = 0x7f0800da;

  public static final int bg_tag_default = 0x7f0800db;

  public static final int bg_tag_gray_raido_4 = 0x7f0800dc;

  public static final int bg_take_call_order_bg = 0x7f0800dd;

  public static final int bg_take_photo_order_bg = 0x7f0800de;

  public static final int bg_team_bottom_left = 0x7f0800df;

  public static final int bg_team_bottom_right = 0x7f0800e0;

  public static final int bg_team_empty = 0x7f0800e1;

  public static final int bg_team_top_left = 0x7f0800e2;

  public static final int bg_team_top_right = 0x7f0800e3;

  public static final int bg_tel = 0x7f0800e4;

  public static final int bg_theme_r4 = 0x7f0800e5;

  public static final int bg_theme_s_r4 = 0x7f0800e6;

  public static final int bg_transfer_text = 0x7f0800e7;

  public static final int bg_update_btn = 0x7f0800e8;

  public static final int bg_update_dialog = 0x7f0800e9;

  public static final int bg_v_gap_line = 0x7f0800ea;

  public static final int bg_wallet = 0x7f0800eb;

  public static final int bg_white_r4 = 0x7f0800ec;

  public static final int bg_white_top_r8 = 0x7f0800ed;

  public static final int bg_zlb_agreement = 0x7f0800ee;

  public static final int black_background = 0x7f0800ef;

  public static final int brvah_sample_footer_loading = 0x7f0800f0;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800f1;

  public static final int btn_back_selector = 0x7f0800f2;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800f3;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800f4;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800f5;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800f6;

  public static final int btn_foreground_selector = 0x7f0800f7;

  public static final int btn_green_shape = 0x7f0800f8;

  public static final int btn_radio_off_mtrl = 0x7f0800f9;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800fa;

  public static final int btn_radio_on_mtrl = 0x7f0800fb;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800fc;

  public static final int cv_bg_material = 0x7f0800fd;

  public static final int design_fab_background = 0x7f0800fe;

  public static final int design_ic_visibility = 0x7f0800ff;

  public static final int design_ic_visibility_off = 0x7f080100;

  public static final int design_password_eye = 0x7f080101;

  public static final int design_snackbar_background = 0x7f080102;

  public static final int dialog_grabbing_loading_anim = 0x7f080103;

  public static final int folder_bg = 0x7f080104;

  /**
   * Names are ordered character by character as they stand. graabing_fail (0x105) therefore
   * precedes grabbing_loading1 (0x107), since "graa" sorts before "grab", and gray_radius (0x10f)
   * follows both.
   */
  public static final int graabing_fail = 0x7f080105;

  public static final int graabing_success = 0x7f080106;

  /**
   * The eight grabbing_loading fields hold consecutive values from 0x7f080107 to 0x7f08010e. They
   * are adjacent only because their names sort next to each other with nothing in between.
   * Arithmetic such as grabbing_loading1 + 3 gives grabbing_loading4 only while that holds, so a
   * name added between them in sort order would shift every later value.
   */
  public static final int grabbing_loading1 = 0x7f080107;

  public static final int grabbing_loading2 = 0x7f080108;

  public static final int grabbing_loading3 = 0x7f080109;

  public static final int grabbing_loading4 = 0x7f08010a;

  public static final int grabbing_loading5 = 0x7f08010b;

  public static final int grabbing_loading6 = 0x7f08010c;

  public static final int grabbing_loading7 = 0x7f08010d;

  public static final int grabbing_loading8 = 0x7f08010e;

  public static final int gray_radius = 0x7f08010f;

  public static final int green_bg = 0x7f080110;

  /**
   * Because '_' sorts before 'o', all the ic_* fields (0x111 to 0x11c) come before the icon_*
   * fields, which start at 0x11d with icon_address_buy.
   */
  public static final int ic_clock_black_24dp = 0x7f080111;

  public static final int ic_keyboard_black_24dp = 0x7f080112;

  public static final int ic_launcher_background = 0x7f080113;

  public static final int ic_launcher_foreground = 0x7f080114;

  public static final int ic_m3_chip_check = 0x7f080115;

  public static final int ic_m3_chip_checked_circle = 0x7f080116;

  public static final int ic_m3_chip_close = 0x7f080117;

  public static final int ic_mtrl_checked_circle = 0x7f080118;

  public static final int ic_mtrl_chip_checked_black = 0x7f080119;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08011a;

  public static final int ic_mtrl_chip_close_circle = 0x7f08011b;

  public static final int ic_update_logo = 0x7f08011c;

  public static final int icon_address_buy = 0x7f08011d;

  public static final int icon_address_receipt = 0x7f08011e;

  public static final int icon_address_send = 0x7f08011f;

  public static final int icon_close = 0x7f080120;

  public static final int icon_home_shadow_shap = 0x7f080121;

  public static final int icon_income = 0x7f080122;

  public static final int icon_open = 0x7f080123;

  public static final int icon_open_down = 0x7f080124;

  public static final int icon_open_up = 0x7f080125;

  public static final int icon_sliding = 0x7f080126;

  public static final int icon_sliding_black = 0x7f080127;

  public static final int icon_spending = 0x7f080128;

  public static final int img_defalut = 0x7f080129;

  public static final int jpush_btn_blue_bg = 0x7f08012a;

  public static final int jpush_btn_grey_bg = 0x7f08012b;

  public static final int jpush_cancel_btn_bg = 0x7f08012c;

  public static final int jpush_close = 0x7f08012d;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f08012e;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f08012f;

  public static final int jpush_interstitial_bg = 0x7f080130;

  public static final int jpush_richpush_btn_selector = 0x7f080131;

  public static final int jpush_richpush_progressbar = 0x7f080132;

  public static final int js_bg_btn_gray1 = 0x7f080133;

  /**
   * Mid-file check of the rule on the first field: this is field 301 counting from zero, and 7 +
   * 301 = 308 = 0x134, which matches the literal.
   */
  public static final int ksh_bg_blue_big_r = 0x7f080134;

  public static final int ksh_bg_body_gray_r4 = 0x7f080135;

  public static final int ksh_bg_body_gray_r8 = 0x7f080136;

  public static final int ksh_bg_body_oval_red = 0x7f080137;

  public static final int ksh_bg_body_oval_theme = 0x7f080138;

  public static final int ksh_bg_body_white_bottom_r12 = 0x7f080139;

  public static final int ksh_bg_dialog_cancel = 0x7f08013a;

  public static final int ksh_bg_dialog_hk = 0x7f08013b;

  public static final int ksh_bg_f3f8ff_r6 = 0x7f08013c;

  public static final int ksh_bg_failed_reason = 0x7f08013d;

  public static final int ksh_bg_gray_strock_theme_1_radio = 0x7f08013e;

  public static final int ksh_bg_green = 0x7f08013f;

  public static final int ksh_bg_insurance_btn_big_r = 0x7f080140;

  public static final int ksh_bg_mine_free_radio = 0x7f080141;

  public static final int ksh_bg_nav = 0x7f080142;

  public static final int ksh_bg_order_other_amount = 0x7f080143;

  public static final int ksh_bg_order_time_down = 0x7f080144;

  public static final int ksh_bg_plan_step = 0x7f080145;

  public static final int ksh_bg_red_big_r = 0x7f080146;

  public static final int ksh_bg_scan = 0x7f080147;

  public static final int ksh_bg_seekbar = 0x7f080148;

  public static final int ksh_bg_sort_un_selected = 0x7f080149;

  public static final int ksh_bg_strock_gray_1_radio = 0x7f08014a;

  public static final int ksh_bg_strock_theme_1_gray_radio = 0x7f08014b;

  public static final int ksh_bg_strock_theme_1_r6 = 0x7f08014c;

  public static final int ksh_bg_strock_theme_1_radio = 0x7f08014d;

  public static final int ksh_bg_stroke_blue_1_radio = 0x7f08014e;

  public static final int ksh_bg_stroke_red_1_radio = 0x7f08014f;

  public static final int ksh_bg_theme_big_r = 0x7f080150;

  public static final int ksh_bg_theme_r_6 = 0x7f080151;

  public static final int ksh_bg_theme_r_7 = 0x7f080152;

  public static final int ksh_bg_theme_s_r_100 = 0x7f080153;

  public static final int ksh_bg_theme_s_r_6 = 0x7f080154;

  public static final int ksh_bg_theme_t5_big_r12 = 0x7f080155;

  public static final int ksh_bg_time_un_selected = 0x7f080156;

  public static final int ksh_bg_white_big_r = 0x7f080157;

  public static final int ksh_bg_white_big_r12 = 0x7f080158;

  public static final int ksh_bg_white_big_r16 = 0x7f080159;

  public static final int ksh_bg_white_big_r6 = 0x7f08015a;

  public static final int ksh_bg_white_s_b_big_r12 = 0x7f08015b;

  public static final int ksh_common_btn_view_selector_enabled = 0x7f08015c;

  public static final int ksh_float_have_new_anim = 0x7f08015d;

  public static final int ksh_order_rb_selector = 0x7f08015e;

  public static final int ksh_pay_tip_bg = 0x7f08015f;

  public static final int ksh_red_tip = 0x7f080160;

  public static final int ksh_seekbar_init = 0x7f080161;

  public static final int ksh_seekbar_move = 0x7f080162;

  public static final int ksh_seekbar_move_blue = 0x7f080163;

  public static final int ksh_seekbar_move_tip_blue = 0x7f080164;

  public static final int ksh_seekbar_move_tip_red = 0x7f080165;

  public static final int ksh_seekbar_thumb_style = 0x7f080166;

  public static final int ksh_selector_round = 0x7f080167;

  public static final int ksh_shape_edittext_gray = 0x7f080168;

  public static final int ksh_shape_edittext_theme_s_f8_c = 0x7f080169;

  public static final int ksh_shape_rectangle_white_radio_12 = 0x7f08016a;

  public static final int ksh_sort_rb_selector = 0x7f08016b;

  public static final int ksh_time_selector = 0x7f08016c;

  public static final int m3_appbar_background = 0x7f08016d;

  public static final int m3_popupmenu_background_overlay = 0x7f08016e;

  public static final int m3_radiobutton_ripple = 0x7f08016f;

  public static final int m3_selection_control_ripple = 0x7f080170;

  public static final int m3_tabs_background = 0x7f080171;

  public static final int m3_tabs_line_indicator = 0x7f080172;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080173;

  public static final int m3_tabs_transparent_background = 0x7f080174;

  public static final int material_cursor_drawable = 0x7f080175;

  public static final int material_ic_calendar_black_24dp = 0x7f080176;

  public static final int material_ic_clear_black_24dp = 0x7f080177;

  public static final int material_ic_edit_black_24dp = 0x7f080178;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080179;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08017a;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08017b;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08017c;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08017d;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08017e;

  public static final int mtrl_dialog_background = 0x7f08017f;

  public static final int mtrl_dropdown_arrow = 0x7f080180;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080181;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080182;

  public static final int mtrl_ic_cancel = 0x7f080183;

  public static final int mtrl_ic_error = 0x7f080184;

  public static final int mtrl_navigation_bar_item_background = 0x7f080185;

  public static final int mtrl_popupmenu_background = 0x7f080186;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080187;

  public static final int mtrl_tabs_default_indicator = 0x7f080188;

  public static final int navigation_empty_icon = 0x7f080189;

  public static final int no_banner = 0x7f08018a;

  public static final int notification_action_background = 0x7f08018b;

  public static final int notification_bg = 0x7f08018c;

  public static final int notification_bg_low = 0x7f08018d;

  public static final int notification_bg_low_normal = 0x7f08018e;

  public static final int notification_bg_low_pressed = 0x7f08018f;

  public static final int notification_bg_normal = 0x7f080190;

  public static final int notification_bg_normal_pressed = 0x7f080191;

  public static final int notification_icon_background = 0x7f080192;

  public static final int notification_template_icon_bg = 0x7f080193;

  public static final int notification_template_icon_low_bg = 0x7f080194;

  public static final int notification_tile_bg = 0x7f080195;

  public static final int notify_panel_notification_icon_bg = 0x7f080196;

  public static final int notify_tip = 0x7f080197;

  public static final int one_thump = 0x7f080198;

  public static final int one_track = 0x7f080199;

  public static final int order_process_before_node = 0x7f08019a;

  public static final int order_process_current_node = 0x7f08019b;

  public static final int permission_describe_item_bg = 0x7f08019c;

  public static final int po_seekbar = 0x7f08019d;

  public static final int po_seekbar1 = 0x7f08019e;

  public static final int po_seekbar_received = 0x7f08019f;

  public static final int po_seekbar_received2 = 0x7f0801a0;

  public static final int po_seekbar_received_no = 0x7f0801a1;

  /**
   * Another check of the same rule: this is field 411 from zero, and 7 + 411 = 418 = 0x1a2.
   */
  public static final int qmui_btn_background = 0x7f0801a2;

  public static final int qmui_btn_background_white = 0x7f0801a3;

  public static final int qmui_btn_text_color = 0x7f0801a4;

  public static final int qmui_btn_text_color_black = 0x7f0801a5;

  public static final int qmui_dialog_action_btn_bg = 0x7f0801a6;

  public static final int qmui_dialog_action_button_bg_pressed = 0x7f0801a7;

  public static final int qmui_dialog_bg = 0x7f0801a8;

  public static final int qmui_divider = 0x7f0801a9;

  public static final int qmui_divider_bottom_bitmap = 0x7f0801aa;

  public static final int qmui_divider_top_bitmap = 0x7f0801ab;

  public static final int qmui_edittext_bg_border_bottom = 0x7f0801ac;

  public static final int qmui_icon_checkbox_checked = 0x7f0801ad;

  public static final int qmui_icon_checkbox_normal = 0x7f0801ae;

  public static final int qmui_icon_checkmark = 0x7f0801af;

  public static final int qmui_icon_chevron = 0x7f0801b0;

  public static final int qmui_icon_notify_done = 0x7f0801b1;

  public static final int qmui_icon_notify_error = 0x7f0801b2;

  public static final int qmui_icon_notify_info = 0x7f0801b3;

  public static final int qmui_icon_switch_checked = 0x7f0801b4;

  public static final int qmui_icon_switch_normal = 0x7f0801b5;

  public static final int qmui_icon_tip_new = 0x7f0801b6;

  public static final int qmui_icon_topbar_back = 0x7f0801b7;

  public static final int qmui_list_item_bg_with_border_bottom = 0x7f0801b8;

  public static final int qmui_list_item_bg_with_border_bottom_inset = 0x7f0801b9;

  public static final int qmui_list_item_bg_with_border_bottom_inset_left = 0x7f0801ba;

  public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 0x7f0801bb;

  public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 0x7f0801bc;

  public static final int qmui_list_item_bg_with_border_bottom_pressed = 0x7f0801bd;

  public static final int qmui_list_item_bg_with_border_top = 0x7f0801be;

  public static final int qmui_list_item_bg_with_border_top_inset = 0x7f0801bf;

  public static final int qmui_list_item_bg_with_border_top_inset_left = 0x7f0801c0;

  public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 0x7f0801c1;

  public static final int qmui_list_item_bg_with_border_top_inset_pressed = 0x7f0801c2;

  public static final int qmui_list_item_bg_with_border_top_pressed = 0x7f0801c3;

  public static final int qmui_list_item_bg_with_double_border = 0x7f0801c4;

  public static final int qmui_list_item_bg_with_double_border_pressed = 0x7f0801c5;

  public static final int qmui_popup_arrow_down = 0x7f0801c6;

  public static final int qmui_popup_arrow_up = 0x7f0801c7;

  public static final int qmui_popup_bg = 0x7f0801c8;

  public static final int qmui_s_checkbox = 0x7f0801c9;

  public static final int qmui_s_dialog_check_mark = 0x7f0801ca;

  public static final int qmui_s_icon_switch = 0x7f0801cb;

  public static final int qmui_s_list_item_bg_with_border_bottom = 0x7f0801cc;

  public static final int qmui_s_list_item_bg_with_border_bottom_inset = 0x7f0801cd;

  public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 0x7f0801ce;

  public static final int qmui_s_list_item_bg_with_border_double = 0x7f0801cf;

  public static final int qmui_s_list_item_bg_with_border_none = 0x7f0801d0;

  public static final int qmui_s_list_item_bg_with_border_top = 0x7f0801d1;

  public static final int qmui_s_list_item_bg_with_border_top_inset = 0x7f0801d2;

  public static final int qmui_s_list_item_bg_with_border_top_inset_left = 0x7f0801d3;

  public static final int qmui_s_switch_thumb = 0x7f0801d4;

  public static final int qmui_s_switch_track = 0x7f0801d5;

  public static final int qmui_sign_count_view_bg = 0x7f0801d6;

  public static final int qmui_switch_thumb = 0x7f0801d7;

  public static final int qmui_switch_thumb_checked = 0x7f0801d8;

  public static final int qmui_switch_track = 0x7f0801d9;

  public static final int qmui_switch_track_checked = 0x7f0801da;

  public static final int qmui_tip_dialog_bg = 0x7f0801db;

  public static final int qmui_tips_point = 0x7f0801dc;

  public static final int rb_gray_tl_br_r8 = 0x7f0801dd;

  public static final int rb_gray_tr_bl_r8 = 0x7f0801de;

  public static final int rb_time_sel = 0x7f0801df;

  public static final int rb_white_top_r8 = 0x7f0801e0;

  public static final int round_corner_bg_line_0 = 0x7f0801e1;

  public static final int round_corner_bg_line_22 = 0x7f0801e2;

  public static final int round_corner_bg_line_2_5 = 0x7f0801e3;

  public static final int round_corner_bg_line_4 = 0x7f0801e4;

  public static final int round_corner_bg_line_8 = 0x7f0801e5;

  public static final int round_corner_bg_line_black_4 = 0x7f0801e6;

  public static final int round_corner_bg_line_black_8 = 0x7f0801e7;

  public static final int round_corner_line_radio_4 = 0x7f0801e8;

  public static final int round_corner_line_white_radio_4 = 0x7f0801e9;

  public static final int seekbar_blue_bg = 0x7f0801ea;

  public static final int seekbar_order_blue_bg = 0x7f0801eb;

  public static final int seekbar_order_red_bg = 0x7f0801ec;

  public static final int seekbar_red_bg = 0x7f0801ed;

  public static final int seekbar_thumb_init = 0x7f0801ee;

  public static final int seekbar_thumb_move = 0x7f0801ef;

  public static final int selector_floor_bg = 0x7f0801f0;

  public static final int selector_icon_pay = 0x7f0801f1;

  public static final int selector_pickerview_btn = 0x7f0801f2;

  public static final int selector_route_rg_left = 0x7f0801f3;

  public static final int selector_route_rg_right = 0x7f0801f4;

  public static final int selector_thumb = 0x7f0801f5;

  public static final int selector_thumb_received = 0x7f0801f6;

  public static final int selector_thumb_received2 = 0x7f0801f7;

  public static final int selector_thumb_received_blue = 0x7f0801f8;

  /**
   * The double underscore in shape_mine__item_head sorts before the 'g' of shape_mine_gap_line,
   * giving 0x1f9 and 0x1fa respectively.
   */
  public static final int shape_mine__item_head = 0x7f0801f9;

  public static final int shape_mine_gap_line = 0x7f0801fa;

  public static final int shape_msg = 0x7f0801fb;

  public static final int shape_notify_point = 0x7f0801fc;

  public static final int shape_orange_grad_btn = 0x7f0801fd;

  public static final int shape_orange_grad_oval = 0x7f0801fe;

  public static final int shape_ranking_list_bg = 0x7f0801ff;

  public static final int shape_round_orange_bg = 0x7f080200;

  public static final int shape_unread = 0x7f080201;

  public static final int shape_white_oval = 0x7f080202;

  public static final int shape_worker_offline = 0x7f080203;

  public static final int shape_worker_online = 0x7f080204;

  public static final int take_order_seekbar_received_no = 0x7f080205;

  public static final int test_custom_background = 0x7f080206;

  public static final int test_level_drawable = 0x7f080207;

  public static final int thumb_order_received_init = 0x7f080208;

  public static final int thumb_press = 0x7f080209;

  public static final int thumb_press_received = 0x7f08020a;

  public static final int thumb_press_received2 = 0x7f08020b;

  public static final int thumb_press_received_init = 0x7f08020c;

  public static final int thumb_press_received_move = 0x7f08020d;

  public static final int thumb_press_received_move_blue = 0x7f08020e;

  public static final int toast_background = 0x7f08020f;

  public static final int tooltip_frame_dark = 0x7f080210;

  public static final int tooltip_frame_light = 0x7f080211;

  /**
   * A prefix again sorts first here: track_toal is 0x212, track_toal_grabbing is 0x213, and
   * two_track follows at 0x214.
   */
  public static final int track_toal = 0x7f080212;

  public static final int track_toal_grabbing = 0x7f080213;

  public static final int two_track = 0x7f080214;

  public static final int two_track_grabbing = 0x7f080215;

  public static final int ui_bg_history = 0x7f080216;

  public static final int verify_line_bg_focus = 0x7f080217;

  public static final int verify_line_bg_normal = 0x7f080218;

  public static final int verify_oval_bg_focus = 0x7f080219;

  public static final int verify_oval_bg_normal = 0x7f08021a;

  /**
   * Ordering follows the names exactly as spelled. verify_rectangel_bg_normal (0x21b) sorts ahead
   * of verify_rectangle_bg_focus (0x21c) because 'e' comes before 'l' at the first differing
   * character.
   */
  public static final int verify_rectangel_bg_normal = 0x7f08021b;

  public static final int verify_rectangle_bg_focus = 0x7f08021c;

  public static final int vertical_dashed_line = 0x7f08021d;

  public static final int white_radius = 0x7f08021e;

  public static final int zxl_flashlight_off = 0x7f08021f;

  public static final int zxl_flashlight_on = 0x7f080220;

  /**
   * This is the last field and holds entry 0x221, which is 545. With the first entry at 7 and a
   * step of one per field, the class declares 545 - 7 + 1 = 539 constants covering every index
   * from 0x0007 to 0x0221 with no gap and no duplicate. Any value written by hand outside that
   * pattern would break the one-to-one match between order and number.
   */
  public static final int zxl_flashlight_selector = 0x7f080221;

  /**
   * The empty private constructor keeps the class from being instantiated. Its fields are reached
   * only through the class name, for example R$drawable.no_banner.
   */
  private R$drawable() {
  }
}
