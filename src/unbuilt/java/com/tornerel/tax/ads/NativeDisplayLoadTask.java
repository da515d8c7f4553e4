/*
 * Opens a native-display measurement session from the ad view's config. It registers the container
 * and each extra view with the session, then starts the session and sends the loaded notice. The
 * session and events object are stored on the ad view. A null session ends the task quietly, and
 * any Throwable is reported through the ad view's reporter.
 */
package com.tornerel.tax.ads;

import android.view.View;
import android.view.ViewGroup;

import com.tornerel.tax.api.TorneRelAds;

import java.util.ArrayList;

import unnamed.AdCreativeType;

public class NativeDisplayLoadTask implements Runnable {
    public final NativeDisplayAdView adView;
    public final ViewGroup container;
    /**
     * A raw list whose items are cast to View; the list may be null, and null items are skipped.
     */
    public final ArrayList viewList;

    public NativeDisplayLoadTask(NativeDisplayAdView adView, ViewGroup container, ArrayList viewList) {
        this.adView = adView;
        this.container = container;
        this.viewList = viewList;
    }

    @Override
    public void run() {
        try {
            adView.adSession = AdRequestHelper.createSession(TorneRelAds.getContext(), null, AdCreativeType.NATIVE_DISPLAY,
                    adView.adConfig, adView.reporter, false);
            if (adView.adSession == null) {
                return;
            }
            adView.adTracker = AdRequestHelper.createAdEvents(adView.adSession, adView.reporter, false);
            AdRequestHelper.registerAdView(adView.adSession, container, adView.reporter, false);
            if (viewList != null) {
                for (Object item : viewList) {
                    // An item that is not a View throws ClassCastException here, which is caught
                    // below and sent to onError.
                    View view = (View) item;
                    if (view != null) {
                        AdRequestHelper.registerAdView(adView.adSession, view, adView.reporter, false);
                    }
                }
            }
            AdRequestHelper.startSession(adView.adSession, adView.reporter, false);
            AdRequestHelper.notifyLoaded(adView.adTracker, adView.reporter, false);
        } catch (Throwable e) {
            if (adView.reporter != null) {
                adView.reporter.onError(e.getMessage(), false);
            }
        }
    }
}
