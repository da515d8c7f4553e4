/*
 * Casts the first argument to AdParams and returns its end-card URL list; an empty list throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class EndCardUrlExtractor implements ArgsFunction {

    @Override
    public final Object apply(ArrayList arrayList, CallContext context) {
        return ((AdParams) arrayList.get(0)).getEndCardUrlList();
    }
}
