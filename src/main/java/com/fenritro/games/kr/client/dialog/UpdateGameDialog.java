package com.fenritro.games.kr.client.dialog;

import android.app.Activity;
import android.view.View;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.MainMenuActivity;

import unnamed.BaseDialog;

/**
 * The server says this client is too old (DispatchTask case 3): Update opens the server's URL in
 * the browser; cancelling tells the server the player has seen the notice.
 */
public final class UpdateGameDialog extends BaseDialog {
    public Activity activity;
    public String url;
    public View updateButton;

    public UpdateGameDialog(MainMenuActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_update_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_updateDialog_title);
    }
}
