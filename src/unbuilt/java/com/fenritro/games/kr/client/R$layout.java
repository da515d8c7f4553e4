/*
 * Holds a table of int constants, one per layout resource, with no methods and no state beyond the
 * static fields themselves. Each value packs three parts: the high byte 0x7f, the next byte 0x0d
 * (the same in all 445 fields), and a 16-bit entry index in the low half. The index starts at 0 on
 * the first field, rises by exactly one per field, and ends at 0x1BC on the last. Code that loads
 * a layout passes one of these ints to the platform, which looks it up in the resource table
 * packaged with the app, so every value here must agree with that table.
 */
package com.fenritro.games.kr.client;

/**
 * A final top-level class whose name contains a dollar sign, which Java treats as an ordinary
 * identifier character, so source must name it R$layout exactly. With no constructor declared,
 * Java supplies a public no-argument one, but an instance carries nothing, since every member is
 * static. The fields are not compile-time constants. As a result, the first read of any field from
 * another class triggers class initialization, which assigns all 445 values at once, in
 * declaration order.
 */
public final class R$layout {
    /**
     * The entry index of any field is value & 0xFFFF, the type byte is (value >>> 16) & 0xFF, and
     * the package byte is value >>> 24. For this field, 0x7f0d0000 gives index 0, type 0x0d and
     * package 0x7f. Because 0x7f is below 0x80, every value here is a positive int, so >> and >>>
     * give the same result when the value is split.
     */
    public static int abc_action_bar_title_item = 0x7f0d0000;
    /**
     * None of these fields is declared final, so none is a constant expression. That means a field
     * cannot serve as a case label in a switch statement, and an if/else chain comparing against
     * the field is needed instead. It also means Java does not copy the number into referencing
     * classes at compile time; each use reads the field when it runs. Any assignment to a field
     * elsewhere would change what later reads see.
     */
    public static int abc_action_bar_up_container = 0x7f0d0001;
    public static int abc_action_menu_item_layout = 0x7f0d0002;
    public static int abc_action_menu_layout = 0x7f0d0003;
    public static int abc_action_mode_bar = 0x7f0d0004;
    public static int abc_action_mode_close_item_material = 0x7f0d0005;
    public static int abc_activity_chooser_view = 0x7f0d0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;
    public static int abc_alert_dialog_material = 0x7f0d0009;
    /**
     * The hex digits A to F appear in upper case from here on, which Java reads the same as lower
     * case. Here, 0x7f0d000A is index 10: 0x000A & 0xFFFF is 10, one more than the 0x0009 on the
     * field above.
     */
    public static int abc_alert_dialog_title_material = 0x7f0d000A;
    public static int abc_cascading_menu_item_layout = 0x7f0d000B;
    public static int abc_dialog_title_material = 0x7f0d000C;
    public static int abc_expanded_menu_layout = 0x7f0d000D;
    public static int abc_list_menu_item_checkbox = 0x7f0d000E;
    public static int abc_list_menu_item_icon = 0x7f0d000F;
    /**
     * The low digit rolls over from F to 0 at this point: the field above is index 15 (0x000F),
     * and this one is index 16 (0x0010). The step between neighbours stays exactly one, so a
     * field's index also equals its position in the list counted from zero.
     */
    public static int abc_list_menu_item_layout = 0x7f0d0010;
    public static int abc_list_menu_item_radio = 0x7f0d0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;
    public static int abc_popup_menu_item_layout = 0x7f0d0013;
    public static int abc_screen_content_include = 0x7f0d0014;
    public static int abc_screen_simple = 0x7f0d0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;
    public static int abc_screen_toolbar = 0x7f0d0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;
    public static int abc_search_view = 0x7f0d0019;
    public static int abc_select_dialog_material = 0x7f0d001A;
    public static int abc_tooltip = 0x7f0d001B;
    /**
     * Index 0x1C, which is 28, sits between the abc_ group above and the names that follow. A
     * name's position depends only on where it falls in the list, not on its prefix, so unrelated
     * prefixes can share a stretch of consecutive indices.
     */
    public static int activity_debug = 0x7f0d001C;
    public static int admob_empty_layout = 0x7f0d001D;
    public static int applovin_debugger_list_item_detail = 0x7f0d001E;
    public static int applovin_native_ad_media_view = 0x7f0d001F;
    /**
     * Starts the largest run of one prefix: bigo_ad_ names go from index 0x20 (32) here to 0xD4
     * (212), a span of 212 − 32 + 1 = 181 fields. Each one is still a single independent int;
     * nothing in this class links the members of a prefix group.
     */
    public static int bigo_ad_activity_form = 0x7f0d0020;
    public static int bigo_ad_activity_interstitial = 0x7f0d0021;
    public static int bigo_ad_activity_interstitial_banner = 0x7f0d0022;
    public static int bigo_ad_activity_interstitial_bottom_card = 0x7f0d0023;
    public static int bigo_ad_activity_interstitial_h5 = 0x7f0d0024;
    public static int bigo_ad_activity_interstitial_landingpage = 0x7f0d0025;
    public static int bigo_ad_activity_interstitial_landingpage_7_8 = 0x7f0d0026;
    public static int bigo_ad_activity_interstitial_multi_end_all_wrap_item = 0x7f0d0027;
    public static int bigo_ad_activity_interstitial_multi_end_half_wrap_item = 0x7f0d0028;
    public static int bigo_ad_activity_interstitial_multi_end_img_item = 0x7f0d0029;
    public static int bigo_ad_activity_interstitial_multi_mix_end = 0x7f0d002A;
    public static int bigo_ad_activity_interstitial_multi_owner_native = 0x7f0d002B;
    public static int bigo_ad_activity_interstitial_multi_single_end = 0x7f0d002C;
    public static int bigo_ad_activity_interstitial_native_center = 0x7f0d002D;
    public static int bigo_ad_activity_interstitial_native_top = 0x7f0d002E;
    public static int bigo_ad_activity_interstitial_percent_warning = 0x7f0d002F;
    public static int bigo_ad_activity_interstitial_percent_warning_landscape = 0x7f0d0030;
    public static int bigo_ad_activity_interstitial_play_page = 0x7f0d0031;
    public static int bigo_ad_activity_interstitial_rich_video = 0x7f0d0032;
    /**
     * Name suffixes such as _19_29 belong only to the identifier and carry no number the code
     * reads. This field's value, 0x7f0d0033, decodes to index 51 no matter what digits the name
     * holds.
     */
    public static int bigo_ad_activity_interstitial_rich_video_19_29 = 0x7f0d0033;
    public static int bigo_ad_activity_interstitial_rich_video_2 = 0x7f0d0034;
    public static int bigo_ad_activity_interstitial_rich_video_3 = 0x7f0d0035;
    public static int bigo_ad_activity_interstitial_rich_video_4 = 0x7f0d0036;
    public static int bigo_ad_activity_interstitial_rich_video_5 = 0x7f0d0037;
    public static int bigo_ad_activity_interstitial_rich_video_component_19 = 0x7f0d0038;
    public static int bigo_ad_activity_interstitial_rich_video_component_20 = 0x7f0d0039;
    public static int bigo_ad_activity_interstitial_rich_video_component_21 = 0x7f0d003A;
    public static int bigo_ad_activity_interstitial_rich_video_component_22 = 0x7f0d003B;
    public static int bigo_ad_activity_interstitial_rich_video_component_23 = 0x7f0d003C;
    public static int bigo_ad_activity_interstitial_rich_video_component_24 = 0x7f0d003D;
    public static int bigo_ad_activity_interstitial_rich_video_component_25 = 0x7f0d003E;
    public static int bigo_ad_activity_interstitial_rich_video_component_26 = 0x7f0d003F;
    /**
     * The download_ entries are ordered as text rather than by their numeric suffix. _10, _11 and
     * _12 get indices 0x40 to 0x42 (64 to 66), while _6 comes after them at 0x43 (67) because the
     * character '1' sorts before '6'. A suffix therefore gives no hint of a field's index.
     */
    public static int bigo_ad_activity_interstitial_rich_video_download_10 = 0x7f0d0040;
    public static int bigo_ad_activity_interstitial_rich_video_download_11 = 0x7f0d0041;
    public static int bigo_ad_activity_interstitial_rich_video_download_12 = 0x7f0d0042;
    public static int bigo_ad_activity_interstitial_rich_video_download_6 = 0x7f0d0043;
    public static int bigo_ad_activity_interstitial_rich_video_download_7 = 0x7f0d0044;
    public static int bigo_ad_activity_interstitial_rich_video_download_8 = 0x7f0d0045;
    public static int bigo_ad_activity_interstitial_rich_video_download_9 = 0x7f0d0046;
    public static int bigo_ad_activity_interstitial_rich_video_empty_end = 0x7f0d0047;
    public static int bigo_ad_activity_interstitial_rich_video_end = 0x7f0d0048;
    public static int bigo_ad_activity_interstitial_rich_video_end_14_15 = 0x7f0d0049;
    public static int bigo_ad_activity_interstitial_rich_video_end_16_17 = 0x7f0d004A;
    public static int bigo_ad_activity_interstitial_rich_video_end_18 = 0x7f0d004B;
    public static int bigo_ad_activity_interstitial_rich_video_end_19 = 0x7f0d004C;
    /**
     * The same text ordering applies here: end_19 above is index 0x4C (76), and end_2 follows at
     * 0x4D (77). A caller that needs end_2 must name this field directly, not compute it from a
     * neighbour.
     */
    public static int bigo_ad_activity_interstitial_rich_video_end_2 = 0x7f0d004D;
    public static int bigo_ad_activity_interstitial_rich_video_end_3 = 0x7f0d004E;
    public static int bigo_ad_activity_interstitial_rich_video_end_4 = 0x7f0d004F;
    public static int bigo_ad_activity_interstitial_rich_video_end_6 = 0x7f0d0050;
    public static int bigo_ad_activity_interstitial_rich_video_end_7 = 0x7f0d0051;
    public static int bigo_ad_activity_interstitial_rich_video_end_8 = 0x7f0d0052;
    public static int bigo_ad_activity_interstitial_rich_video_end_9 = 0x7f0d0053;
    public static int bigo_ad_activity_interstitial_rich_video_end_landscape = 0x7f0d0054;
    public static int bigo_ad_activity_interstitial_rich_video_end_landscape_2 = 0x7f0d0055;
    public static int bigo_ad_activity_interstitial_rich_video_land_material_31_32 = 0x7f0d0056;
    public static int bigo_ad_activity_interstitial_rich_video_left_material_31 = 0x7f0d0057;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_13 = 0x7f0d0058;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_14 = 0x7f0d0059;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_15 = 0x7f0d005A;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_16 = 0x7f0d005B;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_17 = 0x7f0d005C;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_item_layout = 0x7f0d005D;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_media_layout = 0x7f0d005E;
    public static int bigo_ad_activity_interstitial_rich_video_right_material_32 = 0x7f0d005F;
    /**
     * Index 0x60, which is 96, is where the low byte of the value crosses into the next group of
     * sixteen. Nothing here is aligned to such boundaries; it is just the next number in the
     * sequence.
     */
    public static int bigo_ad_activity_interstitial_sab = 0x7f0d0060;
    public static int bigo_ad_activity_interstitial_style_landscape_1 = 0x7f0d0061;
    public static int bigo_ad_activity_interstitial_style_landscape_1_full_media = 0x7f0d0062;
    public static int bigo_ad_activity_interstitial_style_landscape_2 = 0x7f0d0063;
    public static int bigo_ad_activity_interstitial_style_landscape_2_full_media = 0x7f0d0064;
    public static int bigo_ad_activity_interstitial_style_landscape_3 = 0x7f0d0065;
    public static int bigo_ad_activity_interstitial_style_landscape_3_no_gp_element = 0x7f0d0066;
    public static int bigo_ad_activity_interstitial_style_landscape_4 = 0x7f0d0067;
    public static int bigo_ad_activity_interstitial_style_landscape_4_full_media = 0x7f0d0068;
    public static int bigo_ad_activity_interstitial_vpaid = 0x7f0d0069;
    public static int bigo_ad_activity_pop_up_style_1 = 0x7f0d006A;
    public static int bigo_ad_activity_pop_up_style_2 = 0x7f0d006B;
    public static int bigo_ad_activity_pop_up_style_3 = 0x7f0d006C;
    public static int bigo_ad_activity_pop_up_style_4 = 0x7f0d006D;
    public static int bigo_ad_activity_pop_up_style_5 = 0x7f0d006E;
    public static int bigo_ad_activity_pop_up_style_6 = 0x7f0d006F;
    /**
     * popup is placed after pop_up_style_6 because '_' (code 95) compares lower than 'u' (code
     * 117). That puts this field at index 0x70 (112), while the six pop_up_style_ fields sit just
     * before it at 106 to 111.
     */
    public static int bigo_ad_activity_popup = 0x7f0d0070;
    public static int bigo_ad_activity_popup_banner = 0x7f0d0071;
    public static int bigo_ad_activity_popup_vpaid = 0x7f0d0072;
    public static int bigo_ad_activity_reward = 0x7f0d0073;
    public static int bigo_ad_activity_sub_interstitial_rich_video_1_3 = 0x7f0d0074;
    public static int bigo_ad_activity_vertical_twins_owner = 0x7f0d0075;
    public static int bigo_ad_activity_vertical_twins_sub = 0x7f0d0076;
    public static int bigo_ad_activity_webview = 0x7f0d0077;
    public static int bigo_ad_banner_placeholder_img = 0x7f0d0078;
    public static int bigo_ad_default_loading_layout = 0x7f0d0079;
    public static int bigo_ad_dialog_reward_retain = 0x7f0d007A;
    public static int bigo_ad_download_msg = 0x7f0d007B;
    public static int bigo_ad_download_msg_white = 0x7f0d007C;
    public static int bigo_ad_endpage_cta_click_guide = 0x7f0d007D;
    public static int bigo_ad_form_content = 0x7f0d007E;
    public static int bigo_ad_form_content_dark = 0x7f0d007F;
    public static int bigo_ad_form_fill_question = 0x7f0d0080;
    public static int bigo_ad_form_fill_question_dark = 0x7f0d0081;
    public static int bigo_ad_form_layout = 0x7f0d0082;
    public static int bigo_ad_form_layout_dark = 0x7f0d0083;
    public static int bigo_ad_form_notice_privacy = 0x7f0d0084;
    public static int bigo_ad_form_notice_privacy_dark = 0x7f0d0085;
    public static int bigo_ad_form_question = 0x7f0d0086;
    public static int bigo_ad_form_question_dark = 0x7f0d0087;
    public static int bigo_ad_form_select_question = 0x7f0d0088;
    public static int bigo_ad_form_select_question_dark = 0x7f0d0089;
    public static int bigo_ad_item_inter_countdown_bg = 0x7f0d008A;
    public static int bigo_ad_item_inter_default_countdown_bg = 0x7f0d008B;
    public static int bigo_ad_item_interaction_horizontal = 0x7f0d008C;
    public static int bigo_ad_item_interaction_vertical = 0x7f0d008D;
    public static int bigo_ad_item_splash_countdown_bg = 0x7f0d008E;
    public static int bigo_ad_label_layout = 0x7f0d008F;
    public static int bigo_ad_layout_gesture_slide = 0x7f0d0090;
    public static int bigo_ad_layout_gesture_zoom = 0x7f0d0091;
    public static int bigo_ad_layout_ic_item = 0x7f0d0092;
    public static int bigo_ad_layout_interstitial_ad_mark_top_left = 0x7f0d0093;
    public static int bigo_ad_layout_interstitial_ad_warning_bottom = 0x7f0d0094;
    public static int bigo_ad_layout_interstitial_icon_item_cta_des_style1 = 0x7f0d0095;
    public static int bigo_ad_layout_interstitial_icon_item_cta_des_style2 = 0x7f0d0096;
    public static int bigo_ad_layout_interstitial_icon_item_cta_style1 = 0x7f0d0097;
    public static int bigo_ad_layout_interstitial_icon_item_cta_style2 = 0x7f0d0098;
    public static int bigo_ad_layout_interstitial_icon_item_style = 0x7f0d0099;
    public static int bigo_ad_layout_interstitial_icon_view_flow = 0x7f0d009A;
    public static int bigo_ad_layout_interstitial_mid_page_loading_view = 0x7f0d009B;
    public static int bigo_ad_layout_interstitial_mid_page_loading_view_landscape = 0x7f0d009C;
    public static int bigo_ad_layout_interstitial_mid_page_native_fallback_view_download_info_landscape = 0x7f0d009D;
    public static int bigo_ad_layout_interstitial_mid_page_native_fallback_view_landscape = 0x7f0d009E;
    public static int bigo_ad_layout_interstitial_mid_page_native_view = 0x7f0d009F;
    public static int bigo_ad_layout_interstitial_mid_page_native_view_landscape = 0x7f0d00A0;
    public static int bigo_ad_layout_interstitial_rich_video_multi_img_bottom = 0x7f0d00A1;
    public static int bigo_ad_layout_more = 0x7f0d00A2;
    public static int bigo_ad_layout_space = 0x7f0d00A3;
    public static int bigo_ad_layout_space_black = 0x7f0d00A4;
    public static int bigo_ad_layout_word_icon = 0x7f0d00A5;
    public static int bigo_ad_layout_word_icon_first_page = 0x7f0d00A6;
    public static int bigo_ad_media_view = 0x7f0d00A7;
    public static int bigo_ad_native_banner_medium = 0x7f0d00A8;
    public static int bigo_ad_native_banner_small = 0x7f0d00A9;
    public static int bigo_ad_one2n_activity_interstitial = 0x7f0d00AA;
    public static int bigo_ad_optionview_feedback = 0x7f0d00AB;
    public static int bigo_ad_pop_up_ad_msg = 0x7f0d00AC;
    public static int bigo_ad_popup_close_btn = 0x7f0d00AD;
    public static int bigo_ad_splash_ad_label = 0x7f0d00AE;
    public static int bigo_ad_splash_endpage1 = 0x7f0d00AF;
    public static int bigo_ad_splash_endpage1_slide = 0x7f0d00B0;
    public static int bigo_ad_splash_endpage_item_click_guide = 0x7f0d00B1;
    public static int bigo_ad_splash_endpage_item_cta = 0x7f0d00B2;
    public static int bigo_ad_splash_endpage_item_flash = 0x7f0d00B3;
    public static int bigo_ad_splash_endpage_item_slide = 0x7f0d00B4;
    public static int bigo_ad_splash_item_arrow = 0x7f0d00B5;
    public static int bigo_ad_splash_item_click_guide = 0x7f0d00B6;
    public static int bigo_ad_splash_item_cta = 0x7f0d00B7;
    public static int bigo_ad_splash_item_cta_bg = 0x7f0d00B8;
    public static int bigo_ad_splash_item_flash = 0x7f0d00B9;
    public static int bigo_ad_splash_item_ripple = 0x7f0d00BA;
    public static int bigo_ad_splash_item_slide = 0x7f0d00BB;
    public static int bigo_ad_splash_style_3_item_cta = 0x7f0d00BC;
    public static int bigo_ad_splash_style_3_multi_img = 0x7f0d00BD;
    public static int bigo_ad_splash_style_4_cta_widget = 0x7f0d00BE;
    public static int bigo_ad_splash_style_5_card_widget = 0x7f0d00BF;
    public static int bigo_ad_splash_style_fullscreen = 0x7f0d00C0;
    public static int bigo_ad_splash_style_fullscreen_immersive = 0x7f0d00C1;
    public static int bigo_ad_splash_style_fullscreen_interaction = 0x7f0d00C2;
    public static int bigo_ad_splash_style_fullscreen_interaction_immersive = 0x7f0d00C3;
    public static int bigo_ad_splash_style_fullscreen_vpaid = 0x7f0d00C4;
    public static int bigo_ad_splash_style_halfscreen = 0x7f0d00C5;
    public static int bigo_ad_splash_style_halfscreen_interaction = 0x7f0d00C6;
    public static int bigo_ad_splash_style_halfscreen_vpaid = 0x7f0d00C7;
    public static int bigo_ad_splash_style_root = 0x7f0d00C8;
    public static int bigo_ad_success_submit = 0x7f0d00C9;
    public static int bigo_ad_success_submit_dark = 0x7f0d00CA;
    public static int bigo_ad_view_click_guide = 0x7f0d00CB;
    public static int bigo_ad_view_click_guide_1 = 0x7f0d00CC;
    public static int bigo_ad_view_click_guide_2 = 0x7f0d00CD;
    public static int bigo_ad_view_click_guide_3 = 0x7f0d00CE;
    public static int bigo_ad_view_click_guide_landscape_1 = 0x7f0d00CF;
    public static int bigo_ad_view_click_guide_landscape_2 = 0x7f0d00D0;
    public static int bigo_ad_view_click_guide_landscape_3 = 0x7f0d00D1;
    public static int bigo_ad_view_flow = 0x7f0d00D2;
    public static int bigo_ad_view_slide_gesture = 0x7f0d00D3;
    public static int bigo_ad_webview_loading = 0x7f0d00D4;
    /**
     * The bm_exo_ fields run from index 0xD5 (213) to 0xDE (222), which is ten entries.
     */
    public static int bm_exo_legacy_player_control_view = 0x7f0d00D5;
    public static int bm_exo_list_divider = 0x7f0d00D6;
    public static int bm_exo_player_control_ffwd_button = 0x7f0d00D7;
    public static int bm_exo_player_control_rewind_button = 0x7f0d00D8;
    public static int bm_exo_player_control_view = 0x7f0d00D9;
    public static int bm_exo_player_view = 0x7f0d00DA;
    public static int bm_exo_styled_settings_list = 0x7f0d00DB;
    public static int bm_exo_styled_settings_list_item = 0x7f0d00DC;
    public static int bm_exo_styled_sub_settings_list_item = 0x7f0d00DD;
    public static int bm_exo_track_selection_dialog = 0x7f0d00DE;
    /**
     * bm_privacy_sheet, at 0xDF (223), is the last of the names beginning with bm_. The index then
     * moves on to 0xE0 with the next prefix.
     */
    public static int bm_privacy_sheet = 0x7f0d00DF;
    public static int browser_actions_context_menu_page = 0x7f0d00E0;
    public static int browser_actions_context_menu_row = 0x7f0d00E1;
    public static int creative_debugger_displayed_ad_detail_activity = 0x7f0d00E2;
    public static int custom_dialog = 0x7f0d00E3;
    public static int debug_panel_item_action_button = 0x7f0d00E4;
    public static int debug_panel_item_ad_unit = 0x7f0d00E5;
    public static int debug_panel_item_ad_units = 0x7f0d00E6;
    public static int debug_panel_item_divider = 0x7f0d00E7;
    public static int debug_panel_item_mediation_adapter = 0x7f0d00E8;
    public static int debug_panel_item_switch = 0x7f0d00E9;
    public static int debug_panel_toolbar = 0x7f0d00EA;
    /**
     * The two deubg_ fields differ from the debug_ fields above only in spelling, yet each has its
     * own index: 0xEB (235) and 0xEC (236). Referencing code must match the identifier exactly as
     * written here.
     */
    public static int deubg_panel_item_header = 0x7f0d00EB;
    public static int deubg_panel_item_key_value = 0x7f0d00EC;
    public static int dt_store_promo_layout = 0x7f0d00ED;
    public static int empty_text = 0x7f0d00EE;
    /**
     * This field and bm_exo_player_control_ffwd_button share most of their name but hold different
     * values, 0xEF (239) and 0xD7 (215). They refer to separate resource entries, so swapping one
     * name for the other in calling code changes which layout the platform resolves.
     */
    public static int exo_player_control_ffwd_button = 0x7f0d00EF;
    public static int exo_player_control_rewind_button = 0x7f0d00F0;
    public static int hsdp_service_prism_with_loading_indicator = 0x7f0d00F1;
    public static int hsdp_shim_activity = 0x7f0d00F2;
    public static int ia_endcard_container = 0x7f0d00F3;
    public static int ia_layout_activity_internal_store_webpage = 0x7f0d00F4;
    public static int ia_layout_buffering_overlay = 0x7f0d00F5;
    public static int ia_layout_click_overlay = 0x7f0d00F6;
    public static int ia_layout_default_video_end_card = 0x7f0d00F7;
    public static int ia_layout_fullscreen_activity = 0x7f0d00F8;
    public static int ia_layout_fyber_ad_identifier = 0x7f0d00F9;
    public static int ia_layout_fyber_ad_identifier_relative = 0x7f0d00FA;
    public static int ia_layout_rich_media_video = 0x7f0d00FB;
    public static int ia_layout_skip_rewarded_dialog = 0x7f0d00FC;
    public static int ia_layout_video_view = 0x7f0d00FD;
    public static int ia_video_view_remote_ui = 0x7f0d00FE;
    /**
     * Index 0xFF (255) here and 0x100 (256) on the next field cross the one-byte mark. The entry
     * field is 16 bits wide, so indices up to 0xFFFF still fit without touching the type byte
     * 0x0d.
     */
    public static int ime_base_split_test_activity = 0x7f0d00FF;
    public static int ime_secondary_split_test_activity = 0x7f0d0100;
    public static int instream_layout_detail_pause_overlay = 0x7f0d0101;
    public static int instream_layout_detail_play_overlay = 0x7f0d0102;
    public static int instream_layout_detail_play_overlay_simple = 0x7f0d0103;
    public static int instream_layout_detail_preroll = 0x7f0d0104;
    /**
     * The kr_ names, which match the kr segment of the package, take indices 0x105 (261) through
     * 0x152 (338). That gives 338 − 261 + 1 = 78 fields, the second-largest single-prefix run
     * after bigo_ad_.
     */
    public static int kr_advanced_select_brush_dialog_content = 0x7f0d0105;
    public static int kr_alert_dialog_content = 0x7f0d0106;
    public static int kr_award = 0x7f0d0107;
    public static int kr_award_info_dialog_content = 0x7f0d0108;
    public static int kr_award_preview = 0x7f0d0109;
    public static int kr_chat_control = 0x7f0d010A;
    public static int kr_chat_message = 0x7f0d010B;
    public static int kr_connection_progress_dialog = 0x7f0d010C;
    public static int kr_continue_game_dialog_content = 0x7f0d010D;
    public static int kr_custom_keyboard_character = 0x7f0d010E;
    public static int kr_custom_keyboard_line = 0x7f0d010F;
    /**
     * A name such as kr_dailyprize_cell and the kr_dailyprize_dialog_content below it are separate
     * entries, 0x110 (272) and 0x111 (273). A field's name tells a caller nothing about how its
     * layout nests inside another.
     */
    public static int kr_dailyprize_cell = 0x7f0d0110;
    public static int kr_dailyprize_dialog_content = 0x7f0d0111;
    public static int kr_dialog = 0x7f0d0112;
    public static int kr_dialog_buygoods_content = 0x7f0d0113;
    public static int kr_dialog_nomoney_content = 0x7f0d0114;
    public static int kr_dialog_store_coins_item = 0x7f0d0115;
    public static int kr_dialog_store_content = 0x7f0d0116;
    public static int kr_dialog_store_freecoins_item = 0x7f0d0117;
    public static int kr_dialog_store_item = 0x7f0d0118;
    public static int kr_dialog_store_tab_content = 0x7f0d0119;
    public static int kr_dialog_usegoods_content = 0x7f0d011A;
    public static int kr_drawing_area = 0x7f0d011B;
    public static int kr_empty_award = 0x7f0d011C;
    public static int kr_first_login_dialog_content = 0x7f0d011D;
    public static int kr_flag_frame = 0x7f0d011E;
    public static int kr_game_exit_dialog_content = 0x7f0d011F;
    public static int kr_game_over_dialog_content = 0x7f0d0120;
    public static int kr_game_timer = 0x7f0d0121;
    public static int kr_help_awards_content = 0x7f0d0122;
    public static int kr_help_dialog_content = 0x7f0d0123;
    public static int kr_help_draw_content = 0x7f0d0124;
    public static int kr_help_guess_content = 0x7f0d0125;
    public static int kr_help_main_content = 0x7f0d0126;
    public static int kr_little_star_image = 0x7f0d0127;
    public static int kr_load_account_dialog_content = 0x7f0d0128;
    public static int kr_loading = 0x7f0d0129;
    public static int kr_looker_main = 0x7f0d012A;
    public static int kr_main_menu = 0x7f0d012B;
    public static int kr_money_view_gameover = 0x7f0d012C;
    public static int kr_money_view_new_level = 0x7f0d012D;
    public static int kr_money_view_rating = 0x7f0d012E;
    public static int kr_money_view_simple = 0x7f0d012F;
    public static int kr_new_level_dialog_content = 0x7f0d0130;
    public static int kr_painter_main = 0x7f0d0131;
    public static int kr_picture_share_dialog_content = 0x7f0d0132;
    public static int kr_player_info_dialog_content = 0x7f0d0133;
    public static int kr_players_list = 0x7f0d0134;
    public static int kr_players_list_player_info = 0x7f0d0135;
    public static int kr_promo_feed_the_cat = 0x7f0d0136;
    public static int kr_rate_app_dialog_content = 0x7f0d0137;
    public static int kr_rating = 0x7f0d0138;
    public static int kr_rating_row = 0x7f0d0139;
    public static int kr_receive_awards_dialog_content = 0x7f0d013A;
    public static int kr_receive_money_dialog_content = 0x7f0d013B;
    public static int kr_rewarded_video_dialog_content = 0x7f0d013C;
    public static int kr_sales_dialog_content = 0x7f0d013D;
    public static int kr_select_brush_color_item = 0x7f0d013E;
    public static int kr_select_brush_dialog_content = 0x7f0d013F;
    public static int kr_select_brush_size_item = 0x7f0d0140;
    public static int kr_select_country_dialog_content = 0x7f0d0141;
    public static int kr_select_dialog = 0x7f0d0142;
    public static int kr_select_local_avatar_dialog_content = 0x7f0d0143;
    public static int kr_select_local_avatar_item = 0x7f0d0144;
    public static int kr_select_word_dialog_content = 0x7f0d0145;
    public static int kr_select_word_dialog_item = 0x7f0d0146;
    public static int kr_server_on_maintenance_dialog_content = 0x7f0d0147;
    /**
     * The settings fields come in pairs of _content and _view_inflate for account, main and
     * system. Each half of a pair has its own value: for example, account is 0x148 (328) and 0x149
     * (329). Code must pick the right field of the pair, since the two ints resolve to different
     * entries.
     */
    public static int kr_settings_account_content = 0x7f0d0148;
    public static int kr_settings_account_view_inflate = 0x7f0d0149;
    public static int kr_settings_dialog_content = 0x7f0d014A;
    public static int kr_settings_main_content = 0x7f0d014B;
    public static int kr_settings_main_view_inflate = 0x7f0d014C;
    public static int kr_settings_system_content = 0x7f0d014D;
    public static int kr_settings_system_view_inflate = 0x7f0d014E;
    public static int kr_social_dialog_content = 0x7f0d014F;
    public static int kr_tutorial_players_list = 0x7f0d0150;
    public static int kr_update_dialog_content = 0x7f0d0151;
    public static int kr_wire_account_dialog_content = 0x7f0d0152;
    public static int loading_alert = 0x7f0d0153;
    /**
     * mainlayout, at 0x154 (340), has no separator in its name. It is placed after loading_alert
     * because 'm' sorts after 'l'.
     */
    public static int mainlayout = 0x7f0d0154;
    /**
     * The max_native_ad_ names run from 0x155 (341) to 0x15E (350), ten fields in one contiguous
     * block.
     */
    public static int max_native_ad_banner_icon_and_text_layout = 0x7f0d0155;
    public static int max_native_ad_banner_view = 0x7f0d0156;
    public static int max_native_ad_leader_view = 0x7f0d0157;
    public static int max_native_ad_media_banner_view = 0x7f0d0158;
    public static int max_native_ad_mrec_view = 0x7f0d0159;
    public static int max_native_ad_recycler_view_item = 0x7f0d015A;
    public static int max_native_ad_template_1 = 0x7f0d015B;
    public static int max_native_ad_vertical_banner_view = 0x7f0d015C;
    public static int max_native_ad_vertical_leader_view = 0x7f0d015D;
    public static int max_native_ad_vertical_media_banner_view = 0x7f0d015E;
    /**
     * The mbridge_ names span 0x15F (351) to 0x18D (397), which is 397 − 351 + 1 = 47 fields.
     */
    public static int mbridge_activity = 0x7f0d015F;
    public static int mbridge_alertview_layout = 0x7f0d0160;
    public static int mbridge_bt_container = 0x7f0d0161;
    public static int mbridge_cm_alertview = 0x7f0d0162;
    public static int mbridge_cm_feedback_notice_layout = 0x7f0d0163;
    public static int mbridge_cm_feedbackview = 0x7f0d0164;
    public static int mbridge_cm_loading_layout = 0x7f0d0165;
    public static int mbridge_interstitial_activity = 0x7f0d0166;
    public static int mbridge_more_offer_activity = 0x7f0d0167;
    public static int mbridge_nativex_fullbasescreen = 0x7f0d0168;
    public static int mbridge_nativex_fullscreen_top = 0x7f0d0169;
    public static int mbridge_nativex_mbmediaview = 0x7f0d016A;
    public static int mbridge_nativex_playerview = 0x7f0d016B;
    public static int mbridge_order_layout_item = 0x7f0d016C;
    public static int mbridge_order_layout_list_landscape = 0x7f0d016D;
    public static int mbridge_order_layout_list_portrait = 0x7f0d016E;
    public static int mbridge_playercommon_player_view = 0x7f0d016F;
    public static int mbridge_reward_activity_video_templete = 0x7f0d0170;
    public static int mbridge_reward_activity_video_templete_transparent = 0x7f0d0171;
    public static int mbridge_reward_clickable_cta = 0x7f0d0172;
    public static int mbridge_reward_end_card_layout_landscape = 0x7f0d0173;
    /**
     * Trailing numbers such as _1302 or _5002010 are part of the identifier only. Here, 0x7f0d0174
     * decodes to index 372, unrelated to the 1302 in the name.
     */
    public static int mbridge_reward_end_card_layout_landscape_1302 = 0x7f0d0174;
    public static int mbridge_reward_end_card_layout_portrait = 0x7f0d0175;
    public static int mbridge_reward_end_card_layout_portrait_1302 = 0x7f0d0176;
    public static int mbridge_reward_end_card_more_offer_item = 0x7f0d0177;
    public static int mbridge_reward_endcard_h5 = 0x7f0d0178;
    public static int mbridge_reward_endcard_native_half_landscape = 0x7f0d0179;
    public static int mbridge_reward_endcard_native_half_portrait = 0x7f0d017A;
    public static int mbridge_reward_endcard_native_hor = 0x7f0d017B;
    public static int mbridge_reward_endcard_native_land = 0x7f0d017C;
    public static int mbridge_reward_endcard_vast = 0x7f0d017D;
    public static int mbridge_reward_layer_floor = 0x7f0d017E;
    public static int mbridge_reward_layer_floor_302 = 0x7f0d017F;
    public static int mbridge_reward_layer_floor_5002010 = 0x7f0d0180;
    public static int mbridge_reward_layer_floor_802 = 0x7f0d0181;
    public static int mbridge_reward_layer_floor_902 = 0x7f0d0182;
    public static int mbridge_reward_layer_floor_904 = 0x7f0d0183;
    public static int mbridge_reward_layer_floor_bottom = 0x7f0d0184;
    public static int mbridge_reward_layer_floor_half_portrait = 0x7f0d0185;
    public static int mbridge_reward_more_offer_view = 0x7f0d0186;
    public static int mbridge_reward_videoend_cover = 0x7f0d0187;
    public static int mbridge_reward_videoview_item = 0x7f0d0188;
    public static int mbridge_reward_view_tag_item = 0x7f0d0189;
    public static int mbridge_same_choice_one_layout_landscape = 0x7f0d018A;
    public static int mbridge_same_choice_one_layout_portrait = 0x7f0d018B;
    public static int mbridge_splash_landscape = 0x7f0d018C;
    public static int mbridge_splash_portrait = 0x7f0d018D;
    /**
     * The mediation_debugger_ fields cover 0x18E (398) to 0x194 (404), seven entries.
     */
    public static int mediation_debugger_ad_unit_detail_activity = 0x7f0d018E;
    public static int mediation_debugger_list_item_right_detail = 0x7f0d018F;
    public static int mediation_debugger_list_section = 0x7f0d0190;
    public static int mediation_debugger_list_section_centered = 0x7f0d0191;
    public static int mediation_debugger_list_view = 0x7f0d0192;
    public static int mediation_debugger_multi_ad_activity = 0x7f0d0193;
    public static int mediation_debugger_text_view_activity = 0x7f0d0194;
    /**
     * The monetization_ads_ names run from 0x195 (405) to 0x1A7 (423), which is 19 fields. Like
     * every group, they are reached only by their exact identifiers, with no array or lookup
     * inside this class.
     */
    public static int monetization_ads_feed_item = 0x7f0d0195;
    public static int monetization_ads_feed_progressbar = 0x7f0d0196;
    public static int monetization_ads_internal_adtune_container = 0x7f0d0197;
    public static int monetization_ads_internal_divkit = 0x7f0d0198;
    public static int monetization_ads_internal_instream_ctv_skin_landscape = 0x7f0d0199;
    public static int monetization_ads_internal_instream_ctv_skin_portrait = 0x7f0d019A;
    public static int monetization_ads_internal_instream_skin_v1 = 0x7f0d019B;
    public static int monetization_ads_internal_instream_skin_v2 = 0x7f0d019C;
    public static int monetization_ads_internal_instream_skin_v2_redesign = 0x7f0d019D;
    public static int monetization_ads_internal_multibanner_controls = 0x7f0d019E;
    public static int monetization_ads_internal_native_interstitial_close = 0x7f0d019F;
    public static int monetization_ads_internal_native_interstitial_content = 0x7f0d01A0;
    public static int monetization_ads_internal_native_interstitial_landscape_horizontal_media = 0x7f0d01A1;
    public static int monetization_ads_internal_native_interstitial_landscape_sponsored_container = 0x7f0d01A2;
    /**
     * The identifier is used as written. It maps to 0x1A3 (419), between the horizontal_media
     * entry at 418 and the portrait entry at 420.
     */
    public static int monetization_ads_internal_native_interstitial_landscape_vetrical_media = 0x7f0d01A3;
    public static int monetization_ads_internal_native_interstitial_portrait = 0x7f0d01A4;
    public static int monetization_ads_internal_native_rewarded_controls = 0x7f0d01A5;
    public static int monetization_ads_internal_native_rewarded_portrait = 0x7f0d01A6;
    public static int monetization_ads_internal_outstream_controls_default = 0x7f0d01A7;
    public static int mrec_layout = 0x7f0d01A8;
    /**
     * The notification_ fields occupy 0x1A9 (425) to 0x1AE (430), six consecutive entries.
     */
    public static int notification_action = 0x7f0d01A9;
    public static int notification_action_tombstone = 0x7f0d01AA;
    public static int notification_template_custom_big = 0x7f0d01AB;
    public static int notification_template_icon_group = 0x7f0d01AC;
    public static int notification_template_part_chronometer = 0x7f0d01AD;
    public static int notification_template_part_time = 0x7f0d01AE;
    public static int offline_ads_dialog = 0x7f0d01AF;
    public static int rab_card_large = 0x7f0d01B0;
    public static int sdk_loading_panel = 0x7f0d01B1;
    public static int select_dialog_item_material = 0x7f0d01B2;
    public static int select_dialog_multichoice_material = 0x7f0d01B3;
    public static int select_dialog_singlechoice_material = 0x7f0d01B4;
    public static int support_simple_spinner_dropdown_item = 0x7f0d01B5;
    /**
     * The tornerel_ names fill the last seven indices, 0x1B6 (438) through 0x1BC (444).
     */
    public static int tornerel_activity_appopen = 0x7f0d01B6;
    public static int tornerel_activity_appopen_native = 0x7f0d01B7;
    public static int tornerel_activity_fullscreen = 0x7f0d01B8;
    public static int tornerel_activity_h5 = 0x7f0d01B9;
    public static int tornerel_activity_video_list = 0x7f0d01BA;
    public static int tornerel_activity_web_view = 0x7f0d01BB;
    /**
     * This last field, 0x7f0d01BC, gives index 444, so the table holds 445 values from 0 to 444
     * with no gaps. If a number here stops matching the packaged resource table, a lookup with it
     * either resolves to a different layout or makes the platform throw
     * Resources.NotFoundException.
     */
    public static int tornerel_dialog_adtune_layout = 0x7f0d01BC;
}
