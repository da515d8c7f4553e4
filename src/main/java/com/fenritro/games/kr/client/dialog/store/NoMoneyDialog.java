package com.fenritro.games.kr.client.dialog.store;

import android.app.Activity;

import com.fenritro.games.kr.client.R;

import unnamed.BaseDialog;
import unnamed.NoMoneyDialogClickListener;

/**
 * Not enough money for a purchase: close, or go to the coins tab of the store (the open one, or a
 * new store when none is set).
 */
public final class NoMoneyDialog extends BaseDialog {
    public final Activity activity;
    public StoreDialog storeDialog;

    public NoMoneyDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        findViewById(R.id.kr_noMoneyDialog_close).setOnClickListener(new NoMoneyDialogClickListener(this, 0));
        findViewById(R.id.kr_noMoneyDialog_buy).setOnClickListener(new NoMoneyDialogClickListener(this, 1));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_dialog_nomoney_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_noMoneyDialog_title);
    }
}
