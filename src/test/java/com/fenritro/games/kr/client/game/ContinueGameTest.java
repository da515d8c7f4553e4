package com.fenritro.games.kr.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.dialog.ContinueGameDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The server keeps an unfinished game: continue it, start a new one, or cancel it. */
public class ContinueGameTest extends AppTest {

    @Before
    public void setUp() {
        Game.script().reset();
        Game.script().gameExists = true;
        Game.script().finish = false;
        TestServer.server.log.clear();
    }

    @After
    public void tearDown() {
        Game.script().reset();
    }

    private static ContinueGameDialog continueDialog() {
        Game.await(() -> ShadowDialog.getLatestDialog() instanceof ContinueGameDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ContinueGameDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void continuesTheUnfinishedGame() {
        KrActivity activity = Game.play();
        ContinueGameDialog dialog = continueDialog();
        dialog.findViewById(R.id.kr_continueGameDialog_continueButton).performClick();
        assertFalse(dialog.isShowing());
        Game.await(() -> activity.roomSettings != null);
        assertEquals(1, Game.requests("new_game").size());
        assertEquals(1, Game.requests("get_info_room").size());
    }

    @Test
    public void newGameGivesTheOldOneUpAndCancelLeaves() {
        KrActivity activity = Game.play();
        continueDialog().findViewById(R.id.kr_continueGameDialog_newGameButton).performClick();
        Game.await(() -> activity.roomSettings != null);
        assertTrue(Game.requests("new_game").get(1).endsWith(" 1"));

        // The new game is unfinished in turn: the next Play is asked again, and Cancel leaves.
        KrActivity second = Game.play();
        continueDialog().findViewById(R.id.kr_continueGameDialog_cancelButton).performClick();
        assertTrue(second.isFinishing());
        Game.await(() -> Game.requests("cancel_game").size() == 1);
    }
}
