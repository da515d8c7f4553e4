/*
 * Checks two main-menu dialogs: the join-us buttons send the user to social pages, and the
 * language picker reports a choice to its listener and closes. For the Instagram button, the
 * package manager knows only a browser. The intent that gets started must therefore carry no
 * Instagram package, which shows the browser route taken when the app is absent.
 */
package com.fenritro.games.kr.client.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.data.language.Language;
import com.fenritro.games.kr.client.dialog.JoinUsDialog;
import com.fenritro.games.kr.client.dialog.SelectLanguageDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JoinUsAndLanguageTest extends AppTest {

    /** Each button opens its page; Instagram goes to its app first and to the browser without it. */
    @Test
    public void joinUsButtonsOpenTheirPages() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        // A browser only: the Instagram app is not installed.
        ComponentName browser = new ComponentName("test.browser", "test.browser.Main");
        // The filter matches http and https VIEW intents in the default category, the way a
        // browser registers.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(menu.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(menu.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // With checking on, starting an intent that no registered activity resolves throws, so
        // only an intent the browser can take gets through.
        shadowOf(menu.getApplication()).checkActivities(true);

        JoinUsDialog joinUs = new JoinUsDialog(menu);
        joinUs.show();
        joinUs.findViewById(R.id.kr_dialog_joinus_vk).performClick();
        // The VK button goes straight to its http page.
        assertEquals("http://vk.com/example_group", shadowOf(menu).getNextStartedActivity().getDataString());
        joinUs.findViewById(R.id.kr_dialog_joinus_instagram).performClick();
        Intent page = shadowOf(menu).getNextStartedActivity();
        assertEquals("http://instagram.com/_u/example_account", page.getDataString());
        // No package set: the started intent is the browser route, not one aimed at the Instagram
        // app.
        assertEquals(null, page.getPackage());
    }

    /** A language button reports its language and closes; any other view reports DEFAULT. */
    @Test
    public void selectLanguageReportsTheChoiceAndCloses() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        List<Language> chosen = new ArrayList<>();
        SelectLanguageDialog dialog = new SelectLanguageDialog(menu);
        // The listener appends every reported language, so the list keeps the order of reports.
        dialog.setSelectLanguageListener(chosen::add);
        dialog.show();
        dialog.findViewById(R.id.kr_selectLanguageDialog_de).performClick();
        assertFalse(dialog.isShowing());
        // A plain view with no language id, passed straight to onClick after the dialog has
        // already closed, still reports DEFAULT.
        dialog.onClick(new View(menu));
        // List equality compares element by element: the DE click first, then the DEFAULT report.
        assertEquals(List.of(Language.DE, Language.DEFAULT), chosen);
    }

    /** Without a listener a click does nothing: the dialog stays open. */
    @Test
    public void selectLanguageWithoutListenerStaysOpen() {
        SelectLanguageDialog dialog = new SelectLanguageDialog(TestServer.mainMenu().get());
        dialog.show();
        // With no listener set, the click does not dismiss.
        dialog.findViewById(R.id.kr_selectLanguageDialog_ru).performClick();
        assertTrue(dialog.isShowing());
    }
}
