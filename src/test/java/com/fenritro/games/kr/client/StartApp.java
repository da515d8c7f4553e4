package com.fenritro.games.kr.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.FirstLoginDialog;
import com.fenritro.games.kr.client.dialog.GameOverDialog;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.InfoPlayer;

/**
 * The README's start command: the app under Robolectric against the stand-in server. It opens the
 * launcher activity, waits for the login and the first-login form, prints the screen's texts and
 * saves a screenshot; fills the form in and presses Play; shows the main menu; starts a second time
 * with the saved name; then presses Play and shows the round and the game over.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity first = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        FirstLoginDialog form = TestServer.awaitShown(FirstLoginDialog.class);
        System.out.println("== logged in as " + InfoPlayer.getInstance().name);
        print("first-login", form.getWindow().getDecorView());
        // The gender offers a nickname, which the user types over.
        form.mainView.femaleOption.performClick();
        form.mainView.nicknameField.setText("Sketchy");
        form.mainView.saveButton.performClick();
        TestServer.await(() -> !form.isShowing());
        System.out.println("== Play saved the profile and starts " + shadowOf(first).getNextStartedActivity().getComponent().getShortClassName());
        print("main-menu", first.getWindow().getDecorView());
        // Second start: a new process reads the saved name and logs in with auth.
        TestServer.restart();
        Activity menu = show("main-menu-second-start");
        // Play: the stand-in plays the other side of a round.
        menu.findViewById(R.id.kr_mainMenu_play).performClick();
        KrActivity game = Robolectric.buildActivity(KrActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        TestServer.await(() -> game.chartView.getPaths().size() >= 2, 30000);
        print("game-round", game.getWindow().getDecorView());
        GameOverDialog gameOver = TestServer.awaitShown(GameOverDialog.class, 30000);
        print("game-over", gameOver.getWindow().getDecorView());
    }

    private static Activity show(String name) throws Exception {
        Activity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        TestServer.await(() -> InfoPlayer.getInstance().name != null && KrApplication.getConnection().isConnected());
        System.out.println("== logged in as " + InfoPlayer.getInstance().name);
        print(name, activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(String name, View root) throws Exception {
        System.out.println("== " + name + ", screen texts:");
        printTexts(root);
        File file = TestServer.screenshot(root, "target/start/" + name + ".png");
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
