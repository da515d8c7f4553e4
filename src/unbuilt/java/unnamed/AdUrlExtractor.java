/*
 * Reads the URL of the AdData found at the first position of the argument list.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class AdUrlExtractor implements ArgsFunction {
    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        return ((AdData) arrayList.get(0)).getURL();
    }
}
