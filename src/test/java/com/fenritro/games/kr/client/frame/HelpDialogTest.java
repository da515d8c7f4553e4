package com.fenritro.games.kr.client.frame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.dialog.HelpDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpDialogTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.reset();
    }

    /** Help opens on its first tab; a tab button replaces the page with its own. */
    @Test
    public void tabsSwitchThePage() {
        HelpDialog help = Menu.click(Menu.start(), R.id.kr_mainMenu_help, HelpDialog.class);
        assertNotNull(help.container.findViewById(R.id.kr_helpDialog_mainText));
        help.findViewById(R.id.kr_helpDialog_tab_draw).performClick();
        assertNotNull(help.container.findViewById(R.id.kr_helpDialog_drawText));
        assertNull(help.container.findViewById(R.id.kr_helpDialog_mainText));
    }
}
