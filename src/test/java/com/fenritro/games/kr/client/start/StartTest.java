/*
 * Checks the connection's life cycle against TestServer: the hello line and create_player on a
 * first start, auth with the kept name on a restart, a new player when auth is refused, the flush
 * of InfoPlayer's pending profile entries, and the alert after repeated failed connects. Tests
 * read the server's request log and player table directly and use TestServer.restart to see what a
 * new start does with what the previous run left behind.
 */
package com.fenritro.games.kr.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import krserver.GameServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.InfoPlayer;

/** Start, login, profile sync and the connection-failed notice. */
public class StartTest extends AppTest {

    @Test
    public void appStartsConnectsAndCreatesAPlayer() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        assertNotNull(menu.findViewById(R.id.kr_mainMenu_play));
        assertTrue(KrApplication.getConnection().thread.isAlive());
        // The log is copied so both lookups below work on one snapshot.
        List<String> log = new ArrayList<>(TestServer.server.log);
        // The request just before the last create_player must be the exact hello line; if no
        // create_player was logged, lastIndexOf gives -1 and get(-2) throws, failing the test.
        assertEquals("hello android 35", log.get(log.lastIndexOf("create_player") - 1));
        GameServer.Player player = TestServer.player();
        assertNotNull(player);
        // The name is kept in the private file and sent with auth on the next start.
        TestServer.restart();
        TestServer.awaitRequest("auth " + player.name);
        TestServer.await(() -> KrApplication.getConnection().isConnected());
        assertEquals(player.name, InfoPlayer.getInstance().name);
    }

    @Test
    public void refusedAuthForgetsTheNameAndCreatesAPlayer() {
        TestServer.await(() -> InfoPlayer.getInstance().name != null);
        // The kept name is replaced with one the server has no player for, and saved so the
        // restart reads it.
        InfoPlayer.getInstance().name = "nobody";
        InfoPlayer.getInstance().save();
        TestServer.restart();
        TestServer.awaitRequest("auth nobody");
        // The wait ends only once the client holds a name other than "nobody", and the server must
        // have a player under that new name.
        TestServer.await(() -> InfoPlayer.getInstance().name != null && !"nobody".equals(InfoPlayer.getInstance().name));
        assertTrue(TestServer.server.players.containsKey(InfoPlayer.getInstance().name));
    }

    @Test
    public void pendingProfileEntriesReachTheServerAndAreCleared() {
        TestServer.await(() -> InfoPlayer.getInstance().name != null);
        InfoPlayer info = InfoPlayer.getInstance();
        info.entries.put("nick", "Ann");
        // register sends the pending entries; the map empties only after the server has taken
        // them.
        info.register();
        TestServer.await(() -> info.entries.isEmpty());
        assertEquals("Ann", TestServer.player().profile.get("nick"));
        // What was sent is no longer pending after a restart either.
        TestServer.restart();
        // Entries already sent are not kept as pending across a restart.
        assertTrue(InfoPlayer.getInstance().entries.isEmpty());
    }

    @Test
    public void fifthFailedConnectShowsTheAlertOnTheCurrentActivity() {
        // The app is stopped first so the onCreate below builds a new connection that reads the
        // changed port property.
        TestServer.stopApp();
        String port = System.getProperty("kr.server.port");
        // Nothing listens on port 1 of the loopback address.
        System.setProperty("kr.server.port", "1");
        try {
            KrApplication.getInstance().onCreate();
            MainMenuActivity menu = TestServer.mainMenu().get();
            // Up to 30000 ms are allowed because the alert comes only after several failed
            // attempts, at least five by the next assertion.
            TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 30000);
            assertTrue(KrApplication.getConnection().failedAttempts >= 5);
            Dialog alert = ShadowDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            assertEquals(menu.getString(R.string.kr_failConnectionDialog_message), TestServer.text(alert, R.id.kr_dialog_message));
        } finally {
            // The previous port is put back so later tests reach the test server again.
            System.setProperty("kr.server.port", port);
        }
    }
}
