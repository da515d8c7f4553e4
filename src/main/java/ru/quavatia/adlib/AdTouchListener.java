package ru.quavatia.adlib;

import android.view.MotionEvent;
import android.view.View;

/** Touches on the ad page: left to the WebView, so the page gets its taps. */
public final class AdTouchListener implements View.OnTouchListener {
    final AdView adView;

    public AdTouchListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
