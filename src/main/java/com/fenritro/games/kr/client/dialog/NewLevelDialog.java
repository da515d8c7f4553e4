/*
 * Builds and shows the level-up dialog in one static call: showNewLevelDialog creates the dialog,
 * writes the level as text, sets the coin amount, wires OK and then shows it. The constructor
 * alone adds nothing to the layout.
 */
package com.fenritro.games.kr.client.dialog;

import android.view.View;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.view.MoneyView;

import unnamed.BaseDialog;

/**
 * The player reached a new level (DispatchTask case 1): the level and the coins it brings.
 */
public final class NewLevelDialog extends BaseDialog {
    public NewLevelDialog(MainMenuActivity activity) {
        super(activity);
    }

    public static void showNewLevelDialog(MainMenuActivity activity, int level, int coins) {
        NewLevelDialog dialog = new NewLevelDialog(activity);
        ((TextView) dialog.findViewById(R.id.kr_newLevelDialog_level)).setText(String.valueOf(level));
        // The amount is set whether or not it will show: coins 50 shows 50, while coins 0 or a
        // negative value hides the view.
        MoneyView money = dialog.findViewById(R.id.kr_newLevelDialog_money);
        money.setMoney(coins);
        // A level without coins shows no money.
        money.setVisibility(coins > 0 ? View.VISIBLE : View.GONE);
        // OK only dismisses; nothing else reacts to the level being acknowledged.
        dialog.findViewById(R.id.kr_newLevelDialog_ok).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_new_level_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_newLevelDialog_title);
    }
}
