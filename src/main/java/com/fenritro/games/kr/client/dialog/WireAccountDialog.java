package com.fenritro.games.kr.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;

import unnamed.AccountRequestTask;
import unnamed.BaseDialog;
import unnamed.LoadingDialog;

/**
 * Links the current player to an email and password (wire_profile, AccountRequestTask kind 1),
 * so the account can be loaded elsewhere. Success: DialogRunnable kind 3; an error shows its
 * message (ActionRunnable, default kind).
 */
public class WireAccountDialog extends BaseDialog implements View.OnClickListener {
    public final Activity activity;
    public Dialog progressDialog;
    public EditText emailInput;
    public EditText passwordInput;
    public View wireButton;

    public WireAccountDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        this.emailInput = (EditText) findViewById(R.id.kr_wireAccountDialog_email);
        this.passwordInput = (EditText) findViewById(R.id.kr_wireAccountDialog_password);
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

    @Override
    public void onClick(View v) {
        LoadingDialog loading = new LoadingDialog(this.activity, false, false);
        // setMessage shows it.
        loading.setMessage(this.activity.getString(R.string.kr_accountDialog_progress));
        this.progressDialog = loading;

        AccountRequestTask task = new AccountRequestTask(1);
        task.email = this.emailInput.getText().toString().trim();
        task.password = this.passwordInput.getText().toString();
        task.dialog = this;
        KrApplication.getInstance().send(task);
    }
}
