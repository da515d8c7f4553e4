/*
 * Passes parameters, targeting and restrictions to UnifiedAdRequestParamsImpl and returns the
 * stored parameters cast to TypedAdRequestParameters, failing for any other type.
 */
package unnamed;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.UnifiedAdRequestParamsImpl;

public final class UnifiedRequestParams extends UnifiedAdRequestParamsImpl {

    public final TypedAdRequestParameters getRequestParams() {
        return (TypedAdRequestParameters) super.getAdRequestParameters();
    }

    public UnifiedRequestParams(AdRequestParameters parameters, RequestTargeting targeting, RequestRestrictions restrictions) {
        super(parameters, targeting, restrictions);
    }
}
