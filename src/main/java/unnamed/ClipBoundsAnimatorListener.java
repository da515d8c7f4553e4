/*
 * Android animator listener that, when an animation finishes without being cancelled, applies a
 * stored clip rectangle and final left, top, right and bottom bounds to one view. Cancelling sets
 * a flag first, so a cancelled animation skips these writes even though its end callback still
 * runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

public final class ClipBoundsAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final Rect clipRect;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public boolean cancelled;

    public ClipBoundsAnimatorListener(View view, Rect rect, int l, int t, int r, int b) {
        this.view = view;
        this.clipRect = rect;
        this.left = l;
        this.top = t;
        this.right = r;
        this.bottom = b;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            view.setClipBounds(this.clipRect);
            view.setLeftTopRightBottom(this.left, this.top, this.right, this.bottom);
        }
    }
}
