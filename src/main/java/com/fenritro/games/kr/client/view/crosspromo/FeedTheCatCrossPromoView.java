package com.fenritro.games.kr.client.view.crosspromo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.view.ViewUtils;

import unnamed.TaskRunnable2;

/**
 * The "Feed the Cat" promo (root of kr_promo_feed_the_cat). While on screen, its icon pops every
 * REFRESH_DELAY ms to draw the eye (TaskRunnable2 kind 15).
 */
public class FeedTheCatCrossPromoView extends LinearLayout {
    public static final int REFRESH_DELAY = 3000;

    public final Runnable refreshTask = new TaskRunnable2(this, 15);

    public FeedTheCatCrossPromoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(this.refreshTask, REFRESH_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this.refreshTask);
        super.onDetachedFromWindow();
    }

    public void refresh() {
        findViewById(R.id.kr_promo_feedTheCat_icon).startAnimation(ViewUtils.getInstance().createScaleInAnimation(0.7f));
        postDelayed(this.refreshTask, REFRESH_DELAY);
    }
}
