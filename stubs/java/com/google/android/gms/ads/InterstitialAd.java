package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the legacy AdMob interstitial (play-services-ads before 20.0; not on Maven Central
 * and removed from the SDK): only the members the game calls. It never loads an ad and makes no
 * network call: isLoaded answers false and show shows nothing, so the listener never hears of a
 * close. It keeps the listener it is given, as the SDK does.
 */
public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No fill: the request never loads an ad. */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show() {
    }
}
