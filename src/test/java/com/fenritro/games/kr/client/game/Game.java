package com.fenritro.games.kr.client.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import krserver.RoomHandlers;

import org.robolectric.Robolectric;

import unnamed.GameSession;

/** Test support for the game screen: opened from the main menu's Play, run with the clock going. */
final class Game {
    private Game() {
    }

    static RoomHandlers.Script script() {
        return RoomHandlers.script(TestServer.server);
    }

    /** Play on the main menu: the game screen it starts. */
    static KrActivity play() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        menu.findViewById(R.id.kr_mainMenu_play).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(KrActivity.class, intent).setup().get();
    }

    /** Plays and waits until the player is in a room. */
    static KrActivity joined() {
        KrActivity activity = play();
        await(() -> activity.roomSettings != null);
        return activity;
    }

    static GameSession session() {
        return KrApplication.getConnection().pending;
    }

    /** How long the game tests wait for the round: 15 s. */
    static final long TIMEOUT = 15000;

    /** Runs the main looper with its clock going until the condition holds; fails after 15 s. */
    static void await(BooleanSupplier condition) {
        TestServer.await(condition, TIMEOUT);
    }

    /** The requests received so far that start with the prefix. */
    static List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        for (String line : TestServer.server.log) {
            if (line.startsWith(prefix)) {
                found.add(line);
            }
        }
        return found;
    }
}
