/*
 * Returns the ad view of the ad object passed as the first argument; the call context is unused.
 */
package unnamed;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class AdViewExtractor implements ArgsFunction {
    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        return ((ApsAd) arrayList.get(0)).getAdView();
    }
}
