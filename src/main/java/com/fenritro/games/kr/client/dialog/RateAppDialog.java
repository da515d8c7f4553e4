package com.fenritro.games.kr.client.dialog;

import android.app.Activity;
import android.widget.RatingBar;

import com.fenritro.games.kr.client.R;

import unnamed.BaseDialog;
import unnamed.RateAppOption;
import unnamed.TaskRunnable;

/**
 * Asks for a rating in the store: Now opens the store page, Later and NO! only close; each records
 * the choice (RateAppOption). While it shows, the stars fill up again and again (TaskRunnable kind
 * 27 on its own thread).
 */
public class RateAppDialog extends BaseDialog {
    /** The last choice recorded by any rate dialog (0 now, 1 later, 2 no), -1 before the first. */
    public static int state = -1;

    public final Activity host;
    public final RatingBar ratingBar;
    public Thread animationThread;

    public RateAppDialog(Activity host) {
        super(host);
        this.host = host;
        this.ratingBar = findViewById(R.id.kr_rateAppDialog_ratingBar);
        findViewById(R.id.kr_rateAppDialog_now).setOnClickListener(new RateAppOption(this, 0));
        findViewById(R.id.kr_rateAppDialog_later).setOnClickListener(new RateAppOption(this, 1));
        findViewById(R.id.kr_rateAppDialog_no).setOnClickListener(new RateAppOption(this, 2));
    }

    public void recordChoice(int choice) {
        state = choice;
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.animationThread = new Thread(new TaskRunnable(27, this, this.ratingBar));
        this.animationThread.start();
    }

    @Override
    protected void onStop() {
        this.animationThread.interrupt();
        super.onStop();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_rate_app_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_rateAppDialog_title);
    }
}
