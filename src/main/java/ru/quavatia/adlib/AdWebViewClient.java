package ru.quavatia.adlib;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The ad page's client: the ad view counts as loaded once its page has finished loading. */
public final class AdWebViewClient extends WebViewClient {
    final AdView adView;

    public AdWebViewClient(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.adView.loaded = true;
    }
}
