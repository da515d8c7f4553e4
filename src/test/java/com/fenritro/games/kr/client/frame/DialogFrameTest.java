package com.fenritro.games.kr.client.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.HelpDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.LoadingDialog;
import unnamed.TaskRunnable2;

public class DialogFrameTest extends AppTest {

    /** A framed dialog has its title, its body in the frame and a close button that closes it. */
    @Test
    public void frameShowsTitleBodyAndClosesOnItsCloseButton() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        HelpDialog help = Menu.click(menu, R.id.kr_mainMenu_help, HelpDialog.class);
        assertEquals(menu.getString(R.string.kr_helpDialog_title), TestServer.text(help, R.id.kr_dialog_title_text));
        assertNotNull(help.findViewById(R.id.kr_helpDialog_container));
        help.closeButton.performClick();
        assertFalse(help.isShowing());
        ShadowLooper.idleMainLooper();
        // The menu forgets a dialog once it is closed.
        assertEquals(null, menu.currentDialog);
    }

    /** The connection-failed alert (posted by the connection): message, OK button, closes on OK. */
    @Test
    public void alertShowsMessageAndClosesOnItsButton() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        new TaskRunnable2(menu, 8).run();
        AlertDialog alert = TestServer.shown(AlertDialog.class);
        assertEquals(menu.getString(R.string.kr_alertDialog_warning_title), TestServer.text(alert, R.id.kr_dialog_title_text));
        assertEquals(View.VISIBLE, alert.findViewById(R.id.kr_dialog_title).getVisibility());
        assertEquals(menu.getString(R.string.kr_failConnectionDialog_message), TestServer.text(alert, R.id.kr_dialog_message));
        assertEquals(View.GONE, alert.closeButton.getVisibility());
        assertEquals(View.GONE, alert.findViewById(R.id.kr_dialog_negativeButton).getVisibility());
        alert.findViewById(R.id.kr_dialog_positiveButton).performClick();
        assertFalse(alert.isShowing());
    }

    /** Without dismissOnClick a button runs its listener and the alert stays open. */
    @Test
    public void alertButtonWithoutDismissOnClickKeepsTheAlertOpen() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        AlertDialog alert = new AlertDialog(menu);
        boolean[] clicked = {false};
        alert.setButton(R.id.kr_dialog_negativeButton, "Repeat", v -> clicked[0] = true);
        alert.show();
        // No title: no title bar.
        assertEquals(View.GONE, alert.findViewById(R.id.kr_dialog_title).getVisibility());
        alert.findViewById(R.id.kr_dialog_negativeButton).performClick();
        assertTrue(clicked[0]);
        assertTrue(alert.isShowing());
    }

    /** The loading dialog shows with its message, runs its dots, and does not come back once dismissed. */
    @Test
    public void loadingDialogShowsMessageWithDotsAndStaysClosedAfterDismiss() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        LoadingDialog loading = new LoadingDialog(menu, false, true);
        loading.setMessage("Searching");
        ShadowLooper.idleMainLooper();
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper(LoadingDialog.DOTS_DELAY * 2, TimeUnit.MILLISECONDS);
        assertEquals("Searching..", loading.messageView.getText().toString());
        loading.dismiss();
        loading.setMessage("Again");
        ShadowLooper.idleMainLooper();
        assertFalse(loading.isShowing());
    }
}
