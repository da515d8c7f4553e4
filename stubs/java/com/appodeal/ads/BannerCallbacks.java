package com.appodeal.ads;

/** Stand-in for the Appodeal SDK's banner callbacks interface (the SDK is not available as a jar). */
public interface BannerCallbacks {
    void onBannerLoaded(int height, boolean isPrecache);

    void onBannerFailedToLoad();

    void onBannerShown();

    void onBannerShowFailed();

    void onBannerClicked();

    void onBannerExpired();
}
