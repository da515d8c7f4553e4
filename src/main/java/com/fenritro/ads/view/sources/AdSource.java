package com.fenritro.ads.view.sources;

import android.content.Context;
import android.view.View;

/** A source of ads for AdViewBase. */
public abstract class AdSource {
    public final Context context;

    protected AdSource(Context context) {
        this.context = context;
    }

    /** The view of an ad to show, or null when this source has none. */
    public abstract View loadAd();
}
