package com.fenritro.games.kr.client.view;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Animations of the pressable buttons.
 */
public final class ViewUtils {
    public static final long SCALE_DURATION = 100L;

    private static ViewUtils instance;

    private ViewUtils() {
    }

    public static synchronized ViewUtils getInstance() {
        if (instance == null) {
            instance = new ViewUtils();
        }
        return instance;
    }

    /** Shrinks a view about its centre from full size to the factor and keeps it there. */
    public Animation createScaleOutAnimation(float factor) {
        return createScaleAnimation(1f, factor);
    }

    /** Scales a view about its centre from the factor back to full size. */
    public Animation createScaleInAnimation(float factor) {
        return createScaleAnimation(factor, 1f);
    }

    private static Animation createScaleAnimation(float from, float to) {
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(SCALE_DURATION);
        animation.setFillAfter(true);
        return animation;
    }
}
