package com.fenritro.games.kr.client.frame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.dialog.HelpDialog;

import org.junit.Test;

public class HelpDialogTest extends AppTest {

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
