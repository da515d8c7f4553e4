/*
 * Exercises the shared InterstitialAdGroup singleton. The main menu sets it up with placements and
 * saved settings, and showInterstitial either shows a ready placement or runs its completion at
 * once. A saved delay in AdPreferences spaces shows apart. The adapter test replays SDK close
 * events through privately held listeners, fetched by reflection with field, to check that a
 * dismiss listener runs once per close. AdPreferences.instance is static shared state cleared
 * after each test; the group itself is not reset, so a test that needs a loaded ad swaps in its
 * own placement.
 */
package com.fenritro.games.kr.client.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import com.appodeal.ads.InterstitialCallbacks;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.utils.monetization.AdmobKr;
import com.fenritro.utils.monetization.AppodealKr;
import com.fenritro.utils.monetization.ads.placements.InterstitialPlacement;
import com.google.android.gms.ads.AdListener;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AdPreferences;
import unnamed.InterstitialAdGroup;
import unnamed.TaskRunnable2;

import static org.robolectric.Shadows.shadowOf;

/** Interstitials: the group set up by the ad-carrying activities, its delay, and the adapters' one-shot dismiss listeners. */
public class InterstitialAdsTest extends AppTest {
    /**
     * A singleton that outlives each test; tests replace its placement instead of building a new
     * group.
     */
    private final InterstitialAdGroup group = InterstitialAdGroup.INSTANCE;
    /**
     * Counts completions passed to showInterstitial and dismiss-listener calls; JUnit builds a
     * fresh test instance per method, so each test starts at zero.
     */
    private int completions;

    @After
    public void tearDown() {
        // Dropping the static instance keeps the delay and timestamp written by one test from
        // reaching the next.
        AdPreferences.instance = null;
    }

    /** An interstitial placement that has an ad loaded; counts its shows. */
    static class FilledPlacement extends InterstitialPlacement {
        int shows;

        FilledPlacement(Activity activity) {
            // isReady and show are overridden below, so readiness and showing come from this class
            // rather than from an SDK.
            super("unit", activity, null);
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void show() {
            shows++;
        }
    }

    private SharedPreferences adPreferences() {
        return AdPreferences.instance.preferences;
    }

    @Test
    public void menuSetsUpTheGroupAndEveryStackAnswersNoFill() throws Exception {
        MainMenuActivity menu = TestServer.mainMenu().get();
        // Runs the work posted to the main thread, so the group setup has happened before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // TaskRunnable2 case 26 has set the group up for the menu: MAX placements and the saved settings.
        assertNotNull(group.interstitialAd.interstitialPlacement);
        assertNotNull(group.interstitialAd.bannerPlacement);
        assertNotNull(AdPreferences.instance);
        assertFalse(group.isReady());
        // With no fill, showInterstitial returns false and still runs the completion straight
        // away, so the caller carries on without an ad.
        assertFalse(group.showInterstitial(() -> completions++));
        assertEquals(1, completions);
        // The game-over dialog's delayed interstitial (TaskRunnable2 case 27).
        new TaskRunnable2(group, 27).run();

        // Each adapter, once created on the menu, reports no fullscreen ad ready under test.
        AppodealKr appodeal = new AppodealKr();
        appodeal.onCreate(menu);
        assertFalse(appodeal.isFullscreenADReady());
        AdmobKr admob = new AdmobKr();
        admob.onCreate(menu);
        assertFalse(admob.isFullscreenADReady());
    }

    @Test
    public void interstitialIsShownNoMoreOftenThanTheSavedDelayAllows() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        shadowOf(Looper.getMainLooper()).idle();
        FilledPlacement placement = new FilledPlacement(menu);
        group.interstitialAd.interstitialPlacement = placement;
        // A 60-second gap between shows, written to the same preferences the group reads.
        adPreferences().edit().putInt("interstitial_delay_seconds", 60).apply();

        // A show that starts returns true and holds the completion back until the ad is dismissed.
        assertTrue(group.showInterstitial(() -> completions++));
        assertEquals(1, placement.shows);
        assertEquals(0, completions);
        // The user closes the ad (the SDK tells the listener the show set): the caller hears of it, and the delay starts.
        placement.dismissListener.onDissmiss();
        assertEquals(1, completions);
        // The dismiss stores the show time in milliseconds; -1 is only the default for a missing
        // key.
        assertTrue(adPreferences().getLong("last_showed_interstitial", -1) > 0);

        // Called right after, with far less than 60 s gone: no show, and the completion runs at
        // once, bringing the count to 2.
        assertFalse(group.showInterstitial(() -> completions++));
        assertEquals(1, placement.shows);
        assertEquals(2, completions);

        // Back-dating the last show by 61000 ms puts it 1 s past the 60 s delay, so the next call
        // shows again; a null completion is accepted.
        adPreferences().edit().putLong("last_showed_interstitial", new Date().getTime() - 61000L).apply();
        assertTrue(group.showInterstitial(null));
        assertEquals(2, placement.shows);

        // A negative delay turns interstitials off.
        adPreferences().edit().putInt("interstitial_delay_seconds", -1).putLong("last_showed_interstitial", -1L).apply();
        // With delay -1 and no recorded show, the call still declines and the show count stays at
        // 2.
        assertFalse(group.showInterstitial(null));
        assertEquals(2, placement.shows);
    }

    @Test
    public void adapterDismissListenersFireOncePerClose() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppodealKr appodeal = new AppodealKr();
        appodeal.onCreate(activity);
        appodeal.setOnDissmissFullscreenADListener(() -> completions++);
        InterstitialCallbacks callbacks = (InterstitialCallbacks) field(com.appodeal.ads.Appodeal.class, null, "interstitialCallbacks");
        // Two close events in a row: the count rises by one only, so the listener runs on the
        // first close alone.
        callbacks.onInterstitialClosed();
        callbacks.onInterstitialClosed();
        assertEquals(1, completions);

        AdmobKr admob = new AdmobKr();
        admob.onCreate(activity);
        admob.setOnDissmissFullscreenADListener(() -> completions++);
        // The AdMob listener sits on the adapter's private ad object and is read by reflection
        // from whatever class that object has.
        Object interstitialAd = field(AdmobKr.class, admob, "interstitialAd");
        AdListener listener = (AdListener) field(interstitialAd.getClass(), interstitialAd, "adListener");
        listener.onAdClosed();
        listener.onAdClosed();
        // A total of 2: one from each adapter's first close.
        assertEquals(2, completions);
    }

    /** The SDK keeps the callbacks it is given privately; the test plays the SDK's close event through them. */
    static Object field(Class<?> type, Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on that exact class, not inherited ones;
        // setAccessible lets the private field be read.
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
