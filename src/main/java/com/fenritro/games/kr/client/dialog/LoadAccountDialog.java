package com.fenritro.games.kr.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;

import java.util.ArrayList;

import unnamed.AccountRequestTask;
import unnamed.BaseDialog;
import unnamed.LoadingDialog;

/**
 * Loads an account by email and password (get_special_code, AccountRequestTask kind 0). On
 * success the player becomes that account's and the listed dialogs close (TaskRunnable2 kind 23);
 * an error shows its message (ActionRunnable kind 2).
 */
public class LoadAccountDialog extends BaseDialog implements View.OnClickListener {
    public final Activity activity;
    /** Closed as well when the account is loaded. */
    public ArrayList<Dialog> dialogs;
    public Dialog progressDialog;
    public EditText emailInput;
    public EditText passwordInput;
    public View loadButton;

    public LoadAccountDialog(Activity activity, ArrayList<Dialog> dialogs) {
        super(activity);
        this.activity = activity;
        this.dialogs = dialogs;
        this.emailInput = (EditText) findViewById(R.id.kr_loadAccountDialog_email);
        this.passwordInput = (EditText) findViewById(R.id.kr_loadAccountDialog_password);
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

    @Override
    public void onClick(View v) {
        LoadingDialog loading = new LoadingDialog(this.activity, false, false);
        // setMessage shows it.
        loading.setMessage(this.activity.getString(R.string.kr_accountDialog_progress));
        this.progressDialog = loading;

        AccountRequestTask task = new AccountRequestTask(0);
        task.email = this.emailInput.getText().toString().trim();
        task.password = this.passwordInput.getText().toString();
        task.dialog = this;
        KrApplication.getInstance().send(task);
    }
}
