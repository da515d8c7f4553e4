/*
 * Holds the integer resource identifier of the privacy sheet layout.
 */
package io.bidmachine.rendering;

public final class R$layout {
    public static int bm_privacy_sheet = 2131558623;
}
