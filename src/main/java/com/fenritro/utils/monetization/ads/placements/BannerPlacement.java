package com.fenritro.utils.monetization.ads.placements;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A banner ad slot for one ad unit of the AppLovin MAX SDK. The banner loads only once the SDK has
 * started, and the SDK (a no-fill stand-in here) never starts, so no banner ever comes: show()
 * puts nothing into the frame. The callers show and hide the shade around the frame themselves.
 */
public class BannerPlacement {
    public final String adUnitId;
    public final Activity activity;
    /** The frame the banner is shown in; null while it is hidden. */
    public ViewGroup frame;

    public BannerPlacement(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void show(ViewGroup frame) {
        this.frame = frame;
    }

    public void hide() {
        this.frame = null;
    }

    public void destroy() {
        this.frame = null;
    }
}
