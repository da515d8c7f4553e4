/*
 * Serves as one shared interstitial group that passes work on to the ad components built in its
 * static initializer. A single MaxAdsInitializer acts as both the interstitial placement and a
 * lifecycle listener, and an InterstitialLoader built around it is the only loader and the first
 * lifecycle listener. Lifecycle events and messages reach each listener in list order, and load
 * goes to the first available loader. showInterstitial shows the first ready placement only once
 * the delay stored in preferences has passed since the last shown interstitial.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenritro.games.kr.client.activity.MonetizationActivity;
import com.fenritro.utils.monetization.ads.placements.InterstitialPlacement;

import java.util.ArrayList;
import java.util.Date;

/** Группа interstitial-объявлений. */
public final class InterstitialAdGroup extends AdLifecycleListener implements AdLoader {

    /**
     * Built once when the class is initialized, with its lists filled before it is published here.
     */
    public static final InterstitialAdGroup INSTANCE;
    public ArrayList loaders;
    /**
     * Every element must be a MaxAdsInitializer, because isReady and showInterstitial cast each
     * item to that type.
     */
    public ArrayList interstitialPlacements;
    public ArrayList lifecycleListeners;
    public MaxAdsInitializer interstitialAd;

    static {
        InterstitialAdGroup group = new InterstitialAdGroup();
        MaxAdsInitializer controller = new MaxAdsInitializer();
        group.interstitialAd = controller;
        InterstitialLoader loader = new InterstitialLoader(controller);
        group.loaders = new ArrayList();
        group.loaders.add(loader);
        group.interstitialPlacements = new ArrayList();
        group.interstitialPlacements.add(controller);
        group.lifecycleListeners = new ArrayList();
        // The loader is added before the controller, so each forwarded callback reaches the loader
        // first.
        group.lifecycleListeners.add(loader);
        group.lifecycleListeners.add(controller);

        INSTANCE = group;
    }

    @Override
    public final void load(Context context) {
        // Only the first loader that reports itself available is asked to load; if none is
        // available, nothing is loaded.
        for (Object loader : loaders) {
            AdLoader adLoader = (AdLoader) loader;
            if (adLoader.isAvailable()) {
                adLoader.load(context);
                return;
            }
        }
    }

    @Override
    public final boolean isAvailable() {
        for (Object loader : loaders) {
            if (((AdLoader) loader).isAvailable()) return true;
        }
        return false;
    }

    @Override
    public final void initialize(Activity activity) {
        for (Object listener : lifecycleListeners) {
            ((AdLifecycleListener) listener).initialize(activity);
        }
    }

    @Override
    public final void onActivityCreated(MonetizationActivity activity) {
        for (Object listener : lifecycleListeners) {
            ((AdLifecycleListener) listener).onActivityCreated(activity);
        }
    }

    @Override
    public final void onActivityResumed(MonetizationActivity activity) {
        for (Object listener : lifecycleListeners) {
            ((AdLifecycleListener) listener).onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(MonetizationActivity activity) {
        for (Object listener : lifecycleListeners) {
            ((AdLifecycleListener) listener).onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityStopped(MonetizationActivity activity) {
        for (Object listener : lifecycleListeners) {
            ((AdLifecycleListener) listener).onActivityStopped(activity);
        }
    }

    @Override
    public final void onActivityDestroyed(MonetizationActivity activity) {
        for (Object listener : lifecycleListeners) {
            ((AdLifecycleListener) listener).onActivityDestroyed(activity);
        }
    }

    @Override
    public final void onMessage(String s) {
        for (Object listener : lifecycleListeners) {
            ((AdLifecycleListener) listener).onMessage(s);
        }
    }

    /** True when one of the group's interstitial placements has an ad loaded. */
    public final boolean isReady() {
        for (Object item : interstitialPlacements) {
            InterstitialPlacement interstitialPlacement = ((MaxAdsInitializer) item).interstitialPlacement;
            if (interstitialPlacement != null && interstitialPlacement.isReady()) return true;
        }
        return false;
    }

    /** Sets the group up for an activity that has been created and is still running. */
    public final void onActivityReady(MonetizationActivity activity) {
        // Preferences are initialized with the activity before the lifecycle listeners' initialize
        // runs.
        AdPreferences.init(activity);
        initialize(activity);
    }

    /**
     * Returns true once a ready placement has been given a dismiss handler. Otherwise it calls
     * listener.onComplete when the listener is non-null and returns false, which also happens when
     * AdPreferences.instance is null.
     */
    public final boolean showInterstitial(AdCompletionListener listener) {
        boolean displayed = false;
        AdPreferences adPreferences;
        if ((adPreferences = AdPreferences.instance) != null) {
            SharedPreferences preferences = adPreferences.preferences;
            int delay = preferences.getInt("interstitial_delay_seconds", 0);
            // A negative stored delay blocks showing; a missing delay reads as 0, so no wait
            // applies.
            if (delay >= 0) {
                long lastShown = preferences.getLong("last_showed_interstitial", -1L);
                // A missing or non-positive last-shown time allows showing. The delay in seconds
                // is multiplied by a long 1000, so no int overflow occurs: for delay 30 and
                // lastShown 1000000 ms, showing is allowed once the clock reads 1030000 ms.
                if (lastShown <= 0L || (new Date().getTime() >= lastShown + delay * 1000L)) {
                    displayed = true;
                }
            }
            if (displayed) {
                ArrayList placements = interstitialPlacements;
                for (Object item : placements) {
                    MaxAdsInitializer placement = (MaxAdsInitializer) item;
                    InterstitialPlacement interstitialPlacement = placement.interstitialPlacement;
                    if (interstitialPlacement != null && interstitialPlacement.isReady()) {
                        // The handler is attached before show is called, and on this path the
                        // method itself never calls listener.onComplete.
                        DismissHandler dismissListener = new DismissHandler(16, adPreferences, listener);
                        placement.interstitialPlacement.setOnDissmissFullscreenADListener(dismissListener);
                        if (placement.interstitialPlacement != null && placement.interstitialPlacement.isReady()) {
                            placement.interstitialPlacement.show();
                        }
                        return true;
                    }
                }
            }
        }
        if (listener != null) listener.onComplete();
        return false;
    }
}
