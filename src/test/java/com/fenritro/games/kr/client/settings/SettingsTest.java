/*
 * Exercises the settings dialog opened from the main menu and the first-login dialog, which both
 * expose a MainSettingsView form. The tests check that tab clicks swap the visible views, that a
 * profile edited through the SelectGoodsDialog pickers ends up in the server player's profile map,
 * that the nickname validator reacts to each text change, that a chosen language is stored as a
 * preference, and that finishing the first login starts KrActivity. Picker contents and the saved
 * profile arrive asynchronously, so those checks wait with TestServer.await instead of asserting
 * at once.
 */
package com.fenritro.games.kr.client.settings;

import static com.fenritro.games.kr.client.settings.SettingsScreens.cell;
import static com.fenritro.games.kr.client.settings.SettingsScreens.cellCount;
import static com.fenritro.games.kr.client.settings.SettingsScreens.openSettings;
import static com.fenritro.games.kr.client.TestServer.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.FirstLoginDialog;
import com.fenritro.games.kr.client.dialog.SelectGoodsDialog;
import com.fenritro.games.kr.client.dialog.SettingsDialog;
import com.fenritro.games.kr.client.view.settings.LanguageSettingsView;
import com.fenritro.games.kr.client.view.settings.MainSettingsView;

import krserver.GameServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.InfoPlayer;
import unnamed.PreferencesUtils;

/** Settings from the main menu: tabs, the profile form, the nickname rule, language, first login. */
public class SettingsTest extends AppTest {

    @Test
    public void settingsOpenFromTheMainMenuWithThreeTabs() {
        SettingsDialog settings = openSettings(TestServer.mainMenu().get());
        assertTrue(settings.isShowing());
        // Only the selected tab's view is visible: the main view is GONE once the account tab is
        // chosen.
        assertEquals(View.VISIBLE, settings.mainView.getVisibility());
        settings.accountTab.performClick();
        assertEquals(View.GONE, settings.mainView.getVisibility());
        assertEquals(View.VISIBLE, settings.accountView.getVisibility());
        settings.systemTab.performClick();
        assertEquals(View.VISIBLE, settings.systemView.getVisibility());
        // The system tab carries the language chooser, found by its id as a LanguageSettingsView.
        assertTrue(settings.findViewById(R.id.kr_settings_languageView) instanceof LanguageSettingsView);
    }

    @Test
    public void editedProfileIsSavedOnTheServer() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        GameServer.Player player = TestServer.player();
        MainSettingsView form = openSettings(menu).mainView;
        form.nicknameField.setText("Picasso");
        // Gender is set before the avatar picker opens; the avatar picked below is expected to be
        // a kr_ava_f one.
        form.femaleOption.performClick();

        // Avatars: the ten stock ones at once, then the free female avatar from get_goods.
        form.avatarButton.performClick();
        SelectGoodsDialog avatars = shown(SelectGoodsDialog.class);
        // Ten stock cells plus one from get_goods make 11; the count is awaited because the goods
        // answer arrives after the dialog is shown.
        TestServer.await(() -> cellCount(avatars) == 11);
        // With four cells per row, index 3 is row 3 / 4 = 0, column 3 % 4 = 3; picking it closes
        // the picker and sets the form's avatarUrl.
        cell(avatars, 3).performClick();
        assertFalse(avatars.isShowing());
        assertEquals("local://kr_ava_f3", form.avatarUrl);

        // Brushes: only the free one is on offer to a player who owns none.
        form.brushButton.performClick();
        SelectGoodsDialog brushes = shown(SelectGoodsDialog.class);
        TestServer.await(() -> cellCount(brushes) == 1);
        // The only cell is the brush that is later saved as "brs_pencil".
        cell(brushes, 0).performClick();

        form.saveButton.performClick();
        // Saving is asynchronous, so the test waits on the server's profile map rather than on the
        // form.
        TestServer.await(() -> "Picasso".equals(player.profile.get("nick")));
        // The female option is stored as gender "2".
        assertEquals("2", player.profile.get("gender"));
        assertEquals("local://kr_ava_f3", player.profile.get("avatar"));
        assertEquals("brs_pencil", player.profile.get("brush"));
        // The server's "ok" was read as the answer to set_profile: nothing is left pending.
        TestServer.await(() -> InfoPlayer.getInstance().entries.isEmpty());
        TestServer.await(() -> menu.getString(R.string.kr_settings_main_saved_message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aOneLetterNicknameOrATabInItIsRefused() {
        MainSettingsView form = openSettings(TestServer.mainMenu().get()).mainView;
        // " A " is three characters, yet the test expects the length error, so the rule counts it
        // as one letter; the save button is disabled while any error stands.
        form.nicknameField.setText(" A ");
        assertFalse(form.saveButton.isEnabled());
        assertEquals(form.getContext().getString(R.string.kr_validator_nickname_invalid_length), form.nicknameField.getError().toString());
        // A tab inside the name gives the invalid-characters error instead of the length one.
        form.nicknameField.setText("Al\tBo");
        assertFalse(form.saveButton.isEnabled());
        assertEquals(form.getContext().getString(R.string.kr_validator_nickname_invalid_chars), form.nicknameField.getError().toString());
        // Two letters pass, and the error clears and save re-enables on the text change alone,
        // without pressing save.
        form.nicknameField.setText("Al");
        assertTrue(form.saveButton.isEnabled());
        assertNull(form.nicknameField.getError());
    }

    @Test
    public void languageChosenInTheSystemTabIsStoredForTheConnection() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        SettingsDialog settings = openSettings(menu);
        settings.systemTab.performClick();
        settings.findViewById(R.id.kr_selectLanguageDialog_de).performClick();
        View save = settings.findViewById(R.id.kr_settings_language_save);
        // Saving writes "DE" under "_pLanguage" and leaves the save button disabled.
        save.performClick();
        assertEquals("DE", PreferencesUtils.getPreferences(menu).getString("_pLanguage", null));
        assertFalse(save.isEnabled());
    }

    @Test
    public void firstLoginOffersNicknameAndStockAvatarAndPlays() {
        // The new player has no nickname yet when the main menu opens.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // The name must be known before TestServer.player() can find this client's player on the
        // server.
        TestServer.await(() -> InfoPlayer.getInstance().name != null);
        GameServer.Player player = TestServer.player();
        MainSettingsView form = TestServer.awaitShown(FirstLoginDialog.class).mainView;
        // In the first-login dialog the form's save button carries the play label.
        assertEquals(menu.getString(R.string.kr_firstLoginDialog_play), form.saveButton.getText().toString());
        form.maleOption.performClick();
        // Choosing male fills the nickname with the male default string and picks a stock male
        // avatar.
        assertEquals(menu.getString(R.string.kr_firstLoginDialog_nickname_male), form.nicknameField.getText().toString());
        assertTrue(form.avatarUrl.startsWith("local://kr_ava_m"));

        form.saveButton.performClick();
        // The stored nickname is whatever the form holds, here the default filled in by the gender
        // choice.
        TestServer.await(() -> form.nicknameField.getText().toString().equals(player.profile.get("nick")));
        // The avatar saved is the one shown.
        assertEquals(form.avatarUrl, player.profile.get("avatar"));
        // After saving, the main menu starts KrActivity.
        assertEquals(KrActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
