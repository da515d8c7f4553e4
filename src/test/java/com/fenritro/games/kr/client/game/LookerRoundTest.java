/*
 * Drives whole rounds as looker against the scripted test server. Each test sets switches on
 * Game.script(): whether the round finishes, how long the room search repeats, and extra items to
 * append. It then opens the game screen with Game.play or Game.joined and runs the main looper
 * through Game.await until the screen or the server log reaches the state it checks. GameTest
 * resets the script and clears the log before setUp here runs, so any setting made earlier would
 * be lost. Requests are matched by prefix against the server log.
 */
package com.fenritro.games.kr.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.dialog.GameOverDialog;
import com.fenritro.games.kr.client.dialog.PictureShareDialog;
import com.fenritro.games.kr.client.dialog.PlayerInfoDialog;
import com.fenritro.games.kr.client.data.user.UserEntity;

import java.time.Duration;

import krserver.RoomHandlers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PlayerMode;
import unnamed.PreferencesUtils;
import unnamed.UndoablePath;

/** A round as looker: joining, the round's items on the screen, and the game-over dialog. */
public class LookerRoundTest extends GameTest {

    @Before
    public void setUp() {
        // JUnit runs the superclass @Before first, so this comes after GameTest.resetRound has
        // cleared the script and is not undone by it.
        Game.script().pollMs = 100;
    }

    @Test
    public void joinsARoomAsLookerAndLeaves() {
        // With the default, the round ends on its own, as finishGameShowsTheGameOverDialog relies
        // on; this test leaves with Back instead.
        Game.script().finish = false;
        // The room search goes on ("repeat:") until the test lets the room come.
        Game.script().searchRepeats = Integer.MAX_VALUE;
        // Game.play does not wait for a room, so the searching dialog can still be caught here;
        // Game.joined would pass it by.
        KrActivity activity = Game.play();
        Game.await(() -> activity.loadingDialog != null && activity.loadingDialog.isShowing());
        // The dialog's text must be the searching-room string while get_info_room keeps being
        // repeated.
        assertEquals(activity.getString(R.string.kr_connectingProgressDialog_searchingRoom), activity.loadingDialog.message);
        // The shade behind the loading dialog is up during the search and must be gone once
        // start_game closes the dialog.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.kr_activity_shade_bg).getVisibility());
        // Two get_info_room lines prove that the search really repeated before the test lets it
        // end.
        Game.await(() -> Game.requests("get_info_room").size() >= 2);
        // With no repeats left, the next get_info_room answer carries the room, and roomSettings
        // gets set.
        Game.script().searchRepeats = 0;
        Game.await(() -> activity.roomSettings != null);
        // new_game carries the chart view's size in screen pixels, which is not the room canvas
        // size checked next.
        assertEquals("new_game " + activity.chartView.getWidth() + " " + activity.chartView.getHeight() + " RU 0", Game.requests("new_game").get(0));
        assertEquals(PlayerMode.LOOKER, activity.mode);
        // The room's own canvas is 480 x 640 whatever the view's pixel size; PainterTest clips
        // touches to this width.
        assertEquals(480, activity.chartView.getRealWidth());
        assertEquals(640, activity.chartView.getRealHeight());
        assertEquals(5, activity.roomSettings.maxCountComplaintsInRoom);
        // A looker's chart stays locked, while PainterTest expects it unlocked once the painter's
        // data has loaded.
        assertTrue(activity.chartView.locked);
        // start_game closes the loading dialog; the players-list tutorial shows, once.
        Game.await(() -> Game.session().dataLoaded && activity.loadingDialog == null);
        assertEquals(View.GONE, activity.findViewById(R.id.kr_activity_shade_bg).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.kr_tutorial_players_list).getVisibility());
        assertEquals("true", PreferencesUtils.getPreferences(activity).getString("_pTutorialPlayersList", null));

        // Back while in a room must finish the activity and send exactly one cancel_game; the
        // session then reports finished.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Game.await(() -> Game.requests("cancel_game").size() == 1);
        Game.await(() -> Game.session().finished);
    }

    @Test
    public void roundShowsStrokesChatPlayersAndTimer() throws Exception {
        Game.script().finish = false;
        KrActivity activity = Game.joined();
        // Both counts are awaited together, because chat and strokes come in items of the same
        // polls and either may land first.
        Game.await(() -> activity.chatView.messages.size() == 2 && activity.chartView.getPaths().size() == 2);

        // Three rows in the players list; Ann is the painter, marked by the painter view in her
        // row.
        assertEquals(3, activity.playersListView.getChildCount());
        assertEquals(RoomHandlers.ANN, activity.playersListView.painterId);
        View annRow = activity.playersListView.rows.get(RoomHandlers.ANN);
        assertEquals(View.VISIBLE, annRow.findViewById(R.id.kr_players_list_player_painter).getVisibility());
        // Rows show "[level] nick": ProfileTest turns a level of 3 and a nick of Ann into "[3]
        // Ann".
        assertEquals("[2] Ann", TestServer.text(annRow, R.id.kr_players_list_player_name));
        assertEquals(UserEntity.Gender.FEMALE, activity.playersListView.getPlayer(RoomHandlers.ANN).gender);
        assertTrue(activity.playersListView.getPlayer(RoomHandlers.ANN).avatar.startsWith("local://kr_ava_f"));
        // A tap on a player opens the profile the server has for it.
        annRow.performClick();
        // The row click loads the profile from the server, so the dialog shows only after
        // awaitShown has run the looper.
        PlayerInfoDialog annProfile = TestServer.awaitShown(PlayerInfoDialog.class, Game.TIMEOUT);
        assertEquals("[2] Ann", TestServer.text(annProfile, R.id.kr_dialog_title_text));
        assertEquals("Female", TestServer.text(annProfile, R.id.kr_playerInfo_gender));
        annProfile.dismiss();

        // Paths are kept in arrival order: index 0 is the first stroke (black, weight 6), index 1
        // the red roof of weight 8, which ends at x 360 of the room canvas.
        UndoablePath walls = activity.chartView.getPaths().get(0);
        UndoablePath roof = activity.chartView.getPaths().get(1);
        assertEquals(Color.BLACK, walls.color);
        assertEquals(6.0F, walls.weight, 0);
        assertEquals(Color.RED, roof.color);
        assertEquals(8.0F, roof.weight, 0);
        assertEquals(360.0F, roof.current.endX, 0);
        assertEquals(View.VISIBLE, activity.chartView.brushView.getVisibility());

        // chatView.messages is read here by position (valueAt) and in ProtocolTest by message id
        // (get(77)); position 0 is the guess from Bob.
        TextView guess = activity.chatView.messages.valueAt(0);
        assertEquals("Bob: a box?", guess.getText().toString());
        // A wrong guess takes the minus mark as its background colour and the second message the
        // plus mark.
        assertEquals(activity.getColor(R.color.kr_chat_mark_minus), ((ColorDrawable) guess.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.kr_chat_mark_plus), ((ColorDrawable) activity.chatView.messages.valueAt(1).getBackground()).getColor());

        assertTrue(activity.roundTimer.running);
        String time = activity.roundTimer.getText().toString();
        // Three seconds of main looper time must change the shown time, so the timer ticks on the
        // looper's clock and stops when the looper stands still.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(time, activity.roundTimer.getText().toString());
        // Saves the whole window as a PNG under target/game.
        TestServer.screenshot(activity.getWindow().getDecorView(), "target/game/looker-round.png");

        // undo_line takes the last stroke back, clear_all empties the canvas; a player leaves.
        Game.script().extraItems.add("undo_line");
        // Extra items are appended to the script's round and sent in later polls; removing Bob
        // takes the list from three rows down to two.
        Game.script().extraItems.add("remove_player_from_room " + RoomHandlers.BOB);
        Game.await(() -> activity.chartView.getPaths().size() == 1 && activity.playersListView.getChildCount() == 2);
        // clear_all is queued only after undo_line has been seen, so the empty canvas at the end
        // comes from it alone.
        Game.script().extraItems.add("clear_all");
        Game.await(() -> activity.chartView.getPaths().isEmpty());
    }

    @Test
    public void finishGameShowsTheGameOverDialog() throws Exception {
        // finish keeps its default here, so the round runs to its end right after joining.
        KrActivity activity = Game.joined();
        GameOverDialog dialog = TestServer.awaitShown(GameOverDialog.class, Game.TIMEOUT);
        assertEquals("[3] Bob", TestServer.text(dialog, R.id.kr_gameOverDialog_winnerText));
        assertEquals("[2] Ann", TestServer.text(dialog, R.id.kr_gameOverDialog_painterText));
        assertEquals("HOUSE", TestServer.text(dialog, R.id.kr_gameOverDialog_answer_word));
        // The word's complexity is drawn as one child view per step, two here.
        assertEquals(2, ((ViewGroup) dialog.findViewById(R.id.kr_gameOverDialog_answer_complexity)).getChildCount());
        assertEquals("1:01", TestServer.text(dialog, R.id.kr_gameOverDialog_duration));
        assertEquals("25", TestServer.text(dialog, R.id.kr_dialog_game_over_experience));
        // The instant-draw cost is 50; instantDrawBuysTheNextRoundWhenTheServerAllows buys it with
        // 60 and keeps 10.
        assertEquals("50", TestServer.text(dialog, R.id.kr_gameOverDialog_instantDraw_costLabel));
        // A new player has no money for it: the server does not allow drawing the next round.
        assertFalse(dialog.findViewById(R.id.kr_gameOverDialog_instantDraw).isEnabled());
        // After game over, the session is finished, the round timer is stopped and the chart is
        // locked against drawing.
        assertTrue(Game.session().finished);
        assertFalse(activity.roundTimer.running);
        assertTrue(activity.chartView.locked);
        TestServer.screenshot(dialog.getWindow().getDecorView(), "target/game/game-over.png");

        // Play again, once the button is enabled: a new search starts on an empty screen.
        Game.script().finish = false;
        // One second of clock time passes before the click; the test counts on the button taking
        // the click by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.kr_dialog_game_over_play_again).performClick();
        // The canvas is emptied within the click itself, before the looper runs again.
        assertEquals(0, activity.chartView.getPaths().size());
        // The dialog is closed and activeDialog cleared only once the looper has run its queued
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(activity.activeDialog);
        // A second new_game line is the new room search.
        Game.await(() -> Game.requests("new_game").size() == 2);
    }

    @Test
    public void gameOverSharesThePictureAndClosingLeavesTheGame() throws Exception {
        KrActivity activity = Game.joined();
        GameOverDialog dialog = TestServer.awaitShown(GameOverDialog.class, Game.TIMEOUT);
        // The share dialog is not awaited, since it is looked up straight after the click as the
        // latest dialog.
        dialog.findViewById(R.id.kr_game_over_dialog_share).performClick();
        PictureShareDialog share = (PictureShareDialog) ShadowDialog.getLatestDialog();
        // The shared picture is 480 pixels wide, the room canvas width rather than the view's.
        assertEquals(480, share.picture.getWidth());
        share.shareButton.performClick();
        // The chooser intent starts later than the click, so the test waits for it.
        Game.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        // Sharing leaves the share button enabled for another go.
        assertTrue(share.shareButton.isEnabled());

        share.dismiss();
        // cancel on the game-over dialog, rather than play again, leaves the game, so the activity
        // is finishing once the looper has run.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void instantDrawBuysTheNextRoundWhenTheServerAllows() {
        // The round is first kept open so that Game.joined returns before game over and the money
        // can be changed in time.
        Game.script().finish = false;
        KrActivity activity = Game.joined();
        // The money is set before the round ends, so the game-over dialog gets it: 60 is enough
        // for the cost of 50.
        TestServer.player().money = 60;
        // Turning finish back on lets the round end and brings up the game-over dialog.
        Game.script().finish = true;
        View instantDraw = TestServer.awaitShown(GameOverDialog.class, Game.TIMEOUT).findViewById(R.id.kr_gameOverDialog_instantDraw);
        assertTrue(instantDraw.isEnabled());
        instantDraw.performClick();
        // After buy_paint the player becomes the painter for the next round.
        Game.await(() -> activity.mode == PlayerMode.PAINTER);
        assertEquals(1, Game.requests("buy_paint").size());
        // 60 - 50 = 10: the server took the cost of one instant draw, and did so once, as the
        // single buy_paint shows.
        assertEquals(10, TestServer.player().money);
    }
}
