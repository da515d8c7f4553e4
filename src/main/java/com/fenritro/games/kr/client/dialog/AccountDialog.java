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
 * An email and password form of the account settings: its button shows the progress dialog and
 * sends an AccountRequestTask of the form's kind with what was typed.
 */
public abstract class AccountDialog extends BaseDialog implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public Dialog progressDialog;
    public EditText emailInput;
    public EditText passwordInput;

    public AccountDialog(Activity activity, int kind, int emailId, int passwordId) {
        super(activity);
        this.activity = activity;
        this.kind = kind;
        this.emailInput = findViewById(emailId);
        this.passwordInput = findViewById(passwordId);
    }

    @Override
    public void onClick(View v) {
        LoadingDialog loading = new LoadingDialog(this.activity, false, false);
        // setMessage shows it.
        loading.setMessage(this.activity.getString(R.string.kr_accountDialog_progress));
        this.progressDialog = loading;

        AccountRequestTask task = new AccountRequestTask(this.kind);
        task.email = this.emailInput.getText().toString().trim();
        task.password = this.passwordInput.getText().toString();
        task.dialog = this;
        KrApplication.getInstance().send(task);
    }
}
