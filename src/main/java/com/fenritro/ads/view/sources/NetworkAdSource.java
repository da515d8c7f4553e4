package com.fenritro.ads.view.sources;

import android.content.Context;
import android.view.View;

/**
 * Ads from the in-house ad network for one publisher id. The app names no ad server (and the
 * publisher id it is given is a placeholder), so no request is made and no ad comes.
 */
public class NetworkAdSource extends AdSource {
    public final String publisherId;

    public NetworkAdSource(Context context, String publisherId) {
        super(context);
        this.publisherId = publisherId;
    }

    @Override
    public View loadAd() {
        return null;
    }
}
