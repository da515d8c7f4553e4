package com.fenritro.games.kr.client.dialog;

import android.content.DialogInterface;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;

import java.util.ArrayList;

import unnamed.BaseDialog;
import unnamed.RoomCommand;
import unnamed.UnfinishedGame;

/**
 * The server keeps an unfinished game of the player: continue it, start a new one, or cancel it
 * and leave (also on back). TaskRunnable case 15 wires the buttons (ContinueGameDialogAction).
 */
public class ContinueGameDialog extends BaseDialog implements DialogInterface.OnCancelListener {
    public final KrActivity activity;
    public ArrayList<UnfinishedGame> games;

    public ContinueGameDialog(KrActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_continue_game_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_continueGameDialog_title);
    }

    /** Gives up the unfinished game (cancel_game). */
    public void cancelGame() {
        for (UnfinishedGame game : this.games) {
            game.session.setCommand(new RoomCommand(0));
        }
    }

    public static void onContinueChosen(ContinueGameDialog dialog) {
        dialog.dismiss();
    }

    public static void onNewGameChosen(ContinueGameDialog dialog) {
        dialog.dismiss();
    }

    /** The game was given up: the player leaves the game screen. */
    public static void onCancelChosen(ContinueGameDialog dialog) {
        dialog.dismiss();
        dialog.activity.finish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        cancelGame();
        onCancelChosen(this);
    }
}
