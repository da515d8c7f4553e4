/*
 * Returns the URL of the first argument, cast to AdPayload.CacheableReplacement; an empty list
 * throws IndexOutOfBoundsException.
 */
package unnamed;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class FirstReplacementUrlMapper
implements ArgsFunction {
    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        return ((AdPayload.CacheableReplacement)arrayList.get(0)).getUrl();
    }
}
