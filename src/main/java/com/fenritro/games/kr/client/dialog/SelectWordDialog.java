/*
 * Lists each offered word as a clickable row with its text upper-cased, its complexity as that
 * many stars and its category, then counts down from the given duration. update redraws the
 * seconds left and reschedules itself on the main-thread handler until the time is out. choose,
 * reached by a click or by the timeout, is guarded by the chosen flag, so the callback fires at
 * most once before the pending tick is removed and the dialog dismissed.
 */
package com.fenritro.games.kr.client.dialog;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;

import unnamed.AnswerInfo;
import unnamed.BaseDialog;
import unnamed.SelectWordCallback;

/**
 * The painter picks the word to draw among the server's offers (select_word) before the time runs
 * out; with voice the dialog calls for attention with the notification sound. The choice, or none
 * when the time is over, goes back through the SelectWordCallback.
 */
public class SelectWordDialog extends BaseDialog {
    public final SelectWordCallback callback;
    public final TextView timerView;
    /**
     * Bound to the main looper, so every tick runs on the UI thread, where timerView may be
     * updated.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A deadline on the uptimeMillis clock, so changes to the wall clock do not move it.
     */
    public final long endTime;
    public boolean chosen;
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public SelectWordDialog(KrActivity activity, AnswerInfo[] answers, int duration, boolean voice, SelectWordCallback callback) {
        super(activity);
        this.callback = callback;
        // Back and outside touches cannot close it, so the dialog ends only through choose or a
        // dismiss from outside.
        setCancelable(false);
        this.timerView = findViewById(R.id.kr_selectWordDialog_timer);
        ViewGroup words = findViewById(R.id.kr_selectWordDialog_words);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (final AnswerInfo answer : answers) {
            View item = inflater.inflate(R.layout.kr_select_word_dialog_item, words, false);
            ((TextView) item.findViewById(R.id.kr_selectWordDialog_item_text)).setText(answer.text.toUpperCase());
            StringBuilder stars = new StringBuilder();
            for (int i = 0; i < answer.complexity; i++) {
                stars.append('\u2605');
            }
            ((TextView) item.findViewById(R.id.kr_selectWordDialog_item_complexity)).setText(stars + " " + answer.category);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    choose(answer);
                }
            });
            words.addView(item);
        }
        // duration is added to milliseconds: 15000 sets the deadline 15 s ahead.
        this.endTime = SystemClock.uptimeMillis() + duration;
        // Runs once before the dialog is shown, writing the first seconds value and scheduling the
        // first tick.
        update();
        if (voice) {
            Ringtone ringtone = RingtoneManager.getRingtone(activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }

    public void update() {
        long left = Math.max(0L, this.endTime - SystemClock.uptimeMillis());
        // Rounds up: 1500 ms left shows 2 and 1 ms shows 1, so 0 appears only when the time is
        // over.
        this.timerView.setText(String.valueOf((left + 999L) / 1000L));
        if (left == 0L) {
            choose(null);
        } else {
            // Waits until the next whole second: with 2300 ms left it waits 300 ms, then 1000 ms
            // per tick, so the shown number changes on time.
            long delay = left % 1000L;
            this.handler.postDelayed(this.tick, delay == 0L ? 1000L : delay);
        }
    }

    /** The word chosen, or null when the time is over. */
    public void choose(AnswerInfo answer) {
        // A second click, or a click after the timeout, returns here, so onWordSelected is called
        // only once.
        if (this.chosen) {
            return;
        }
        this.chosen = true;
        // Drops the tick already posted, so no further timer updates run after the choice.
        this.handler.removeCallbacks(this.tick);
        this.callback.onWordSelected(answer);
        dismiss();
    }

    /** Closed from outside (the round ended): the countdown stops. */
    @Override
    protected void onStop() {
        // Without this, ticks would go on after an outside dismiss and the timeout would still
        // call onWordSelected(null).
        this.handler.removeCallbacks(this.tick);
        super.onStop();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_select_word_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_selectWordDialog_title);
    }
}
