/*
 * Checks two banner paths. The game activity dims its content under a shade and hands the shared
 * interstitial group's banner placement an empty frame while it connects, then drops both once
 * connected. The AppodealKr adapter hides a banner that the SDK reports shown after hideBanner was
 * asked for. The second test reaches the SDK's privately held banner callbacks by reflection
 * through InterstitialAdsTest.field and plays the shown event by hand.
 */
package com.fenritro.games.kr.client.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.utils.monetization.AppodealKr;
import com.fenritro.utils.monetization.ads.placements.BannerPlacement;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.InterstitialAdGroup;

/** The game screen's banner shade and the Appodeal banner. */
public class BannerAdsTest extends AppTest {

    @Test
    public void gameScreenShadesWithAnEmptyBannerWhileConnecting() {
        KrActivity game = Robolectric.buildActivity(KrActivity.class).setup().get();
        View shade = game.findViewById(R.id.kr_activity_shade_bg);
        ViewGroup frame = game.findViewById(R.id.kr_banner_ad_frame);
        TestServer.await(() -> shade.getVisibility() == View.VISIBLE);
        BannerPlacement banner = InterstitialAdGroup.INSTANCE.interstitialAd.bannerPlacement;
        // The placement holds the activity's own frame view, so the banner would be drawn into it;
        // null after connecting means the placement has let the frame go.
        assertSame(frame, banner.frame);
        assertEquals(0, frame.getChildCount());
        assertFalse(game.findViewById(R.id.kr_activity_content).isEnabled());
        // Connected: the shade and the banner go away.
        TestServer.await(() -> shade.getVisibility() == View.GONE);
        assertNull(banner.frame);
    }

    /** Counts the banner hides AppodealKr asks for. */
    static class CountingAppodealKr extends AppodealKr {
        int hides;

        @Override
        public void hideBanner(Activity activity) {
            hides++;
            super.hideBanner(activity);
        }
    }

    @Test
    public void appodealBannerShownAfterHideBannerIsHiddenAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountingAppodealKr appodeal = new CountingAppodealKr();
        appodeal.onCreate(activity);
        // The field is static, so the owner passed is null; it is read after onCreate so the
        // callbacks the adapter handed over can be replayed.
        BannerCallbacks callbacks = (BannerCallbacks) InterstitialAdsTest.field(Appodeal.class, null, "bannerCallbacks");
        appodeal.showBanner(activity);
        callbacks.onBannerShown();
        // A shown event while the banner is wanted causes no hide.
        assertEquals(0, appodeal.hides);
        appodeal.hideBanner(activity);
        // The SDK brings a banner up late, after hideBanner.
        callbacks.onBannerShown();
        // Two counted hides: the explicit hideBanner call plus the one the adapter issues on the
        // late shown event, since the override also counts calls made from inside AppodealKr.
        assertEquals(2, appodeal.hides);
    }
}
