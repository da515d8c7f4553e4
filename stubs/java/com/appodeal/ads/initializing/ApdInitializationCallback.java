package com.appodeal.ads.initializing;

import java.util.List;

/** Stand-in for the Appodeal SDK's initialization callback (the SDK is not available as a jar). */
public interface ApdInitializationCallback {
    void onInitializationFinished(List<ApdInitializationError> errors);
}
