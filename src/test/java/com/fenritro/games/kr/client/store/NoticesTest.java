/*
 * Checks that notices queued on the server player through StoreHandlers open their dialogs on the
 * main menu and are acknowledged with "global_notify_did" requests. Shop.start waits for
 * "global_what_to_do" before anything is queued, and a pause and resume of the controller then
 * brings the queued notices to the menu. The request log is cleared before each test, so checks on
 * it see only this test's requests.
 */
package com.fenritro.games.kr.client.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.DailyPrizeDialog;
import com.fenritro.games.kr.client.dialog.NewLevelDialog;
import com.fenritro.games.kr.client.dialog.ReceiveAwardsDialog;
import com.fenritro.games.kr.client.dialog.ReceiveMoneyDialog;
import com.fenritro.games.kr.client.dialog.UpdateGameDialog;

import krserver.GameServer;
import krserver.StoreHandlers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The server's notices reach the main menu when it comes to the front, and are acknowledged. */
public class NoticesTest extends AppTest {

    @Before
    public void clearLog() {
        // Cleared before each test so requests from earlier tests cannot satisfy the log checks
        // here.
        TestServer.server.log.clear();
    }

    @Test
    public void noticesOpenTheirDialogsAndAreAcknowledged() {
        ActivityController<MainMenuActivity> controller = Shop.start();
        MainMenuActivity menu = controller.get();
        GameServer.Player player = TestServer.player();
        StoreHandlers.giveAwards(player, "3;7:2");
        StoreHandlers.askUpdate(player, "http://example.com/kr.apk");
        StoreHandlers.reachLevel(player, 5, 30);
        StoreHandlers.addMoney(player, 40);
        // All four notices are queued before one resume, so several dialogs are expected to be
        // open at the same time.
        controller.pause().resume();

        // Only the money dialog is awaited; the others are then expected to be already shown.
        ReceiveMoneyDialog money = TestServer.awaitShown(ReceiveMoneyDialog.class);
        ViewGroup awards = TestServer.shown(ReceiveAwardsDialog.class).findViewById(R.id.kr_receiveAwards_awards_layout);
        assertEquals(2, ((ViewGroup) awards.getChildAt(0)).getChildCount());
        assertEquals("5", TestServer.text(TestServer.shown(NewLevelDialog.class), R.id.kr_newLevelDialog_level));
        assertEquals("40", TestServer.text(money, R.id.kr_receiveMoneyDialog_money));
        // After the money dialog is closed, both the awards acknowledgement and the money one,
        // which carries the amount 40, must reach the server.
        money.closeButton.performClick();
        assertFalse(money.isShowing());
        TestServer.awaitRequest("global_notify_did message_about_new_awards");
        TestServer.awaitRequest("global_notify_did message_about_added_money 40");

        // Update opens the server's address; cancelling acknowledges the notice.
        UpdateGameDialog update = TestServer.shown(UpdateGameDialog.class);
        // The update button opens the server's address in an ACTION_VIEW intent but sends no
        // acknowledgement.
        update.findViewById(R.id.kr_updateDialog_update).performClick();
        Intent browser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.com/kr.apk", browser.getDataString());
        assertFalse(TestServer.server.log.contains("global_notify_did message_about_old_version"));
        // Since the update notice was not acknowledged, the next resume shows its dialog again.
        controller.pause().resume();
        // Cancelling is what acknowledges it; the player's data map being empty means no notice is
        // left queued on the server.
        TestServer.awaitShown(UpdateGameDialog.class).cancel();
        TestServer.awaitRequest("global_notify_did message_about_old_version");
        TestServer.await(() -> player.data.isEmpty());
    }

    @Test
    public void dailyPrizeRevealsThePrizeAndAppliesIt() {
        ActivityController<MainMenuActivity> controller = Shop.start();
        GameServer.Player player = TestServer.player();
        // A daily prize of 25 is queued for the player.
        StoreHandlers.offerDailyPrize(player, 25);
        controller.pause().resume();
        DailyPrizeDialog dialog = TestServer.awaitShown(DailyPrizeDialog.class);
        View take = dialog.findViewById(R.id.kr_dailyPrizeDialog_take);
        // Taking is disabled until a box has been opened.
        assertFalse(take.isEnabled());

        ViewGroup cells = dialog.findViewById(R.id.kr_dailyPrizeDialog_cells);
        View cell = cells.getChildAt(1);
        // Opening box 1 shows the count 25, hides its placeholder and starts the prize's
        // animation.
        cell.performClick();
        assertEquals("25", TestServer.text(cell, R.id.kr_dailyPrize_count));
        assertEquals(View.INVISIBLE, cell.findViewById(R.id.kr_dailyPrize_placeholder).getVisibility());
        assertNotNull(cell.findViewById(R.id.kr_dailyPrize_prize).getAnimation());
        // Only one box opens.
        cells.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, cells.getChildAt(0).findViewById(R.id.kr_dailyPrize_placeholder).getVisibility());

        // Taking closes the dialog; the server applies the prize, so the player's money becomes 25
        // and "global_apply_daily_prizes" is logged.
        take.performClick();
        assertFalse(dialog.isShowing());
        TestServer.await(() -> player.money == 25);
        assertTrue(TestServer.server.log.contains("global_apply_daily_prizes"));
    }
}
