package com.fenritro.games.kr.client.view.chart;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenritro.games.kr.client.R;

import unnamed.ImageLoader;
import unnamed.TaskRunnable2;

/**
 * The painter's brush over the canvas as lookers see it: it moves to where the last stroke went
 * (TaskRunnable case 7) and hides when the painter has not drawn for INACTIVITY_DELAY ms (checked
 * every 800 ms by TaskRunnable2 case 5 while the view is attached).
 */
public class BrushView extends ImageView {
    public static int INACTIVITY_DELAY = 2000;
    public final Runnable inactivityTask = new TaskRunnable2(this, 5);
    public long lastMove;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.kr_brush_default);
        setVisibility(INVISIBLE);
    }

    /** Shows the painter's brush (a goods name), or the default one. */
    public void setBrush(String brush) {
        if (brush != null && brush.length() > 0) {
            ImageLoader.load(getContext(), this, ImageLoader.GOODS + brush, R.drawable.kr_brush_default, R.drawable.kr_brush_default);
        }
    }

    /** Called after a move: the brush shows again. */
    public void refresh() {
        this.lastMove = SystemClock.uptimeMillis();
        setVisibility(VISIBLE);
        invalidate();
    }

    public void handleInactivity() {
        if (getVisibility() == VISIBLE && SystemClock.uptimeMillis() - this.lastMove >= INACTIVITY_DELAY) {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(this.inactivityTask, 800L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this.inactivityTask);
        super.onDetachedFromWindow();
    }
}
