package com.fenritro.games.kr.client.frame;

import android.app.Dialog;

import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;

import org.robolectric.shadows.ShadowLooper;

/** Test support of the frame tests: the launcher screen and the dialogs it opens. */
final class Menu {

    private Menu() {
    }

    /** Clicks a menu button as the user does and returns the newest open dialog of the type. */
    static <T extends Dialog> T click(MainMenuActivity menu, int buttonId, Class<T> type) {
        menu.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
        return TestServer.shown(type);
    }
}
