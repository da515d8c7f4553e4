package com.fenritro.games.kr.client.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;

/**
 * The round's clock (start_game): counts the round's duration down in minutes and seconds; in its
 * last timeout ms the time shows in the warning colour.
 */
public class GameTimerView extends TextView {
    public long endTime;
    public int timeout;
    public boolean running;
    public final int normalColor;
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public GameTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.normalColor = getCurrentTextColor();
    }

    /** Starts the clock; callable from any thread. */
    public void start(final int duration, final int timeout) {
        post(new Runnable() {
            @Override
            public void run() {
                removeCallbacks(GameTimerView.this.tick);
                GameTimerView.this.endTime = SystemClock.uptimeMillis() + duration;
                GameTimerView.this.timeout = timeout;
                GameTimerView.this.running = true;
                update();
            }
        });
    }

    public void stop() {
        this.running = false;
        removeCallbacks(this.tick);
    }

    public void update() {
        long left = Math.max(0L, this.endTime - SystemClock.uptimeMillis());
        long seconds = (left + 999L) / 1000L;
        setText(String.format("%d:%02d", seconds / 60L, seconds % 60L));
        setTextColor(left <= this.timeout ? getResources().getColor(R.color.kr_gameTimer_warning, null) : this.normalColor);
        if (left > 0L && this.running) {
            // The next tick comes when the shown second changes.
            long delay = left % 1000L;
            postDelayed(this.tick, delay == 0L ? 1000L : delay);
        } else {
            this.running = false;
        }
    }
}
