package com.fenritro.games.kr.client.dialog;

import android.app.Activity;
import android.view.View;

import com.fenritro.games.kr.client.R;

/**
 * Links the current player to an email and password (wire_profile, AccountRequestTask kind 1),
 * so the account can be loaded elsewhere. Success: DialogRunnable kind 3; an error shows its
 * message (ActionRunnable, default kind).
 */
public class WireAccountDialog extends AccountDialog {
    public View wireButton;

    public WireAccountDialog(Activity activity) {
        super(activity, 1, R.id.kr_wireAccountDialog_email, R.id.kr_wireAccountDialog_password);
        this.wireButton = findViewById(R.id.kr_wireAccountDialog_wire);
        this.wireButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_wire_account_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_wireAccountDialog_title);
    }
}
