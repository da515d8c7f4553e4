/*
 * Opens the rating screen from the main menu and checks the table it builds from get_rating.
 * openRating clicks the menu button and starts the intent it fires as a RatingActivity. The tests
 * then wait until there is one table row per server player. The first test checks the order, the
 * number format, the marking of the own row and the profile opened by a row click. The second
 * points the client at a port where nothing listens, so the load fails, and afterwards restores
 * the port so that Repeat loads the table.
 */
package com.fenritro.games.kr.client.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.activity.RatingActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.PlayerInfoDialog;

import java.time.Duration;

import krserver.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The rating screen (get_rating, the table, row clicks, the failure alert). */
public class RatingTest extends AppTest {
    private MainMenuActivity menu;

    @Before
    public void login() {
        // The main menu logs in and is where openRating clicks.
        this.menu = TestServer.mainMenu().get();
    }

    /** Opens the rating from the main menu's button. */
    private RatingActivity openRating() {
        this.menu.findViewById(R.id.kr_mainMenu_rating).performClick();
        Intent intent = shadowOf(this.menu).getNextStartedActivity();
        // The button must start the rating screen, which is then built from that intent.
        assertEquals(RatingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
    }

    /**
     * Text of a view in one table row, row 0 being the top of the rating.
     */
    private static String cell(RatingActivity rating, int row, int id) {
        return TestServer.text(rating.table.getChildAt(row), id);
    }

    @Test
    public void ratingListsPlayersInOrderMarksTheOwnRowAndOpensAProfile() {
        GameServer.Player first = TestServer.server.newPlayer();
        first.profile.put("nick", "Top");
        // 900001.5 against the own 900000 puts Top first and the own row second.
        first.profile.put("score", "900001.5");
        first.profile.put("awards", "1;2:1");
        GameServer.Player me = TestServer.player();
        me.profile.put("score", "900000");

        RatingActivity rating = openRating();
        // The table is filled in later than the screen opens; a row count equal to the player
        // count means it is complete.
        TestServer.await(() -> rating.table.getChildCount() == TestServer.server.players.size());

        // The rating is asked for by score over a week.
        assertTrue(TestServer.server.log.contains("get_rating score week"));
        assertEquals(View.GONE, rating.progressView.getVisibility());
        assertEquals("1", cell(rating, 0, R.id.kr_rating_row_position));
        assertEquals("Top", cell(rating, 0, R.id.kr_rating_row_nickname));
        // 900001.5 is shown as 900001, without its fraction.
        assertEquals("900001", cell(rating, 0, R.id.kr_scoreView_goldText));
        assertEquals("2", cell(rating, 1, R.id.kr_rating_row_position));
        View own = rating.table.getChildAt(1);
        assertEquals(me.profile.get("nick"), cell(rating, 1, R.id.kr_rating_row_nickname));
        // Only the own row gets a background.
        assertTrue(own.getBackground() != null && rating.table.getChildAt(0).getBackground() == null);

        // A row click opens that player's profile: Top has no level and shows as "[0] Top".
        rating.table.getChildAt(0).performClick();
        PlayerInfoDialog dialog = TestServer.awaitShown(PlayerInfoDialog.class);
        assertEquals("[0] Top", TestServer.text(dialog, R.id.kr_dialog_title_text));
    }

    @Test
    public void noAnswerGivesTheAlertAndRepeatLoads() {
        // The real port is saved so the finally block can restore it.
        String port = System.getProperty("kr.server.port");
        RatingActivity rating;
        try {
            // The server stops: nothing listens on port 1 of the loopback address.
            System.setProperty("kr.server.port", "1");
            // Dropping the connection makes the next request connect again, now to port 1.
            KrApplication.getConnection().disconnect();
            rating = openRating();
            // Idling for LOAD_TIMEOUT lets the load give up and show the alert.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RatingActivity.LOAD_TIMEOUT));
        } finally {
            // Restored in finally, so that even if opening throws, later requests and other tests
            // reach the real server.
            System.setProperty("kr.server.port", port);
        }
        AlertDialog alert = TestServer.awaitShown(AlertDialog.class);
        assertEquals(rating.getString(R.string.kr_rating_alert_message), TestServer.text(alert, R.id.kr_dialog_message));
        // The progress view is hidden while the alert shows.
        assertEquals(View.GONE, rating.progressView.getVisibility());

        // Repeat connects again on the restored port and fills the table, and the screen stays
        // open.
        alert.findViewById(R.id.kr_dialog_positiveButton).performClick();
        TestServer.await(() -> rating.table.getChildCount() == TestServer.server.players.size());
        assertTrue(!rating.isFinishing());
    }
}
