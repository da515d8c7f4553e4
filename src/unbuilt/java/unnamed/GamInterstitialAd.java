/*
 * Adapter that loads and shows a Google Ad Manager interstitial for one ad unit and releases it on
 * destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class GamInterstitialAd extends AdapterBase {

    /**
     * Null until set outside these methods and again after destroy; show checks it before use.
     */
    public AdManagerInterstitialAd interstitial;

    public GamInterstitialAd(AdContext config,
                      AdRequest2 request,
                      AdsFormat format,
                      Waterfall.Configuration.AdUnit adUnit,
                      AdViewBridge bridge) {
        super(config, request, format, adUnit, bridge);
    }

    @Override
    public final void load(Context context,
              LoadCallback2 callback) {
        // The ad unit id and the request both come from adUnit; LoadListener receives this adapter
        // and the callback.
        AdManagerInterstitialAd.load(context, adUnit.getAdUnitId(),
                AdUnitMapper.toAdRequest(adUnit),
                new LoadListener(this, callback, 1));
    }

    @Override
    public final void show(Activity activity,
              ShowCallbackHolder callback) {
        // Without an interstitial, show reports failure instead of throwing; the casts assume
        // callback is a ShowCallbackWrapper whose target is a ProcessCallbackHolder holding an
        // AdProcessCallback, otherwise ClassCastException is raised.
        if (interstitial != null) {
            interstitial.setFullScreenContentCallback(new FullScreenCallback(callback, 1));
            interstitial.show(activity);
        } else {
            AdError2 error = AdError2.create("Internal GAM interstitial object is null or not loaded");
            ((AdProcessCallback) ((ProcessCallbackHolder) ((ShowCallbackWrapper) callback).target).callback).processShowFail(error);
        }
    }

    @Override
    public final void destroy() {
        if (interstitial != null) {
            // Detaches the content and paid-event callbacks before dropping the reference; a later
            // show then takes the failure path.
            interstitial.setFullScreenContentCallback(null);
            interstitial.setOnPaidEventListener(null);
            interstitial = null;
        }
    }
}
