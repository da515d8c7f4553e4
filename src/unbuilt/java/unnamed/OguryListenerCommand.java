/*
 * Sets the listener given as the second argument on the OguryInterstitialAd given as the first and
 * returns null; wrong argument types throw ClassCastException.
 */
package unnamed;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;

import java.util.ArrayList;

public final class OguryListenerCommand implements ArgsFunction {
    @Override // unnamed.ArgsFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        Object ad = arrayList.get(0);
        Object listener = arrayList.get(1);
        ((OguryInterstitialAd) ad).setListener((OguryInterstitialAdListener) listener);
        return null;
    }
}
