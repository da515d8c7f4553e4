package com.fenritro.ads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.fenritro.ads.view.sources.AdSource;

/**
 * The game's own ad banner view: asks its sources in turn for an ad and shows the first one that
 * comes. When no source has one, the view shows nothing and takes no room.
 */
public class AdViewBase extends FrameLayout {
    public final AdSource[] sources;

    /** The network source is asked first; the default source is the fallback. */
    public AdViewBase(Context context, AttributeSet attrs, AdSource defaultSource, AdSource networkSource) {
        super(context, attrs);
        this.sources = new AdSource[] { networkSource, defaultSource };
        showAd();
    }

    public void showAd() {
        removeAllViews();
        for (AdSource source : this.sources) {
            View ad = source.loadAd();
            if (ad != null) {
                addView(ad, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                setVisibility(View.VISIBLE);
                return;
            }
        }
        setVisibility(View.GONE);
    }
}
