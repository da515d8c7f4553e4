/*
 * Holds integer ids for four array resources, numbered consecutively in name order.
 */
package com.fenritro.games.kr.client;

public final class R$array {
    public static int exo_controls_playback_speeds = 0x7f030000;
    public static int kr_coutry_codes = 0x7f030001;
    public static int kr_languages = 0x7f030002;
    public static int kr_string_advice_list = 0x7f030003;
}
