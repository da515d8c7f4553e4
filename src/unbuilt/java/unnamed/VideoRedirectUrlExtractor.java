/*
 * Casts the first argument to AdParams and returns its video redirect URL; an empty list throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class VideoRedirectUrlExtractor implements ArgsFunction {

    @Override
    public final Object apply(ArrayList arrayList, CallContext context) {
        return ((AdParams) arrayList.get(0)).getVideoRedirectUrl();
    }
}
