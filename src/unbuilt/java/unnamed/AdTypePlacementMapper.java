/*
 * Returns the placement type of the list's first element, cast to Constants.AdType, and does not
 * read the context.
 */
package unnamed;

import com.fyber.fairbid.internal.Constants;

import java.util.ArrayList;

public final class AdTypePlacementMapper implements ListFunction {
    @Override
    public final Object apply(ArrayList list, EvalContext context) {
        return ((Constants.AdType) list.get(0)).getPlacementType();
    }
}
