/*
 * Holds integer ids for the app's animation resources, one static field per animation name, for
 * code that looks an animation up by id. The values share one upper part and rise by one per entry
 * in name order, so adding or renaming an entry shifts every id after it; code should read these
 * fields rather than keep raw numbers. The fields are not final, so they are not compile-time
 * constants and cannot serve as switch case labels.
 */
package com.fenritro.games.kr.client;

/**
 * Only static fields live here, so the class serves as a namespace and needs no instance.
 */
public final class R$anim {
    public static int abc_fade_in = 0x7f010000;
    public static int abc_fade_out = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter = 0x7f010003;
    public static int abc_popup_exit = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom = 0x7f010006;
    public static int abc_slide_in_top = 0x7f010007;
    public static int abc_slide_out_bottom = 0x7f010008;
    public static int abc_slide_out_top = 0x7f010009;
    public static int abc_tooltip_enter = 0x7f01000a;
    public static int abc_tooltip_exit = 0x7f01000b;
    public static int applovin_slide_down_animation = 0x7f01000c;
    public static int applovin_slide_up_animation = 0x7f01000d;
    public static int bm_bottom_sheet_slide_in = 0x7f01000e;
    public static int bm_bottom_sheet_slide_out = 0x7f01000f;
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;
    public static int fade_in = 0x7f01001c;
    public static int fade_inout = 0x7f01001d;
    public static int fragment_fast_out_extra_slow_in = 0x7f01001e;
    /**
     * The kr_ entries follow the fade and fragment entries in name order, which is why their ids
     * start right after 0x7f01001e.
     */
    public static int kr_dailyprize_appear = 0x7f01001f;
    public static int kr_dailyprize_disappear = 0x7f010020;
    public static int kr_tutorial_cursor_move_animation = 0x7f010021;
    public static int mbridge_reward_activity_open = 0x7f010022;
    public static int mbridge_reward_activity_stay = 0x7f010023;
    public static int monetization_ads_internal_bottom_adtune_dialog_animation_in = 0x7f010024;
    public static int monetization_ads_internal_bottom_adtune_dialog_animation_out = 0x7f010025;
    public static int no_anim = 0x7f010026;
    public static int rotate_coming_soon = 0x7f010027;
    public static int shaking = 0x7f010028;
    public static int slide_in_bottom = 0x7f010029;
    public static int slide_out_bottom = 0x7f01002a;
    public static int store_promo_appear_anim = 0x7f01002b;
    /**
     * The last entry holds the highest id here, 0x7f01002c, so the ids from 0x7f010000 cover
     * forty-five animations with no gaps.
     */
    public static int store_promo_disappear_anim = 0x7f01002c;
}
