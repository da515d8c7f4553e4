package com.fenritro.games.kr.client.frame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.GameExitDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuExitTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.reset();
    }

    @Test
    public void backAsksToExitCancelStaysExitCloses() {
        MainMenuActivity menu = Menu.start();
        menu.onBackPressed();
        GameExitDialog exit = Menu.latest(GameExitDialog.class);
        exit.findViewById(R.id.kr_gameExitDialog_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        exit = Menu.latest(GameExitDialog.class);
        exit.findViewById(R.id.kr_gameExitDialog_exit).performClick();
        assertFalse(exit.isShowing());
        assertTrue(menu.isFinishing());
    }
}
