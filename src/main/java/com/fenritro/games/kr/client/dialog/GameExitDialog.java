package com.fenritro.games.kr.client.dialog;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.MainMenuActivity;

import unnamed.BaseDialog;

/**
 * Asks before leaving the game from the main menu. Its opener, MediaTrackHelper.onExitRequested,
 * wires its buttons (kr_gameExitDialog_exit, kr_gameExitDialog_cancel) to ExitAction listeners.
 */
public class GameExitDialog extends BaseDialog {
    /** The menu the Exit button closes. */
    public final MainMenuActivity activity;
    public MainMenuActivity exitListener;

    public GameExitDialog(MainMenuActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_game_exit_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_gameExitDialog_title);
    }
}
