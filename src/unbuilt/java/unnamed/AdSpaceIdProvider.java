/*
 * Returns the ad space id of the Smaato InterstitialAdBase passed as the first argument.
 */
package unnamed;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

public final class AdSpaceIdProvider implements AdPropertyReader {
    @Override
    public final Object read(ArrayList arguments, CallContext context) {
        return ((InterstitialAdBase) arguments.get(0)).getAdSpaceId();
    }
}
