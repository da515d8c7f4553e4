package com.fenritro.games.kr.client.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.dialog.DailyPrizeDialog;
import com.fenritro.games.kr.client.dialog.FirstLoginDialog;
import com.fenritro.games.kr.client.dialog.HelpDialog;
import com.fenritro.games.kr.client.dialog.RateAppDialog;
import com.fenritro.games.kr.client.dialog.SettingsDialog;
import com.fenritro.games.kr.client.dialog.SocialShareIntentDialog;
import com.fenritro.games.kr.client.view.ViewUtils;

import unnamed.DismissListener;
import unnamed.MainMenuTask;
import unnamed.MediaTrackHelper;
import unnamed.ShareType;
import unnamed.StoreParams;

/**
 * The launcher screen (layout kr_main_menu): play, rating, settings, store, help, share and rate;
 * the back key asks before leaving. Each time it comes to the front, the server's notices for the
 * menu are fetched (MainMenuTask).
 */
public class MainMenuActivity extends FbSocialActivity {
    /** The dialog this menu opened and that is still open; cleared when it closes (TaskRunnable2 kind 25). */
    public Dialog currentDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kr_main_menu);
        int[] buttons = {R.id.kr_mainMenu_play, R.id.kr_mainMenu_rating, R.id.kr_mainMenu_settings,
                R.id.kr_mainMenu_store, R.id.kr_mainMenu_help, R.id.kr_mainMenu_share, R.id.kr_mainMenu_rate};
        for (int id : buttons) {
            View button = findViewById(id);
            button.setOnClickListener(this);
            button.setOnTouchListener(this);
        }
        FirstLoginDialog.showIfNoNickname(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KrApplication.getInstance().execute(new MainMenuTask(this, true));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.kr_mainMenu_play) {
            startActivity(new Intent(this, KrActivity.class));
        } else if (id == R.id.kr_mainMenu_rating) {
            startActivity(new Intent(this, RatingActivity.class));
        } else if (id == R.id.kr_mainMenu_settings) {
            openDialog(new SettingsDialog(this));
        } else if (id == R.id.kr_mainMenu_store) {
            // Its constructor loads the goods and then opens the store dialog.
            new StoreParams(this);
        } else if (id == R.id.kr_mainMenu_help) {
            openDialog(new HelpDialog(this));
        } else if (id == R.id.kr_mainMenu_share) {
            openDialog(new SocialShareIntentDialog(this, ShareType.DEFAULT_TEXT_AND_IMAGE));
        } else if (id == R.id.kr_mainMenu_rate) {
            openDialog(new RateAppDialog(this));
        }
    }

    /** Pressing shrinks a button to 0.9, releasing scales it back; the click still fires. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.clearAnimation();
            view.startAnimation(ViewUtils.getInstance().createScaleOutAnimation(0.9f));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.clearAnimation();
            view.startAnimation(ViewUtils.getInstance().createScaleInAnimation(0.9f));
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        new MediaTrackHelper(this, 0).onExitRequested();
    }

    public void openDialog(Dialog dialog) {
        this.currentDialog = dialog;
        dialog.setOnDismissListener(new DismissListener(this, 0));
        dialog.show();
    }

    public void showDailyPrizeQuiz() {
        new DailyPrizeDialog(this).show();
    }
}
