/*
 * Returns the type field of the Ad passed as the first argument; the call context is ignored.
 */
package unnamed;

import com.hyprmx.android.sdk.api.data.Ad;

import java.util.ArrayList;

public final class AdTypeExtractor implements ArgsFunction {
    @Override // unnamed.ArgsFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        return ((Ad) arrayList.get(0)).type;
    }
}
