package com.fenritro.games.kr.client.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.MainMenuActivity;

import unnamed.ActionRunnable;
import unnamed.BaseDialog;
import unnamed.ContinueGameHolder;
import unnamed.DailyPrizePanel;
import unnamed.GameCommand;

/**
 * The daily-prize quiz (MainMenuActivity.showDailyPrizeQuiz): closed cells, of which the player
 * opens one; it shows the prize the server offered (ActionRunnable case 0 and its animation).
 * Take asks the server to apply the daily prizes (GameCommand kind 1).
 */
public final class DailyPrizeDialog extends BaseDialog {
    public static final int CELLS = 3;
    /** The prize of the server's last select_daily_prize notice. */
    public static volatile int prize;

    public final MainMenuActivity activity;
    public final View takeButton;
    public boolean opened;

    public DailyPrizeDialog(MainMenuActivity activity) {
        super(activity);
        this.activity = activity;
        ViewGroup cells = findViewById(R.id.kr_dailyPrizeDialog_cells);
        for (int i = 0; i < CELLS; i++) {
            View cell = this.inflater.inflate(R.layout.kr_dailyprize_cell, cells, false);
            DailyPrizePanel panel = new DailyPrizePanel(activity, cell);
            cell.setOnClickListener(v -> open(panel));
            cells.addView(cell);
        }
        this.takeButton = findViewById(R.id.kr_dailyPrizeDialog_take);
        this.takeButton.setEnabled(false);
        this.takeButton.setOnClickListener(v -> {
            KrApplication.getInstance().send(new GameCommand(1));
            dismiss();
        });
    }

    /** Only the first cell opened shows the prize. */
    public void open(DailyPrizePanel panel) {
        if (this.opened) {
            return;
        }
        this.opened = true;
        new ActionRunnable(prize, 0, new ContinueGameHolder(null, panel)).run();
        this.takeButton.setEnabled(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_dailyprize_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_dailyPrizeDialog_title);
    }
}
