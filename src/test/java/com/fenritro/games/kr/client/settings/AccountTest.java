/*
 * Drives the settings dialog's account tab against the in-process test server to check loading an
 * existing account and linking an email to the current player, and feeds login results straight
 * into the Facebook LoginManager callback. Each test reaches the main menu through TestServer,
 * opens the settings with openSettings, and then waits with TestServer.await for the dialog
 * message, toast or server-side Player field that the server's answer leads to. Server state is
 * set up directly on GameServer.Player objects before the UI acts, so the assertions compare what
 * the client shows with what the server holds.
 */
package com.fenritro.games.kr.client.settings;

import static com.fenritro.games.kr.client.settings.SettingsScreens.openSettings;
import static com.fenritro.games.kr.client.TestServer.shown;
import static com.fenritro.games.kr.client.TestServer.shownMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.FbSocialActivity;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.LoadAccountDialog;
import com.fenritro.games.kr.client.dialog.SettingsDialog;
import com.fenritro.games.kr.client.dialog.WireAccountDialog;

import krserver.GameServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.InfoPlayer;
import unnamed.PreferencesUtils;

/** Loading and linking an account from the settings' account tab, and the Facebook login. */
public class AccountTest extends AppTest {

    /**
     * Registers a server-side player under these credentials, so a later load or link finds the
     * email taken; the returned player's name is the one the client should authenticate as after a
     * successful load.
     */
    private static GameServer.Player account(String email, String password) {
        GameServer.Player player = TestServer.server.newPlayer();
        player.email = email;
        player.password = password;
        return player;
    }

    /**
     * Both fields are filled before the click because the click is what sends the request; the
     * same dialog is reused for each attempt, so each call replaces the previous input.
     */
    private static void submit(LoadAccountDialog dialog, String email, String password) {
        dialog.emailInput.setText(email);
        dialog.passwordInput.setText(password);
        dialog.loadButton.performClick();
    }

    @Test
    public void loadAccountShowsEachServerErrorThenLoadsTheAccount() {
        // Only this one account exists, so an attempt with any other email must be answered as
        // unknown, and its own email with another password as a wrong password.
        GameServer.Player account = account("ann@example.com", "secret");
        MainMenuActivity menu = TestServer.mainMenu().get();
        SettingsDialog settings = openSettings(menu);
        settings.accountTab.performClick();
        settings.loadAccountButton.performClick();
        LoadAccountDialog load = shown(LoadAccountDialog.class);

        submit(load, "bob@example.com", "secret");
        TestServer.await(() -> menu.getString(R.string.kr_loadAccountDialog_error_emailNotExists).equals(shownMessage()));
        // By the time the error is shown, the progress dialog must be closed again, or the user
        // could not retry from the same dialog.
        assertFalse(load.progressDialog.isShowing());
        submit(load, "ann@example.com", "wrong");
        TestServer.await(() -> menu.getString(R.string.kr_loadAccountDialog_error_wrongPassword).equals(shownMessage()));

        // Third attempt, with matching credentials, is the only one expected to close the dialog.
        submit(load, "ann@example.com", "secret");
        TestServer.await(() -> !load.isShowing());
        // A successful load closes the settings as well, shows the success toast and stores the
        // string "true" under "_pAuthorized".
        assertFalse(settings.isShowing());
        assertEquals(menu.getString(R.string.kr_loadAccountDialog_success), ShadowToast.getTextOfLatestToast());
        assertEquals("true", PreferencesUtils.getPreferences(menu).getString("_pAuthorized", null));
        // The connection logs in again as the loaded player.
        TestServer.await(() -> account.name.equals(InfoPlayer.getInstance().name));
        // Waiting for this exact request proves the reconnect used the loaded account's name, not
        // the name of the player the client started as.
        TestServer.awaitRequest("auth " + account.name);
    }

    @Test
    public void linkAccountRefusesAnEmailInUseOrAnEmptyPasswordThenLinks() {
        // This account only occupies the email; the player being linked is the one TestServer
        // created for this client.
        account("eve@example.com", "secret");
        MainMenuActivity menu = TestServer.mainMenu().get();
        GameServer.Player player = TestServer.player();
        SettingsDialog settings = openSettings(menu);
        settings.accountTab.performClick();
        settings.wireAccountButton.performClick();
        WireAccountDialog wire = shown(WireAccountDialog.class);

        wire.emailInput.setText("eve@example.com");
        wire.passwordInput.setText("mine");
        wire.wireButton.performClick();
        TestServer.await(() -> menu.getString(R.string.kr_wireAccountDialog_error_emailExists).equals(shownMessage()));
        // Each refusal must leave the server-side email unset.
        assertNull(player.email);
        // An empty password is refused too.
        wire.emailInput.setText("me@example.com");
        wire.passwordInput.setText("");
        wire.wireButton.performClick();
        TestServer.await(() -> menu.getString(R.string.kr_wireAccountDialog_error_default).equals(shownMessage()));
        assertNull(player.email);

        // Only the password changes here; the new email stays in the field from the refused
        // attempt, so this click sends it together with a non-empty password.
        wire.passwordInput.setText("mine");
        wire.wireButton.performClick();
        TestServer.await(() -> !wire.isShowing());
        assertEquals(menu.getString(R.string.kr_wireAccountDialog_success), ShadowToast.getTextOfLatestToast());
        assertEquals("me@example.com", player.email);
        assertEquals("mine", player.password);
        // The account tab is selected again before reading the email line, which must then show
        // the linked email through the kr_settings_account_linked format.
        settings.accountTab.performClick();
        assertEquals(menu.getString(R.string.kr_settings_account_linked, "me@example.com"), settings.accountEmail.getText().toString());
    }

    @Test
    public void facebookLoginIsSignedOutAndALoginResultReachesListenerOrServer() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        // A one-element array lets the lambda write the token, since a lambda can only capture
        // effectively final locals.
        String[] token = {null};
        menu.performFbLogin(accessToken -> token[0] = accessToken);
        // The stand-in is signed out: the login is cancelled and the profile request finds nobody.
        assertNull(token[0]);
        FbSocialActivity.populateFacebookProfile();
        assertTrue(InfoPlayer.getInstance().entries.isEmpty());

        // A result as the SDK delivers it goes to the waiting listener once ...
        LoginManager.getInstance().callback.onSuccess(new LoginResult(new AccessToken("t1")));
        // The listener given to performFbLogin is still held after the cancelled login, so this
        // result hands it token "t1" and marks the FB_JOINED_KEY preference "true".
        assertEquals("t1", token[0]);
        assertEquals("true", PreferencesUtils.getPreferences(menu).getString(FbSocialActivity.FB_JOINED_KEY, null));
        // ... and without a listener to the server, which answers with the player bound to it.
        GameServer.Player bound = TestServer.server.newPlayer();
        // The "social" entry of "fb:" plus the token is what ties this player to the second
        // result's token "t2".
        bound.data.put("social", "fb:t2");
        LoginManager.getInstance().callback.onSuccess(new LoginResult(new AccessToken("t2")));
        // The client's InfoPlayer name switching to the bound player's name shows the server's
        // answer was applied.
        TestServer.await(() -> bound.name.equals(InfoPlayer.getInstance().name));
        // The next request (here: the settings' profile) goes out logged in as that player.
        openSettings(menu);
        TestServer.awaitRequest("auth " + bound.name);
    }
}
