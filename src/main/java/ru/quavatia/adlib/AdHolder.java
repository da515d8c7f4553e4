package ru.quavatia.adlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * What FullScreenActivity shows: the ad view, the screen orientation, and the callback of the one
 * who placed the ad. show() opens the screen and hands this holder over to it.
 */
public final class AdHolder {
    public int orientation;
    public AdView adView;
    public AdCallback callback;

    public AdHolder(AdView adView, int orientation, AdCallback callback) {
        this.adView = adView;
        this.orientation = orientation;
        this.callback = callback;
    }

    /**
     * Starts FullScreenActivity; a helper thread waits until the new screen has published itself
     * (FullScreenActivity.onCreate waits for its holder) and hands this holder to it. The ad view
     * keeps its WebView when it moves to the new screen.
     */
    public void show(Context context) {
        this.adView.retainWebView = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (FullScreenActivity.lock) {
                    while (FullScreenActivity.pendingActivity == null) {
                        try {
                            FullScreenActivity.lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    FullScreenActivity.pendingActivity.adHolder = AdHolder.this;
                    FullScreenActivity.lock.notify();
                }
            }
        }, "AdHolder hand-over").start();
        Intent intent = new Intent(context, FullScreenActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
