/*
 * Routes transition end and start callbacks by type. Type 0 restores a view's transition alpha to
 * 1, type 1 runs another transition's animators, and any other type drives a TransitionSet that
 * starts when its first child starts and ends when its last child ends. Every end branch removes
 * this listener from the transition that fired, so it reacts once per transition.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public final class TransitionListener extends TransitionAdapter {
    public final int type;
    public Object target;

    public TransitionListener(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Leaves target null, so it must be set to a TransitionSet before either callback fires.
     */
    public TransitionListener() {
        super();
        type = 2;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (type) {
            case 0:
                TransitionViews.setTransitionAlpha((View) this.target, 1.0F);
                // Only dereferences impl, so a null impl throws NullPointerException here.
                TransitionViews.impl.getClass();
                transition.removeListener((Transition.TransitionListener) this);
                break;
            case 1:
                ((Transition) this.target).runAnimators();
                transition.removeListener((Transition.TransitionListener) this);
                break;
            default:
                TransitionSet transitionSet = (TransitionSet) this.target;
                // the set ends once its last child transition has ended
                if (--transitionSet.mCurrentListeners == 0) {
                    transitionSet.mStarted = false;
                    transitionSet.end();
                }
                transition.removeListener((Transition.TransitionListener) this);
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (type) {
            case 2:
                TransitionSet transitionSet = (TransitionSet) this.target;
                if (!transitionSet.mStarted) {
                    transitionSet.start();
                    transitionSet.mStarted = true;
                }
                break;
            default:
                super.onTransitionStart(transition);
        }
    }
}
