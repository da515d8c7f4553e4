/*
 * Serves interstitial and bottom-banner ads through the Appodeal SDK. onCreate must run before
 * anything else: it disables one ad network, sets non-personalized GDPR consent and opted-out CCPA
 * consent, initializes the SDK for both ad types, and registers the callbacks. When an
 * interstitial closes, the callback calls the listener given to setOnDissmissFullscreenADListener
 * and then clears it. showBanner and hideBanner keep a visibility flag and the last banner
 * activity, which the banner-shown callback reads to hide again a banner that appears while the
 * flag is false.
 */
package com.fenritro.utils.monetization;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;
import com.appodeal.ads.regulator.CCPAUserConsent;
import com.appodeal.ads.regulator.GDPRUserConsent;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.data.user.UserEntity;
import com.fenritro.games.kr.client.util.GameSettings;

import java.util.ArrayList;
import java.util.List;

public class AppodealKr extends BaseUserMonetizationEntity implements IFullScreenAD {
    /**
     * One-shot listener: it is cleared on every interstitial close, so it must be set again before
     * each show that needs a dismiss notice.
     */
    private ADOnDismissListener listener;
    private boolean mShowingBanner = false;
    private Activity mBannerActivity = null;

    @Override
    public void onCreate(final Activity activity) {
        // Any exception from disabling networks is swallowed, so consent and initialization below
        // still run.
        try {
            final ArrayList<String> networks = new ArrayList<>();
            networks.add("applovin");
            for (final String network : networks) {
                Appodeal.disableNetwork(network);
            }
        } catch (final Exception ignored) {

        }
        setGender(activity);
        Appodeal.updateGDPRUserConsent(GDPRUserConsent.NonPersonalized);
        Appodeal.updateCCPAUserConsent(CCPAUserConsent.OptOut);
        // The ad types are bit flags ORed together, so one call initializes both interstitials and
        // banners; initialization errors passed to the callback are ignored.
        Appodeal.initialize(activity, activity.getResources().getString(R.string.ad_appodeal_app_id), Appodeal.INTERSTITIAL | Appodeal.BANNER, new ApdInitializationCallback() {
            @Override
            public void onInitializationFinished(List<ApdInitializationError> list) {
            }
        });
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
            }

            @Override
            public void onInterstitialFailedToLoad() {
            }

            @Override
            public void onInterstitialShown() {
            }

            @Override
            public void onInterstitialShowFailed() {
            }

            @Override
            public void onInterstitialClicked() {
            }

            @Override
            public void onInterstitialClosed() {
                // The null check covers a close with no listener set, and clearing it afterwards
                // stops a later close from calling the same listener again.
                if (listener != null)
                    listener.onDissmiss();
                listener = null;
            }

            @Override
            public void onInterstitialExpired() {

            }
        });
        Appodeal.setBannerCallbacks(new BannerCallbacks() {

            @Override
            public void onBannerLoaded(int height, boolean isPrecache) {

            }

            @Override
            public void onBannerFailedToLoad() {

            }

            @Override
            public void onBannerShown() {
                // If a banner is shown after hideBanner set the flag to false, it is hidden again
                // using the activity saved by the last showBanner.
                if (!mShowingBanner)
                    hideBanner(mBannerActivity);
            }

            @Override
            public void onBannerShowFailed() {

            }

            @Override
            public void onBannerClicked() {

            }

            @Override
            public void onBannerExpired() {

            }
        });
    }

    private void setGender(Activity activity) {
        // A missing stored gender defaults to -1, and an id with no matching gender gives null,
        // which returns early.
        final UserEntity.Gender gender = UserEntity.Gender.getGenderById(GameSettings.getInstance().getIntegerParam(activity, "settings_profile_gender", -1));
        if (gender == null)
            return;
        switch (gender) {
            case MALE:
                break;
            case FEMALE:
                break;
        }
    }

    @Override
    public boolean showFullscreenAD(final Activity activity) {
        Appodeal.show(activity, Appodeal.INTERSTITIAL);
        // Always returns true, even when no interstitial is loaded; isFullscreenADReady is the
        // readiness check.
        return true;
    }

    @Override
    public boolean isFullscreenADReady() {
        return Appodeal.isLoaded(Appodeal.INTERSTITIAL);
    }

    @Override
    public void setOnDissmissFullscreenADListener(ADOnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume(Activity activity) {

    }


    public void showBanner(Activity activity) {
        Appodeal.show(activity, Appodeal.BANNER_BOTTOM);
        // The flag and activity are stored for onBannerShown to compare against.
        mShowingBanner = true;
        mBannerActivity = activity;
    }

    public void hideBanner(Activity activity) {
        Appodeal.hide(activity, Appodeal.BANNER_BOTTOM);
        // Only the flag is reset; mBannerActivity keeps the last activity for the banner-shown
        // callback.
        mShowingBanner = false;
    }
}
