package com.fenritro.games.kr.client.dialog;

import android.view.View;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.MainMenuActivity;

import unnamed.BaseDialog;

/**
 * Money added by the server (DispatchTask case 8 sets the amount). Its own close button (this
 * field hides the frame's) closes it.
 */
public final class ReceiveMoneyDialog extends BaseDialog implements View.OnClickListener {
    public View closeButton;

    public ReceiveMoneyDialog(MainMenuActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_receive_money_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_receiveMoneyDialog_title);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
