/*
 * Supplies only its layout and title to BaseDialog; the constructor adds nothing, so the awards
 * container starts empty and is filled from outside after construction.
 */
package com.fenritro.games.kr.client.dialog;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.MainMenuActivity;

import unnamed.BaseDialog;

/**
 * New awards from the server (DispatchTask case 7 adds them to kr_receiveAwards_awards_layout).
 */
public final class ReceiveAwardsDialog extends BaseDialog {
    public ReceiveAwardsDialog(MainMenuActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_receive_awards_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_receiveAwards_title);
    }
}
