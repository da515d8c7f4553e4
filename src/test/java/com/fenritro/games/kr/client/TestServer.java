package com.fenritro.games.kr.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import krserver.GameServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import unnamed.InfoPlayer;

/**
 * Test support: one stand-in game server per test JVM sandbox, started before the application is
 * created, with the app's server setting pointed at it.
 */
public final class TestServer {
    public static final GameServer server;

    static {
        try {
            server = new GameServer(0).start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("kr.server.host", "127.0.0.1");
        System.setProperty("kr.server.port", String.valueOf(server.port()));
    }

    private TestServer() {
    }

    /** Call from a @BeforeClass so the server runs before Robolectric creates the application. */
    public static GameServer start() {
        return server;
    }

    /**
     * Runs the main looper, its clock going along, until the condition holds (the connection works
     * on its own thread and posts to the main thread), failing after ten seconds or the given time.
     */
    public static void await(BooleanSupplier condition) {
        await(condition, 10000);
    }

    public static void await(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The launcher's main menu, opened once the test's player has a nickname on the server, so that
     * the first-login form stays closed (SettingsTest and StartApp go through that form).
     */
    public static ActivityController<MainMenuActivity> mainMenu() {
        await(() -> InfoPlayer.getInstance().name != null && server.players.containsKey(InfoPlayer.getInstance().name));
        player().profile.putIfAbsent("nick", "Tester");
        return Robolectric.buildActivity(MainMenuActivity.class).setup();
    }

    /** The test's own player on the server (null before the login). */
    public static GameServer.Player player() {
        return server.players.get(InfoPlayer.getInstance().name);
    }

    /** The newest open dialog of the type, or null. */
    public static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** The newest open dialog of the type, once there is one; fails after ten seconds or the given time. */
    public static <T extends Dialog> T awaitShown(Class<T> type) {
        return awaitShown(type, 10000);
    }

    public static <T extends Dialog> T awaitShown(Class<T> type, long timeoutMillis) {
        await(() -> shown(type) != null, timeoutMillis);
        return shown(type);
    }

    /** The text of the view with the id inside the root, or null when there is none. */
    public static String text(View root, int id) {
        TextView text = root.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    /** The text of the view with the id in the dialog, or null when there is none. */
    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The text of the message dialog (AlertDialog.showMessage) shown last, or null. */
    public static String shownMessage() {
        AlertDialog alert = shown(AlertDialog.class);
        return alert == null ? null : text(alert, R.id.kr_dialog_message);
    }

    /** Saves a screenshot of the view as a PNG file at the path and returns the file. */
    public static File screenshot(View root, String path) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Waits until the server has received a request line starting with the prefix. */
    public static void awaitRequest(String prefix) {
        await(() -> server.log.stream().anyMatch(l -> l.startsWith(prefix)));
    }

    /**
     * A process end: once the connection worker has finished its cycle (so it writes no file any
     * more), it stops and the loaded player is forgotten.
     */
    public static void stopApp() {
        Thread worker = KrApplication.getConnection().thread;
        await(() -> worker.getState() == Thread.State.WAITING || worker.getState() == Thread.State.TIMED_WAITING);
        worker.interrupt();
        InfoPlayer.instance = null;
    }

    /** A process restart: the worker stops, the player is read again from its file. */
    public static void restart() {
        stopApp();
        KrApplication.getInstance().onCreate();
    }

    /**
     * Call from an @After: stops the app and deletes the saved player, so the next test's
     * application starts clean (the app's files outlive a test here).
     */
    public static void reset() {
        stopApp();
        KrApplication.getInstance().deleteFile("kr_inf_player");
    }
}
