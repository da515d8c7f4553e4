package com.fenritro.ads.view.sources;

import android.content.Context;
import android.view.View;

/** The fallback ad source: the app bundles no house ad, so it has none to give. */
public class DefaultAdSource extends AdSource {
    public DefaultAdSource(Context context) {
        super(context);
    }

    @Override
    public View loadAd() {
        return null;
    }
}
