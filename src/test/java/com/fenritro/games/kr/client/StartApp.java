package com.fenritro.games.kr.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.FirstLoginDialog;
import com.fenritro.games.kr.client.dialog.GameOverDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.InfoPlayer;

/**
 * The README's start command: the app under Robolectric against the stand-in server. It opens the
 * launcher activity, waits for the login and the first-login form, prints the screen's texts and
 * saves a screenshot; fills the form in and presses Play; shows the main menu; starts a second time
 * with the saved name; then presses Play and shows the round and the game over.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        Activity first = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        TestServer.await(() -> TestServer.shown(FirstLoginDialog.class) != null);
        System.out.println("== logged in as " + InfoPlayer.getInstance().name);
        FirstLoginDialog form = TestServer.shown(FirstLoginDialog.class);
        print("first-login", form.getWindow().getDecorView());
        // The gender offers a nickname, which the user types over.
        form.mainView.femaleOption.performClick();
        form.mainView.nicknameField.setText("Sketchy");
        form.mainView.saveButton.performClick();
        TestServer.await(() -> !form.isShowing());
        System.out.println("== Play saved the profile and starts " + shadowOf(first).getNextStartedActivity().getComponent().getShortClassName());
        print("main-menu", first.getWindow().getDecorView());
        // Second start: a new process reads the saved name and logs in with auth.
        TestServer.stopApp();
        KrApplication.getInstance().onCreate();
        Activity menu = show("main-menu-second-start");
        // Play: the stand-in plays the other side of a round.
        menu.findViewById(R.id.kr_mainMenu_play).performClick();
        KrActivity game = Robolectric.buildActivity(KrActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        TestServer.await(() -> game.chartView.getPaths().size() >= 2, 30000);
        print("game-round", game.getWindow().getDecorView());
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof GameOverDialog, 30000);
        Dialog gameOver = ShadowDialog.getLatestDialog();
        print("game-over", gameOver.getWindow().getDecorView());
        TestServer.reset();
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
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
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
