package com.fenritro.games.kr.client.frame;

import android.app.Dialog;

import com.fenritro.games.kr.client.activity.MainMenuActivity;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test support of the frame tests: the launcher screen and the dialogs it opens. */
final class Menu {

    private Menu() {
    }

    static MainMenuActivity start() {
        return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    /** Clicks a menu button as the user does and returns the newest open dialog of the type. */
    static <T extends Dialog> T click(MainMenuActivity menu, int buttonId, Class<T> type) {
        menu.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
        return latest(type);
    }

    static <T extends Dialog> T latest(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no open " + type.getSimpleName());
    }

    static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }
}
