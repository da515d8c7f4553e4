/*
 * Describes an animation setup with a fixed 200 ms duration and a decelerating interpolator, and
 * gives it value-style hashCode, equals and toString. Only the interpolator can differ between
 * instances.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

public final class AnimationConfig {
    public final TimeInterpolator interpolator = new DecelerateInterpolator();

    @Override
    public final int hashCode() {
        // The duration is fixed at 200 ms
        int hash = Long.hashCode(200L);
        // Long.hashCode(200L) is 200, so the result is 6200 plus the interpolator's hash.
        hash = hash * 31 + this.interpolator.hashCode();
        return hash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof AnimationConfig) {
                AnimationConfig other = (AnimationConfig) o;

                // Equality depends only on the interpolator's own equals, because the duration is
                // the same constant in every instance.
                if (this.interpolator.equals(other.interpolator)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final String toString() {
        return "AnimationConfig(durationMs=200, interpolator=" + this.interpolator + ")";
    }
}
