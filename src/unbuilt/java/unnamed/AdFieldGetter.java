/*
 * Performs one fixed read, or one listener assignment, on an ad-related object, picked by the
 * selector given at construction, so a single class can serve as many ArgsFunction callbacks.
 * apply takes its inputs by position from args. It returns the value read, or null for the cases
 * that only set a listener. The cases cover protobuf ad messages, bid request parameters, banner,
 * interstitial and Google Mobile Ads views, and AppLovin and Mintegral objects. The call context
 * is never used, and any selector outside 0 to 28 falls through to reading the AppLovin ad type.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;
import com.explorestack.protobuf.Any;
import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.adcom.Ad;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.unity3d.ads.core.data.model.AdObject;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.banner.BannerView;
import io.bidmachine.protobuf.RequestExtension;

import java.util.ArrayList;

public final class AdFieldGetter implements ArgsFunction {

    public final int selector;

    /**
     * The config argument is not stored; only the selector shapes behaviour.
     */
    public AdFieldGetter(final ConfigHolder config, final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(final ArrayList args, final CallContext ctx) {
        // No argument is checked before the cast. A selector paired with the wrong argument types
        // throws ClassCastException, and too few arguments throw IndexOutOfBoundsException.
        switch (selector) {
            case 0: {
                final Ad ad = (Ad) args.get(0);
                // The second argument is unboxed, so a null there throws NullPointerException.
                final int index = ((Integer)args.get(1));
                return ad.getBundle(index);
            }
            case 1: {
                final Ad.Video video = (Ad.Video) args.get(0);
                return video.getAdm();
            }
            case 2: {
                final Ad.Display display = (Ad.Display) args.get(0);
                return display.getAdm();
            }
            case 3: {
                final ByteString byteString = (ByteString) args.get(0);
                // Decodes the bytes as UTF-8 text.
                return byteString.toStringUtf8();
            }
            case 4: {
                final Any any = (Any) args.get(0);
                // Returns the packed message's raw bytes as a ByteString without unpacking them
                // into a message type.
                return any.getValue();
            }
            case 5: {
                final Ad ad = (Ad) args.get(0);
                return ad.getExtProtoList();
            }
            case 6: {
                final BannerView bannerView = (BannerView) args.get(0);
                final BannerListener bannerListener = (BannerListener) args.get(1);
                // Setter cases like this one return null, so callers get no value back from them.
                bannerView.setListener(bannerListener);
                return null;
            }
            case 7: {
                final AdViewHolder adViewHolder = (AdViewHolder) args.get(0);
                final AdListenerHolder adListenerHolder = (AdListenerHolder) args.get(1);
                adViewHolder.setListener(adListenerHolder);
                return null;
            }
            case 8: {
                final InterstitialHolder interstitialHolder = (InterstitialHolder) args.get(0);
                final InterstitialListener interstitialListener = (InterstitialListener) args.get(1);
                interstitialHolder.setListener(interstitialListener);
                return null;
            }
            case 9: {
                final AdObject adObject = (AdObject) args.get(0);
                return adObject.getPlacementId();
            }

            case 10: {
                final RequestExtension requestExtension = (RequestExtension) args.get(0);
                return requestExtension.getSellerId();
            }

            case 11: {
                final AdRequestParameters adRequestParameters = (AdRequestParameters) args.get(0);
                // Returns the ads type's name, not the type object itself.
                return adRequestParameters.getAdsType().getName();
            }

            case 12: {
                final CampaignEx campaignEx = (CampaignEx) args.get(0);
                return campaignEx.getAdType();
            }

            case 13: {
                final AdRequestParameters adRequestParameters = (AdRequestParameters) args.get(0);
                return adRequestParameters.getPlacementId();
            }

            case 14: {
                // The Google view cases fetch their arguments through ViewLookup.getArg with an
                // expected class, while the other cases cast args entries directly.
                final AdView adView = (AdView) ViewLookup.getArg(args, 0, AdView.class);
                final AdListener adListener = (AdListener) ViewLookup.getArg(args, 1, AdListener.class);
                adView.setAdListener(adListener);
                return null;
            }

            case 15: {
                final AdView adView = (AdView) ViewLookup.getArg(args, 0, AdView.class);
                // Reads the listener back, so it can be paired with selector 14, which sets it.
                return adView.getAdListener();
            }

            case 16: {
                final AdView adView = (AdView) ViewLookup.getArg(args, 0, AdView.class);
                return adView.getAdUnitId();
            }

            case 17: {
                final AdView adView = (AdView) ViewLookup.getArg(args, 0, AdView.class);
                return adView.getAdSize();
            }

            case 18: {
                final NativeAdView nativeAdView = (NativeAdView) ViewLookup.getArg(args, 0, NativeAdView.class);
                // Selectors 18 to 23, 27 and 28 each return one asset view registered on the
                // native ad view; the result may be null if that asset was never set.
                return nativeAdView.getStarRatingView();
            }

            case 19: {
                final NativeAdView nativeAdView = (NativeAdView) ViewLookup.getArg(args, 0, NativeAdView.class);
                return nativeAdView.getStoreView();
            }

            case 20: {
                final NativeAdView nativeAdView = (NativeAdView) ViewLookup.getArg(args, 0, NativeAdView.class);
                return nativeAdView.getPriceView();
            }

            case 21: {
                final NativeAdView nativeAdView = (NativeAdView) ViewLookup.getArg(args, 0, NativeAdView.class);
                return nativeAdView.getAdvertiserView();
            }

            case 22: {
                final NativeAdView nativeAdView = (NativeAdView) ViewLookup.getArg(args, 0, NativeAdView.class);
                return nativeAdView.getMediaView();
            }

            case 23: {
                final NativeAdView nativeAdView = (NativeAdView) ViewLookup.getArg(args, 0, NativeAdView.class);
                return nativeAdView.getImageView();
            }

            case 24: {
                final MBBannerView mbBannerView = (MBBannerView) args.get(0);
                final BannerAdListener bannerAdListener = (BannerAdListener) args.get(1);
                // Mintegral banners take their listener through setBannerAdListener rather than a
                // generic setter.
                mbBannerView.setBannerAdListener(bannerAdListener);
                return null;
            }

            case 25: {
                final MaxAd maxAd = (MaxAd) args.get(0);
                return maxAd.getCreativeId();
            }

            case 26: {
                final AppLovinAd appLovinAd = (AppLovinAd) args.get(0);
                return appLovinAd.getZoneId();
            }

            case 27: {
                final NativeAdView nativeAdView = (NativeAdView) ViewLookup.getArg(args, 0, NativeAdView.class);
                return nativeAdView.getIconView();
            }

            case 28: {
                final NativeAdView nativeAdView = (NativeAdView) ViewLookup.getArg(args, 0, NativeAdView.class);
                return nativeAdView.getHeadlineView();
            }

            // Reached by selector 29 and by every unlisted value, negatives included.
            default: {
                final AppLovinAd appLovinAd = (AppLovinAd) args.get(0);
                return appLovinAd.getType();
            }
        }
    }
}
