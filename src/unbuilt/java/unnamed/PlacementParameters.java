/*
 * Validates a Placement against the ad type this request was built for and returns an AdError2
 * describing the mismatch, or null when it fits.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.FullScreenAdRequestParameters;

public final class PlacementParameters extends FullScreenAdRequestParameters {
    public final int placementType;

    public PlacementParameters(AdPlacementConfig adPlacementConfig, int placementType) {
        super(adPlacementConfig);
        adPlacementConfig.getClass();
        this.placementType = placementType;
    }

    @Override // io.bidmachine.FullScreenAdRequestParameters
    public final AdError2 checkPlacement(Placement placement) {
        // Type 0 is checked as interstitial: the placement must not be rewarded and needs either a
        // non-default display with instl true or a non-default video, so reward false, default
        // display and a non-default video passes. Every other type only requires reward to be
        // true.
        int i = this.placementType;
        placement.getClass();
        AdError2 adError2 = null;
        switch (i) {
            case 0:
                if (placement.getReward()) {
                    adError2 = AdError2.create("Rewarded placement used for interstitial placement");
                } else {
                    Placement.DisplayPlacement display = placement.getDisplay();
                    display.getClass();
                    if ((display == Placement.DisplayPlacement.getDefaultInstance() || !display.getInstl()) && placement.getVideo() == Placement.VideoPlacement.getDefaultInstance()) {
                        adError2 = AdError2.create("DisplayPlacement must have 'Instl' parameter - true. Or VideoPlacement must not be a default instance");
                    }
                }
                break;
            default:
                if (!placement.getReward()) {
                    adError2 = AdError2.create("It's is not rewarded placement. 'Reward' parameter in placement must be true");
                    break;
                }
                break;
        }
        return adError2;
    }
}
