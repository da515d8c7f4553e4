/*
 * Returns the ad type of the ad size passed as the first argument; the call context is unused.
 */
package unnamed;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class DtbAdTypeExtractor implements ArgsFunction {
    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        return ((DTBAdSize) arrayList.get(0)).getDTBAdType();
    }
}
