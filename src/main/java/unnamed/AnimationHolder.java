package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Keeps an attention animation going on a view: when a run ends, it is started again after a
 * pause (TaskRunnable case 16).
 */
public final class AnimationHolder implements Animation.AnimationListener {
    public static final long PAUSE = 2000L;
    public final View view;

    public AnimationHolder(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.postDelayed(new TaskRunnable(16, this, animation), PAUSE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
