package unnamed;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;

import java.util.ArrayList;

public final class OguryListenerCommand implements ArgsFunction {
    @Override // unnamed.ArgsFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        Object codeName = arrayList.get(0);
        Object codeName2 = arrayList.get(1);
        ((OguryInterstitialAd) codeName).setListener((OguryInterstitialAdListener) codeName2);
        return null;
    }
}
