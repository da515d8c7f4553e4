package ru.quavatia.adlib;

import android.webkit.WebChromeClient;

/** The ad page's chrome client: the WebView's default handling of dialogs and progress. */
public final class AdChromeClient extends WebChromeClient {
    final AdView adView;

    public AdChromeClient(AdView adView) {
        this.adView = adView;
    }
}
