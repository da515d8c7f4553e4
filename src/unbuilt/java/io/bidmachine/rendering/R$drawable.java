/*
 * Maps drawable names for the privacy sheet, ripple and close icon to integer resource identifiers
 * that code refers to by name.
 */
package io.bidmachine.rendering;

public final class R$drawable {
    public static int bm_bg_privacy_button = 2131231007;
    public static int bm_bg_privacy_divider = 2131231008;
    public static int bm_bg_privacy_divider_small = 2131231009;
    public static int bm_bg_privacy_sheet = 2131231010;
    public static int bm_bg_ripple_circle = 2131231011;
    public static int bm_ic_close = 2131231012;
}
