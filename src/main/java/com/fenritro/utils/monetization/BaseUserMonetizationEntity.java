package com.fenritro.utils.monetization;

import android.app.Activity;

/**
 * Base of the ad network adapters: the owning activity hands on its creation and resume; an
 * adapter overrides the steps it needs.
 */
public abstract class BaseUserMonetizationEntity {
    public void onCreate(Activity activity) {
    }

    public void onResume(Activity activity) {
    }
}
