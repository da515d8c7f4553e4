/*
 * Takes an Ad and a key string from the first two arguments and returns the ad's asset URL for
 * that key.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class AdAssetUrlFunction implements ArgsFunction {
    @Override
    public final Object apply(ArrayList args, CallContext ctx) {
        final Ad ad = (Ad) args.get(0);
        final String key = (String) args.get(1);
        return ad.getAssetUrl(key);
    }
}
