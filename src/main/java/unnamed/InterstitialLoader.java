package unnamed;

import android.content.Context;

/**
 * Loader of the interstitial group: it can load while the controller's interstitial placement is
 * set up; the placement loads its ad itself once the ad SDK has started, so there is nothing more
 * to start here.
 */
public final class InterstitialLoader extends AdLifecycleListener implements AdLoader {
    public final MaxAdsInitializer controller;

    public InterstitialLoader(MaxAdsInitializer controller) {
        this.controller = controller;
    }

    @Override
    public final void load(Context context) {
    }

    @Override
    public final boolean isAvailable() {
        return this.controller.interstitialPlacement != null;
    }
}
