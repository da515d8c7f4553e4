package com.fenritro.utils.monetization;

import android.app.Activity;

/** A full-screen (interstitial) ad source. */
public interface IFullScreenAD {
    boolean isFullscreenADReady();

    /** The listener hears of the next close of a shown ad. */
    void setOnDissmissFullscreenADListener(ADOnDismissListener listener);

    boolean showFullscreenAD(Activity activity);
}
