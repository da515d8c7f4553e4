/*
 * Plays through the continue-game dialog shown when the scripted server reports an unfinished
 * game, checking which requests each button sends. Before each test, setup marks the script as
 * holding an unfinished game. Requests are counted by name through Game.requests.
 */
package com.fenritro.games.kr.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.dialog.ContinueGameDialog;

import org.junit.Before;
import org.junit.Test;

/** The server keeps an unfinished game: continue it, start a new one, or cancel it. */
public class ContinueGameTest extends GameTest {

    @Before
    public void setUp() {
        // Both flags hold for the whole test, so every Play finds an unfinished game.
        Game.script().gameExists = true;
        Game.script().finish = false;
    }

    @Test
    public void continuesTheUnfinishedGame() {
        KrActivity activity = Game.play();
        ContinueGameDialog dialog = TestServer.awaitShown(ContinueGameDialog.class, Game.TIMEOUT);
        dialog.findViewById(R.id.kr_continueGameDialog_continueButton).performClick();
        assertFalse(dialog.isShowing());
        Game.await(() -> activity.roomSettings != null);
        // Exactly one of each: continuing asks for the room info without sending a second
        // new_game.
        assertEquals(1, Game.requests("new_game").size());
        assertEquals(1, Game.requests("get_info_room").size());
    }

    @Test
    public void newGameGivesTheOldOneUpAndCancelLeaves() {
        KrActivity activity = Game.play();
        TestServer.awaitShown(ContinueGameDialog.class, Game.TIMEOUT).findViewById(R.id.kr_continueGameDialog_newGameButton).performClick();
        Game.await(() -> activity.roomSettings != null);
        // The second new_game request, at index 1, is the one the button sent, and its text ends
        // in a space and 1.
        assertTrue(Game.requests("new_game").get(1).endsWith(" 1"));

        // The new game is unfinished in turn: the next Play is asked again, and Cancel leaves.
        KrActivity second = Game.play();
        TestServer.awaitShown(ContinueGameDialog.class, Game.TIMEOUT).findViewById(R.id.kr_continueGameDialog_cancelButton).performClick();
        // Cancel finishes the game activity at once; the cancel_game request arrives later, hence
        // the wait for it.
        assertTrue(second.isFinishing());
        Game.await(() -> Game.requests("cancel_game").size() == 1);
    }
}
