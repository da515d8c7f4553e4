package com.fenritro.utils.monetization.ads.placements;

import android.app.Activity;

import com.fenritro.utils.monetization.ADOnDismissListener;

/**
 * An interstitial ad slot for one ad unit of the AppLovin MAX SDK, next to the banner of the same
 * screen. The ad loads only once the SDK has started, and the SDK (a no-fill stand-in here) never
 * starts, so isReady() stays false and show() shows nothing.
 */
public class InterstitialPlacement {
    public final String adUnitId;
    public final Activity activity;
    public final BannerPlacement banner;
    /** Would hear of the close of the shown ad; with none shown it is never told. */
    public ADOnDismissListener dismissListener;

    public InterstitialPlacement(String adUnitId, Activity activity, BannerPlacement banner) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.banner = banner;
    }

    /** True when an ad is loaded; none ever is without the SDK. */
    public boolean isReady() {
        return false;
    }

    public void setOnDissmissFullscreenADListener(ADOnDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Shows the loaded ad; with none loaded there is nothing to show. */
    public void show() {
    }

    public void destroy() {
        this.dismissListener = null;
    }
}
