package ru.quavatia.adlib;

import android.webkit.WebViewClient;

/** The ad page's client: the WebView's default handling of page loads. */
public final class AdWebViewClient extends WebViewClient {
    final AdView adView;

    public AdWebViewClient(AdView adView) {
        this.adView = adView;
    }
}
