/*
 * Builds an AdRequest whose unified parameters wrap the request parameters, cast to
 * RequestParameters, together with targeting and mediation data in a new UnifiedRequestParams.
 */
package unnamed;

import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;

public final class UnifiedAdRequest extends AdRequest {
    public UnifiedAdRequest(AdRequestParameters adRequestParams) {
        super(adRequestParams);
    }

    @Override
    public final BaseUnifiedParams createUnifiedAdRequestParams(
            AdRequestParameters adRequestParams,
            RequestTargeting targeting,
            MediationData mediationData) {
        RequestParameters params = (RequestParameters) adRequestParams;
        return new UnifiedRequestParams(params, targeting, mediationData);
    }
}
