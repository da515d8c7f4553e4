/*
 * Returns the video listener of the TJPlacement passed as the first list element. The context
 * argument is not used.
 */
package unnamed;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

public final class TapjoyVideoListenerAccessor implements ArgumentAccessor {
    @Override
    public final Object resolve(ArrayList arrayList, CallContext context) {
        return ((TJPlacement) arrayList.get(0)).getVideoListener();
    }
}
