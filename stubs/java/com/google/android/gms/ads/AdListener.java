package com.google.android.gms.ads;

/** Stand-in for AdMob's ad listener (play-services-ads is not on Maven Central): empty callbacks to override. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
