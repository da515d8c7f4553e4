/*
 * Gets the first argument as a RewardedInterstitialAd through ViewLookup.argumentAt and returns
 * the reward item that ad reports.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;

public final class RewardItemFunction implements ArgsFunction {
   @Override
   public final Object apply(ArrayList args, CallContext context) {
      return ((RewardedInterstitialAd)ViewLookup.argumentAt(args, 0, RewardedInterstitialAd.class)).getRewardItem();
   }
}
