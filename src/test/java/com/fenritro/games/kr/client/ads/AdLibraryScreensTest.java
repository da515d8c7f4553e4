package com.fenritro.games.kr.client.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.window.WindowOnBackInvokedDispatcher;

import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.view.AAdView;
import com.tornerel.tax.ui.BaseFullScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.quavatia.adlib.AdHolder;
import ru.quavatia.adlib.AdView;
import ru.quavatia.adlib.FullScreenActivity;

/** The game's AAdView and the ad-library screens. */
public class AdLibraryScreensTest extends AppTest {

    @Test
    public void gameAdViewShowsNothingWhenNoAdComes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AAdView adView = new AAdView(activity, null);
        activity.setContentView(adView);
        // No child and GONE: with no ad loaded the view takes no room in the layout.
        assertEquals(0, adView.getChildCount());
        assertEquals(View.GONE, adView.getVisibility());
    }

    @Test
    public void adViewPageRunsInItsWebViewAndFullScreenShowsItUntilBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdView adView = new AdView(host, null);
        FrameLayout frame = new FrameLayout(host);
        frame.addView(adView);
        host.setContentView(frame);
        // The AdView's first child is its WebView; this cast breaks if the view's children change.
        WebView webView = (WebView) adView.getChildAt(0);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        adView.callJs("onAdShown");
        // callJs turns the name into a javascript: URL that calls it on the page's BegunM object,
        // so onAdShown becomes javascript:BegunM.onAdShown().
        assertEquals("javascript:BegunM.onAdShown()", shadowOf(webView).getLastLoadedUrl());

        // show does not display in place: it starts FullScreenActivity, and the test builds that
        // screen from the started intent.
        new AdHolder(adView, 1, null).show(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), started.getComponent().getClassName());
        // The new screen waits in onCreate until the holder is handed over.
        ActivityController<FullScreenActivity> controller = Robolectric.buildActivity(FullScreenActivity.class, started).setup();
        FullScreenActivity screen = controller.get();
        // The screen's content frame is now the AdView's parent, so the same view with its WebView
        // has left the host's frame.
        assertSame(screen.findViewById(android.R.id.content), adView.getParent());
        assertEquals(1, screen.getRequestedOrientation());

        // Only the key-down of back is sent, and that alone finishes the screen.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        controller.pause();
        // The page hears that the ad was closed, and its WebView is kept through the move.
        assertEquals("javascript:BegunM.onAdClosed()", shadowOf(webView).getLastLoadedUrl());
        assertFalse(shadowOf(webView).wasDestroyCalled());
    }

    /** Counts back presses that reach the screen. */
    public static class CountingFullScreenActivity extends BaseFullScreenActivity {
        /**
         * Counts handleBack calls, whichever way back arrives.
         */
        int backs;

        @Override
        public void handleBack() {
            backs++;
        }
    }

    @Test
    public void baseFullScreenActivityTakesBackThroughItsCallbackWhileStarted() {
        // What android:enableOnBackInvokedCallback="true" sets (no manifest here can carry it: see README).
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        // setup takes the screen through start and resume, the span in which its back callback
        // should sit on top of the dispatcher.
        ActivityController<CountingFullScreenActivity> controller = Robolectric.buildActivity(CountingFullScreenActivity.class).setup();
        CountingFullScreenActivity screen = controller.get();
        WindowOnBackInvokedDispatcher dispatcher = screen.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        // Android 13+ hands back to the topmost callback; older ones call onBackPressed.
        assertSame(screen.backCallback, dispatcher.getTopCallback());
        // One press through the dispatcher's callback and one through onBackPressed both reach
        // handleBack, hence 2; the override does not finish, so the screen stays.
        dispatcher.getTopCallback().onBackInvoked();
        screen.onBackPressed();
        assertEquals(2, screen.backs);
        assertFalse(screen.isFinishing());
        controller.stop();
        // After stop the screen's callback is no longer the top one, so back events stop reaching
        // it through the dispatcher.
        assertNotSame(screen.backCallback, dispatcher.getTopCallback());
    }
}
