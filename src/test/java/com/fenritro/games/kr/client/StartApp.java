package com.fenritro.games.kr.client;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenritro.games.kr.client.activity.MainMenuActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.InfoPlayer;

/**
 * The README's start command: the app under Robolectric against the stand-in server. It opens the
 * launcher activity, waits for the login, prints the screen's texts and saves a screenshot, then
 * starts a second time with the saved name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        show("main-menu");
        // Second start: a new process reads the saved name and logs in with auth.
        TestServer.stopApp();
        KrApplication.getInstance().onCreate();
        show("main-menu-second-start");
        TestServer.reset();
    }

    private static void show(String name) throws Exception {
        Activity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        TestServer.await(() -> InfoPlayer.getInstance().name != null && KrApplication.getConnection().isConnected());
        System.out.println("== logged in as " + InfoPlayer.getInstance().name);
        System.out.println("== screen texts:");
        printTexts(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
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
