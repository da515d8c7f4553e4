package com.google.android.gms.ads;

/** Stand-in for AdMob's ad request (play-services-ads is not on Maven Central): an empty request. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
