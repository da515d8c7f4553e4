/*
 * Back on the main menu opens an exit confirmation; cancel closes only the dialog, while exit
 * closes it and finishes the activity.
 */
package com.fenritro.games.kr.client.frame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.GameExitDialog;

import org.junit.Test;

public class MainMenuExitTest extends AppTest {

    @Test
    public void backAsksToExitCancelStaysExitCloses() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        menu.onBackPressed();
        GameExitDialog exit = TestServer.shown(GameExitDialog.class);
        exit.findViewById(R.id.kr_gameExitDialog_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(menu.isFinishing());

        // A second Back opens a new dialog since the first is closed, and the helper returns that
        // newest one.
        menu.onBackPressed();
        exit = TestServer.shown(GameExitDialog.class);
        exit.findViewById(R.id.kr_gameExitDialog_exit).performClick();
        assertFalse(exit.isShowing());
        assertTrue(menu.isFinishing());
    }
}
