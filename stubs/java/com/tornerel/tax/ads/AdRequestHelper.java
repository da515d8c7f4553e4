package com.tornerel.tax.ads;

import android.app.Activity;

/**
 * Stand-in for the tornerel ad SDK's request helper (the SDK is absent and has no public jar):
 * only the member the game's screens call. The SDK is not there to hear of the activity, so
 * nothing happens.
 */
public final class AdRequestHelper {
    private AdRequestHelper() {
    }

    public static void onActivityCreated(Activity activity) {
    }
}
