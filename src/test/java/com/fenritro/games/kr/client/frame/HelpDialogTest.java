package com.fenritro.games.kr.client.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.dialog.HelpDialog;

import org.junit.Test;

public class HelpDialogTest extends AppTest {

    /** Help opens on its first tab; a tab button replaces the page with its own. */
    @Test
    public void tabsSwitchThePage() {
        HelpDialog help = Menu.click(TestServer.mainMenu().get(), R.id.kr_mainMenu_help, HelpDialog.class);
        // Each tab's label fits on one line of the 320 dp screen.
        for (int tab : new int[] {R.id.kr_helpDialog_tab_main, R.id.kr_helpDialog_tab_draw, R.id.kr_helpDialog_tab_guess, R.id.kr_helpDialog_tab_awards}) {
            assertEquals(1, ((TextView) help.findViewById(tab)).getLineCount());
        }
        assertNotNull(help.container.findViewById(R.id.kr_helpDialog_mainText));
        help.findViewById(R.id.kr_helpDialog_tab_draw).performClick();
        assertNotNull(help.container.findViewById(R.id.kr_helpDialog_drawText));
        assertNull(help.container.findViewById(R.id.kr_helpDialog_mainText));
    }
}
