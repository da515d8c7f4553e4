/*
 * Sets up ads for one activity. It builds an AppLovin SDK configuration for MAX mediation that
 * lists the banner and interstitial ad unit IDs, and destroys any placements left over from an
 * earlier call. It then creates fresh banner and interstitial placements bound to the activity and
 * starts SDK initialization with a listener that receives this object. Because the old placements
 * are destroyed first, calling initialize again replaces them instead of keeping two sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.fenritro.utils.monetization.ads.placements.BannerPlacement;
import com.fenritro.utils.monetization.ads.placements.InterstitialPlacement;

import java.util.ArrayList;

public final class MaxAdsInitializer extends AdLifecycleListener implements ActivityInitializer {
   public BannerPlacement bannerPlacement;
   public InterstitialPlacement interstitialPlacement;

   @Override
   public final void initialize(Activity activity) {
      Context applicationContext = activity.getApplicationContext();
      ArrayList<String> adUnitIds = new ArrayList<>();
      adUnitIds.add("YOUR_BANNER_AD_UNIT_ID");
      adUnitIds.add("YOUR_INTERSTITIAL_AD_UNIT_ID");
      AppLovinSdkInitializationConfiguration configuration = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY").setMediationProvider("max").setAdUnitIds(adUnitIds).build();
      BannerPlacement banner = this.bannerPlacement;
      if (banner != null) {
         banner.destroy();
      }

      InterstitialPlacement interstitial = this.interstitialPlacement;
      if (interstitial != null) {
         interstitial.destroy();
      }

      this.bannerPlacement = new BannerPlacement("YOUR_BANNER_AD_UNIT_ID", activity);
      // The interstitial placement takes the banner placement, so the banner has to be created
      // first.
      this.interstitialPlacement = new InterstitialPlacement("YOUR_INTERSTITIAL_AD_UNIT_ID", activity, this.bannerPlacement);
      AppLovinSdk.getInstance(applicationContext).initialize(configuration, new SdkInitListener(this, 7));
   }
}
