/*
 * Builds a native-display measurement session from an app-open native activity's adConfig and
 * stores the session and its ad events object on the activity. It then registers the ad info view,
 * starts the session and sends the loaded notice, in that order. A null session ends the task
 * silently. Any Throwable goes to onError with its message, if a listener is set.
 */
package com.tornerel.tax.ads;

import com.tornerel.tax.api.TorneRelAds;
import com.tornerel.tax.ui.AppOpenNativeAdActivity;

import unnamed.AdCreativeType;

public class AppOpenNativeAdLoadTask implements Runnable {
    public final AppOpenNativeAdActivity appOpenNativeAdActivity;

    public AppOpenNativeAdLoadTask(AppOpenNativeAdActivity activity) {
        this.appOpenNativeAdActivity = activity;
    }

    @Override
    public void run() {
        try {
            appOpenNativeAdActivity.nativeAd = AdRequestHelper.createSession(TorneRelAds.getContext(), null, AdCreativeType.NATIVE_DISPLAY,
                    appOpenNativeAdActivity.adConfig, appOpenNativeAdActivity.adLoadListener, false);
            if (appOpenNativeAdActivity.nativeAd == null) {
                return;
            }
            // As in the other native tasks, the events object is created before startSession.
            appOpenNativeAdActivity.nativeTracker = AdRequestHelper.createAdEvents(appOpenNativeAdActivity.nativeAd, appOpenNativeAdActivity.adLoadListener, false);
            AdRequestHelper.registerAdView(appOpenNativeAdActivity.nativeAd, appOpenNativeAdActivity.nativeAdInfo, appOpenNativeAdActivity.adLoadListener, false);
            AdRequestHelper.startSession(appOpenNativeAdActivity.nativeAd, appOpenNativeAdActivity.adLoadListener, false);
            AdRequestHelper.notifyLoaded(appOpenNativeAdActivity.nativeTracker, appOpenNativeAdActivity.adLoadListener, false);
        } catch (Throwable e) {
            if (appOpenNativeAdActivity.adLoadListener != null) {
                appOpenNativeAdActivity.adLoadListener.onError(e.getMessage(), false);
            }
        }
    }
}
