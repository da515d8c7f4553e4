package unnamed;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Kind 7: the AppLovin SDK started by MaxAdsInitializer has finished starting. The placements were
 * built before it started and load their ads themselves, so nothing is left to do.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final MaxAdsInitializer initializer;
    public final int kind;

    public SdkInitListener(MaxAdsInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
