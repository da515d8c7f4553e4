/*
 * Maps the privacy sheet's view names, such as title, subtitle, footer parts, close button and
 * button container, to integer resource identifiers.
 */
package io.bidmachine.rendering;

public final class R$id {
    public static int bmPrivacySheetActionButtonsContainer = 2131361971;
    public static int bmPrivacySheetClose = 2131361972;
    public static int bmPrivacySheetFooterContainer = 2131361973;
    public static int bmPrivacySheetFooterText = 2131361974;
    public static int bmPrivacySheetFooterTitle = 2131361975;
    public static int bmPrivacySheetSubtitle = 2131361976;
    public static int bmPrivacySheetTitle = 2131361977;
}
