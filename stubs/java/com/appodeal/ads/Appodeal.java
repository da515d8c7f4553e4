package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.regulator.CCPAUserConsent;
import com.appodeal.ads.regulator.GDPRUserConsent;

/**
 * Stand-in for the Appodeal SDK (not available as a jar): only the members the game calls. It
 * never loads an ad and makes no network call: isLoaded answers false, show answers false and
 * shows nothing, and no callback is ever fired by it. It keeps the callbacks it is given, as the
 * SDK does.
 */
public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_BOTTOM = 8;

    private static InterstitialCallbacks interstitialCallbacks;
    private static BannerCallbacks bannerCallbacks;

    private Appodeal() {
    }

    public static void disableNetwork(String network) {
    }

    public static void updateGDPRUserConsent(GDPRUserConsent consent) {
    }

    public static void updateCCPAUserConsent(CCPAUserConsent consent) {
    }

    /** Never finishes: there is no SDK to start, so the callback is not called. */
    public static void initialize(Context context, String appKey, int adTypes, ApdInitializationCallback callback) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    /** No ad of any type is ever loaded, so nothing is shown. */
    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static void hide(Activity activity, int adTypes) {
    }
}
