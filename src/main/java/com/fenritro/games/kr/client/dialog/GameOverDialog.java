package com.fenritro.games.kr.client.dialog;

import android.view.View;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;

import unnamed.BaseDialog;
import unnamed.GameOverData;
import unnamed.GameResultData;

/**
 * The end of a round: winner, painter, word, time, experience and awards, with rating the painter,
 * sharing the picture and playing again. TaskRunnable case 18 fills it; while it is open it is the
 * game screen's dialog.
 */
public class GameOverDialog extends BaseDialog {
    public boolean building;
    public KrActivity activity;
    public GameOverData data;
    public GameResultData resultData;
    public View thumbUpView;
    public View thumbDownView;
    public View shareView;
    public Runnable playAgainAction;

    public GameOverDialog(KrActivity activity) {
        super(activity);
        activity.activeDialog = this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_game_over_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_gameOverDialog_title);
    }
}
