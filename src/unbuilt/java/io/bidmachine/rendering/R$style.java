/*
 * Holds integer resource identifiers for the bottom sheet dialog style and its animation.
 */
package io.bidmachine.rendering;

public final class R$style {
    public static int Bm_Animation_BottomSheetDialog = 2131951786;
    public static int Bm_BottomSheetDialog = 2131951787;
}
