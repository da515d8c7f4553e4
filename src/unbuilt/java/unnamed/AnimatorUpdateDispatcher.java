/*
 * Forwards each animation frame to one of two static FlagController handlers, together with the
 * owner; the handler is chosen by the mode fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import yads.FlagController;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final FlagController owner;


    public AnimatorUpdateDispatcher(FlagController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode){
            case 0: FlagController.onPrimaryUpdate(owner, animation); return;
            // Any mode other than 0 goes to the secondary handler.
            default: FlagController.onSecondaryUpdate(owner, animation); return;
        }
    }
}
