/*
 * Opens player profiles through PlayerInfoLoader against the test server and checks the dialog it
 * shows. Before each test the main menu is opened, and the tests use it as the loader's context.
 * The first test sets the own player's profile fields as the strings the server sends and checks
 * how each one is shown and what is saved to settings. The second hides a player from the server
 * for the first request so the load fails, then puts it back and retries from the alert.
 */
package com.fenritro.games.kr.client.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.PlayerInfoDialog;

import krserver.GameServer;

import org.junit.Before;
import org.junit.Test;

import unnamed.PlayerInfoLoader;
import unnamed.PreferencesUtils;

/** Opening a player's profile (PlayerInfoLoader, get_profile, PlayerInfoDialog). */
public class ProfileTest extends AppTest {
    private MainMenuActivity menu;

    @Before
    public void login() {
        // Opening the main menu logs in, which the profile requests need.
        this.menu = TestServer.mainMenu().get();
    }

    @Test
    public void ownProfileShowsItsDataAndSavesTheGender() {
        GameServer.Player me = TestServer.player();
        me.money = 150;
        me.profile.put("nick", "Ann");
        me.profile.put("gender", "2");
        me.profile.put("level", "3");
        me.profile.put("in_game", "12");
        me.profile.put("score_painter", "1.25");
        me.profile.put("count_games", "4");
        me.profile.put("count_paint_games", "2");
        // The profile holds every value as a string, as the server answers them.
        me.profile.put("awards", "1:0:3;2");

        // A null id means the own profile: the request goes out as "get_profile *". Creating the
        // loader starts the load.
        new PlayerInfoLoader(this.menu, null);
        PlayerInfoDialog dialog = TestServer.awaitShown(PlayerInfoDialog.class);

        assertTrue(TestServer.server.log.contains("get_profile *"));
        assertEquals("[3] Ann", TestServer.text(dialog, R.id.kr_dialog_title_text));
        assertEquals("Female", TestServer.text(dialog, R.id.kr_playerInfo_gender));
        assertEquals("12 days", TestServer.text(dialog, R.id.kr_playerInfo_inGame));
        // A painter score of 1.25 is shown as 125.
        assertEquals("125", TestServer.text(dialog, R.id.kr_playerInfo_painterScore));
        // The games count is count_games plus count_paint_games: 4 + 2 = 6.
        assertEquals("6", TestServer.text(dialog, R.id.kr_playerInfo_gamesCount));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.kr_playerInfo_money_layout).getVisibility());
        // The money row shows the player's money, 150.
        assertEquals("150", TestServer.text(dialog, R.id.kr_moneyView_amount));
        // Two awards, the first held three times, then three free slots.
        ViewGroup awards = dialog.awardsContainer;
        assertEquals(5, awards.getChildCount());
        // The first award, "1:0:3", shows its count of 3; the second, "2", has no count, so its
        // count view is hidden.
        assertEquals("3", TestServer.text(awards.getChildAt(0), R.id.kr_award_count));
        assertEquals(View.GONE, awards.getChildAt(1).findViewById(R.id.kr_award_count).getVisibility());
        // The player's own gender goes into the settings.
        assertEquals("2", PreferencesUtils.getPreferences(this.menu).getString("settings_profile_gender", null));
    }

    @Test
    public void failedLoadShowsTheRetryAlertAndRepeatAsksForTheSamePlayer() {
        // newPlayer adds Bob to the server; he is taken out again next, so the first get_profile
        // finds no one.
        GameServer.Player bob = TestServer.server.newPlayer();
        bob.profile.put("nick", "Bob");
        // Unknown to the server for the first request.
        TestServer.server.players.remove(bob.name);

        new PlayerInfoLoader(this.menu, bob.id);
        AlertDialog alert = TestServer.awaitShown(AlertDialog.class);
        // The failed load shows the profile alert message instead of a dialog.
        assertEquals(this.menu.getString(R.string.kr_playerInfo_alert_message), TestServer.text(alert, R.id.kr_dialog_message));

        // Bob is put back before Repeat, so the second request succeeds.
        TestServer.server.players.put(bob.name, bob);
        alert.findViewById(R.id.kr_dialog_positiveButton).performClick();
        assertTrue(!alert.isShowing());
        PlayerInfoDialog dialog = TestServer.awaitShown(PlayerInfoDialog.class);
        // Bob has no level in his profile and is shown at level 0.
        assertEquals("[0] Bob", TestServer.text(dialog, R.id.kr_dialog_title_text));
        // Repeat sent the same request again.
        assertEquals(2, TestServer.server.log.stream().filter(l -> l.equals("get_profile " + bob.id)).count());
    }
}
