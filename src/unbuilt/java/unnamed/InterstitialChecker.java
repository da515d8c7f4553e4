/*
 * Reports whether the first argument, cast to DTBAdSize, is an interstitial size, returned as a
 * boxed Boolean.
 */
package unnamed;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class InterstitialChecker implements ArgsFunction {
    @Override
    public final Object apply(ArrayList args, CallContext context) {
        DTBAdSize size = (DTBAdSize) args.get(0);
        return size.isInterstitialAd();
    }
}
