/*
 * Returns the reference ID of the Vungle Placement passed as the first argument.
 */
package unnamed;

import com.vungle.ads.internal.model.Placement;

import java.util.ArrayList;

public final class PlacementIdFunction implements ArgsFunction {
    @Override // unnamed.ArgsFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        return ((Placement) arrayList.get(0)).getReferenceId();
    }
}
