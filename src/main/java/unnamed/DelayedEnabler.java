package unnamed;

import android.view.View;

/**
 * Enables a view again after a delay; kind says which (0 the game-over close button, 1 its play
 * again button).
 */
public final class DelayedEnabler implements Runnable {
    public final View view;
    public final int kind;

    public DelayedEnabler(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.view.setEnabled(true);
    }
}
