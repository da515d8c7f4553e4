/*
 * Ad view that can be declared in layout XML; it passes the base class a default ad source and a
 * network ad source, both built from the view's context.
 */
package com.fenritro.games.kr.client.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenritro.ads.view.AdViewBase;
import com.fenritro.ads.view.sources.DefaultAdSource;
import com.fenritro.ads.view.sources.NetworkAdSource;

public class AAdView extends AdViewBase {
    public AAdView(Context context, AttributeSet attrs) {
        super(context, attrs, new DefaultAdSource(context), new NetworkAdSource(context, "YOUR_PUBLISHER_ID"));
    }
}
