/*
 * Drives the main menu's cross-promo view from a promo list whose location is passed in a system
 * property. It checks that a visible promo with a known view is shown and opens its page on click,
 * and that the view hides itself otherwise. The property is set before each menu is built and
 * cleared after each test, so each menu reads the list chosen for it.
 */
package com.fenritro.games.kr.client.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.view.crosspromo.CrossPromoView;
import com.fenritro.games.kr.client.view.crosspromo.FeedTheCatCrossPromoView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CrossPromoTest extends AppTest {

    @After
    public void tearDown() {
        System.clearProperty(CrossPromoView.URL_PROPERTY);
    }

    private static CrossPromoView menuPromo(String url) {
        // Set before building the menu, so the menu created next reads this list.
        System.setProperty(CrossPromoView.URL_PROPERTY, url);
        MainMenuActivity menu = TestServer.mainMenu().get();
        CrossPromoView promo = menu.findViewById(R.id.kr_mainMenu_crossPromo);
        // Waits for either outcome, a child view added or the view gone, so one helper serves both
        // the shown and the hidden cases.
        TestServer.await(() -> promo.getChildCount() > 0 || promo.getVisibility() == View.GONE);
        return promo;
    }

    /** The stand-in list has one visible promo with a view, feedthecat; a click opens its page. */
    @Test
    public void showsTheVisiblePromoAndOpensItsPage() {
        // A file URI, so the list is read from disk relative to the working directory.
        CrossPromoView promo = menuPromo(new File("stubs/crosspromo/promos.json").toURI().toString());
        assertEquals(View.VISIBLE, promo.getVisibility());
        assertTrue(promo.getChildAt(0) instanceof FeedTheCatCrossPromoView);
        promo.getChildAt(0).performClick();
        // The click starts its activity from the application rather than the menu, so the next
        // started intent is read from the application's shadow.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.com/feedthecat", page.getDataString());
    }

    /** A list that cannot be loaded, a list of another form, or no promo with a view: hidden. */
    @Test
    public void hidesItselfWhenThereIsNothingToShow() throws Exception {
        // The first list lacks the promos key; the second has only an unknown id and a known id
        // marked not visible.
        String[] lists = {"{\"other\":[]}",
                "{\"promos\":[{\"id\":\"unknown\",\"url\":\"https://example.com\",\"visible\":true},"
                        + "{\"id\":\"feedthecat\",\"url\":\"https://example.com\",\"visible\":false}]}"};
        // A file that does not exist: loading fails and the view hides.
        assertEquals(View.GONE, menuPromo(new File("stubs/crosspromo/missing.json").toURI().toString()).getVisibility());
        for (String list : lists) {
            File file = File.createTempFile("promos", ".json");
            Files.write(file.toPath(), list.getBytes("UTF-8"));
            CrossPromoView promo = menuPromo(file.toURI().toString());
            // The list text is the assertion message, so a failure shows which input did not hide
            // the view.
            assertEquals(list, View.GONE, promo.getVisibility());
            assertEquals(0, promo.getChildCount());
        }
    }
}
