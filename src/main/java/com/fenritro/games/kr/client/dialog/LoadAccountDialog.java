package com.fenritro.games.kr.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.fenritro.games.kr.client.R;

import java.util.ArrayList;

/**
 * Loads an account by email and password (get_special_code, AccountRequestTask kind 0). On
 * success the player becomes that account's and the listed dialogs close (TaskRunnable2 kind 23);
 * an error shows its message (ActionRunnable kind 2).
 */
public class LoadAccountDialog extends AccountDialog {
    /** Closed as well when the account is loaded. */
    public ArrayList<Dialog> dialogs;
    public View loadButton;

    public LoadAccountDialog(Activity activity, ArrayList<Dialog> dialogs) {
        super(activity, 0, R.id.kr_loadAccountDialog_email, R.id.kr_loadAccountDialog_password);
        this.dialogs = dialogs;
        this.loadButton = findViewById(R.id.kr_loadAccountDialog_load);
        this.loadButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_load_account_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_loadAccountDialog_title);
    }
}
