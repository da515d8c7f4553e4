/*
 * Opens the rate dialog from the main menu and checks its three buttons. The first button opens
 * the store page for the app's own package, and each button stores its choice as 0, 1 or 2 in the
 * dialog's static state before closing. The star animation runs on its own thread and has to stop
 * once the dialog closes.
 */
package com.fenritro.games.kr.client.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.RateAppDialog;

import org.junit.Test;

public class RateAppTest extends AppTest {

    /** Now opens the store page, records 0 and closes; the stars ran and stop with the dialog. */
    @Test
    public void nowOpensTheStorePage() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        RateAppDialog rate = Menu.click(menu, R.id.kr_mainMenu_rate, RateAppDialog.class);
        // Waits until the rating bar has moved, so the animation thread is running before the
        // click.
        TestServer.await(() -> rate.ratingBar.getProgress() > 0);

        rate.findViewById(R.id.kr_rateAppDialog_now).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + menu.getPackageName(), store.getDataString());
        assertEquals(0, RateAppDialog.state);
        assertFalse(rate.isShowing());
        TestServer.await(() -> !rate.animationThread.isAlive());
    }

    /** Later and NO! only record their choice and close. */
    @Test
    public void laterAndNoRecordTheChoiceAndClose() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        int[] buttons = {R.id.kr_rateAppDialog_later, R.id.kr_rateAppDialog_no};
        // choice 1 is Later and 2 is NO!, matching buttons[choice - 1]; state is static, so each
        // round overwrites the last.
        for (int choice = 1; choice <= 2; choice++) {
            RateAppDialog rate = Menu.click(menu, R.id.kr_mainMenu_rate, RateAppDialog.class);
            rate.findViewById(buttons[choice - 1]).performClick();
            assertEquals(choice, RateAppDialog.state);
            assertFalse(rate.isShowing());
        }
        // Neither button starts any activity.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
