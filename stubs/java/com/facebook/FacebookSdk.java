/*
 * Stand-in for the Facebook SDK (not the real library): only the members the game calls.
 * Initialising does nothing; no Facebook service is reached.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
