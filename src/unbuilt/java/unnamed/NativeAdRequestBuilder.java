/*
 * Builds native ad requests: createAdRequestParameters wraps the current placement config in
 * NativeRequestParameters, and build turns those into a NativeAdRequest. setNativeAssetTypes
 * replaces the config with one whose format is native with the given media asset types.
 */
package unnamed;

import io.bidmachine.AdFormat;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.MediaAssetType;

import java.util.Arrays;

public final class NativeAdRequestBuilder extends AdRequest.AdRequestBuilderImpl {

    @Override
    public final AdRequest build(AdRequestParameters parameters) {

        // Parameters must be NativeRequestParameters, as created by createAdRequestParameters; any
        // other type throws ClassCastException.
        NativeRequestParameters params = (NativeRequestParameters) parameters;
        return new NativeAdRequest(params);
    }

    public NativeAdRequestBuilder(AdPlacementConfig adPlacementConfig) {
        super(adPlacementConfig);
    }

    public final void setNativeAssetTypes(MediaAssetType... types) {
        // With no types given, the current config is kept instead of a native format with no asset
        // types.
        if (types.length == 0) return;

        AdPlacementConfig config = adPlacementConfig;
        adPlacementConfig = config.newBuilder(AdFormat.createNative(Arrays.asList(types))).build();
    }

    @Override
    public final AdRequestParameters createAdRequestParameters() {
        return new NativeRequestParameters(adPlacementConfig);
    }
}
